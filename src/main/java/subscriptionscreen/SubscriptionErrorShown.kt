package subscriptionscreen

/**
 * Shows the purchase error.
 */
object SubscriptionErrorShown : SubscriptionEvent()
