/*
 * Sealed base type for the events the login view model sends to its view.
 */
package app.login

import app.mvi2.ViewEvent

sealed class LoginEvent: ViewEvent
