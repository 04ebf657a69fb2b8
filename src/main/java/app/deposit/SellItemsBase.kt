/*
 * Sealed root of the view events the sell screen's view model emits.
 */
package app.deposit

import app.mvi2.ViewEvent

sealed class SellItemsBase : ViewEvent
