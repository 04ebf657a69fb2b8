package payment.target

/**
 * Shows the payment error.
 */
internal object ShowError : PaymentTargetEvent()
