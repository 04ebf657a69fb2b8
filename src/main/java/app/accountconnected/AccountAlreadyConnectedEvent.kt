/*
 * Sealed base type for the view events of the account-already-connected screen.
 */
package app.accountconnected

import app.mvi2.ViewEvent

sealed class AccountAlreadyConnectedEvent : ViewEvent
