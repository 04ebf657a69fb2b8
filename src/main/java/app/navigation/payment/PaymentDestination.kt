/*
 * Sealed root of payment view events, so handlers can match every subclass exhaustively.
 */
package app.navigation.payment

import app.mvi2.ViewEvent

sealed class PaymentDestination : ViewEvent
