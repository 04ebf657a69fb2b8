/*
 * PaymentFlowEvent carrying one flag, retryShown, for the screen showing the error.
 */
package app.payment.flow

class PaymentErrorEvent(val retryShown: Boolean) : PaymentFlowEvent()
