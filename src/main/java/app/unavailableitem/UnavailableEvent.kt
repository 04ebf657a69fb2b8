package app.unavailableitem

import app.mvi2.ViewEvent

/**
 * Sealed, so the when in handleEvent stays exhaustive without an else branch.
 */
sealed class UnavailableEvent : ViewEvent
