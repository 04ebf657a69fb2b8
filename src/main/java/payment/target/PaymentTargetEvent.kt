/*
 * Sealed root type for the one-off events the payment target screen emits.
 */
package payment.target

import app.mvi2.ViewEvent

internal sealed class PaymentTargetEvent : ViewEvent
