/*
 * Declares the sealed base type for events the history options sheet handles.
 */
package app.history

import app.mvi2.ViewEvent

sealed class HistoryOptionsEvent : ViewEvent
