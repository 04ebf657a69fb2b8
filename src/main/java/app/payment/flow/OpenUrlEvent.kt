/*
 * Payment flow event that carries a single URL string.
 */
package app.payment.flow

class OpenUrlEvent(val url: String) : PaymentFlowEvent()
