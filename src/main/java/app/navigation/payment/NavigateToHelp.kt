package app.navigation.payment

/**
 * Closes the buy screen from its help link.
 */
object NavigateToHelp : PaymentDestination()
