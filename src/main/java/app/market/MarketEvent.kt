/*
 * Sealed base of the market view events, so every subclass stays in this module and package.
 */
package app.market

import app.mvi2.ViewEvent

sealed class MarketEvent : ViewEvent
