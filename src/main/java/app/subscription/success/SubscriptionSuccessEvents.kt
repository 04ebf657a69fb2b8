package app.subscription.success

/** The user closes the success dialog. */
object CloseEvent : SubscriptionEvent()

/** The user goes on from the success dialog. */
object ContinueEvent : SubscriptionEvent()

/** The user asks for the subscription's details. */
object DetailsEvent : SubscriptionEvent()
