/*
 * Base type for one-shot events that the warning view model sends to its fragment.
 */
package app.torreto

import app.mvi2.ViewEvent

sealed class TorreToWarningEvent : ViewEvent
