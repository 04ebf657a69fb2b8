package app.presentation.state2

import app.mvi2.ViewEvent

/**
 * Sealed, so every subclass must live in this package and module.
 */
sealed class SignInEvent : ViewEvent
