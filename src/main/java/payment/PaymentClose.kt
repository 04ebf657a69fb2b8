package payment

/**
 * The user closed the transaction screen from its message.
 */
object PaymentClose : PaymentStep()
