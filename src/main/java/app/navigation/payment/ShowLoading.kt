package app.navigation.payment

/**
 * Hides the buy error message while a new action starts.
 */
object ShowLoading : PaymentDestination()
