/*
 * Payment step that carries a URL string for the payment flow.
 */
package payment

class PaymentUrlStep(val url : String) : PaymentStep()
