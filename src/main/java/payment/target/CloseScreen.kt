package payment.target

/**
 * Leaves the payment target screen.
 */
internal object CloseScreen : PaymentTargetEvent()
