/*
 * Abstract base for sections that can be passed as ViewEvents.
 */
package app.action

import app.mvi2.ViewEvent

abstract class SectionBase : ViewEvent
