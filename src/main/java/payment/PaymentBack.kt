package payment

/**
 * The user left the transaction screen with the back button.
 */
object PaymentBack : PaymentStep()
