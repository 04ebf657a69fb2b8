/*
 * Sealed root of the view events that the target price view model emits.
 */
package app.pricing

import app.mvi2.ViewEvent

sealed class TargetPriceEvent : ViewEvent
