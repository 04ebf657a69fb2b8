/*
 * Sealed base for the one-shot events that the trade progress screen reacts to.
 */
package trade.progress

import app.mvi2.ViewEvent

sealed class TradeEvent : ViewEvent
