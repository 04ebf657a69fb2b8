package payment.flow

/**
 * Leaves the payment screen.
 */
internal object PaymentBackAction : PaymentNavigationAction()
