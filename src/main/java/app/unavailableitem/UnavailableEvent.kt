package app.unavailableitem

import app.mvi2.ViewEvent

/**
 * Sealed, so the when in handleEvent stays exhaustive without an else branch.
 */
sealed class UnavailableEvent : ViewEvent

/** Leaves the sheet for the given destination ("market"). */
data class NavigateEvent(val destination: String) : UnavailableEvent()
