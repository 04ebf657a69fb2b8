package subscriptionscreen

/**
 * Hides the purchase error.
 */
object SubscriptionErrorDismissed : SubscriptionEvent()
