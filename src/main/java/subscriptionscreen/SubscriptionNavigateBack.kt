package subscriptionscreen

/**
 * Leaves the subscription screen.
 */
object SubscriptionNavigateBack : SubscriptionEvent()
