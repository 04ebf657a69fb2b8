/*
 * Sealed base for the one-off events that the trade URL screen's handleEvent receives.
 */
package tradeurl

import app.mvi2.ViewEvent

sealed class TradeUrlEvent : ViewEvent
