package app.viewstate

import app.mvi2.ViewEvent

/**
 * Sealed root of the username screen's events, so a `when` over them can be exhaustive.
 */
sealed class UsernameEvent : ViewEvent
