/*
 * Sealed root of the events the exchange items screen sends to its view.
 */
package app.exchange

import app.mvi2.ViewEvent

sealed class ExchangeItemsEvent : ViewEvent
