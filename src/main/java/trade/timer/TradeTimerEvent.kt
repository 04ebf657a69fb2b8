/*
 * The sealed base for every event that TradeTimerFragment.handleEvent dispatches on.
 */
package trade.timer

import app.mvi2.ViewEvent

sealed class TradeTimerEvent : ViewEvent
