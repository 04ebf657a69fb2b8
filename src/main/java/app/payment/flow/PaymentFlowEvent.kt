/*
 * Sealed base, so all payment flow events form a closed ViewEvent hierarchy.
 */
package app.payment.flow

import app.mvi2.ViewEvent

sealed class PaymentFlowEvent : ViewEvent
