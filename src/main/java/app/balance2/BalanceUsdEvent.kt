/*
 * Sealed root for the one-off events that the USD balance screen handles.
 */
package app.balance2

import app.mvi2.ViewEvent

sealed class BalanceUsdEvent : ViewEvent
