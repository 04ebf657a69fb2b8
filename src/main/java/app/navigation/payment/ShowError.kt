package app.navigation.payment

/**
 * Shows the buy error message.
 */
object ShowError : PaymentDestination()
