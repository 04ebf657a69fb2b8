package app.presentation.state2

import app.mvi2.ViewEvent

/**
 * Base of the account-not-connected screen's events (ProviderSelectedEvent, Idle).
 */
abstract class SignInEvent : ViewEvent
