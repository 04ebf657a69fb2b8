/*
 * Sealed base of sell navigation events; every subtype is also a ViewEvent.
 */
package app.sell

import app.mvi2.ViewEvent

sealed class SellNavigation : ViewEvent
