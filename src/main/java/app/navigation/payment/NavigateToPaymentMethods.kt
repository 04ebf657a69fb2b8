package app.navigation.payment

/**
 * Opens the terms of use from the refill info link.
 */
object NavigateToPaymentMethods : PaymentDestination()
