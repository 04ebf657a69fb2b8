package app.navigation.payment

/**
 * Leaves the buy screen; the parent opens the named screen, or a null screen goes back.
 */
class NavigateToScreen(
    val screen: String?
) : PaymentDestination()
