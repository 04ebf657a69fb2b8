/*
 * Events from the currency view model; CloseEvent makes the sheet dismiss itself.
 */
package app.currency

import app.mvi2.ViewEvent

sealed class CurrencyEvent : ViewEvent

class CloseEvent : CurrencyEvent()
