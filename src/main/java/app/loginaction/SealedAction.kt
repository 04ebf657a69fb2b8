/*
 * Common abstract base making each login action a view event.
 */
package app.loginaction

import app.mvi2.ViewEvent

abstract class SealedAction: ViewEvent
