/*
 * Sealed base for payment view events, subclassed by the step classes.
 */
package payment

import app.mvi2.ViewEvent

sealed class PaymentStep : ViewEvent
