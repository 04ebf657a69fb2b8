/*
 * Sealed root of payment navigation events, each also usable as a ViewEvent.
 */
package app.payment.nav

import app.mvi2.ViewEvent

sealed class PaymentDirection : ViewEvent
