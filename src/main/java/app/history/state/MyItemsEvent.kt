package app.history.state

import app.mvi2.ViewEvent

/**
 * Sealed, so adding a subtype requires a new branch in dispatchEvent's when.
 */
sealed class MyItemsEvent : ViewEvent
