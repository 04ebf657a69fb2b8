/*
 * Sealed base type for the events the login view model posts to its view.
 */
package app.dravovan

import app.mvi2.ViewEvent

internal sealed class LoginEvent : ViewEvent
