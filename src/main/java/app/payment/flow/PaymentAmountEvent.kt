/*
 * Carries the amount as a String, unlike the Long amounts elsewhere.
 */
package app.payment.flow

class PaymentAmountEvent(val amount: String) : PaymentFlowEvent()
