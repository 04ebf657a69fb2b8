/*
 * Base type for one-off events that the exchange view model sends to its view.
 */
package exchange

import app.mvi2.ViewEvent

sealed class ExchangeEffect : ViewEvent
