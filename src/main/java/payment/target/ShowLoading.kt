package payment.target

/**
 * A payment request starts.
 */
internal object ShowLoading : PaymentTargetEvent()
