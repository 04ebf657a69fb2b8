package app.navigation.payment

/**
 * Opens the P2P market onboarding before the P2P transactions.
 */
object NavigateToKycScreen : PaymentDestination()
