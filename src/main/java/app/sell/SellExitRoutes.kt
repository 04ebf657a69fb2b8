package app.sell

/** Leaves the sell flow. */
object SellCloseRoute : SellNavigation()

/** Opens a screen of the balance host by name ("offers", "my_items"), or goes back when there is none. */
class SellListRoute(val screen: String?) : SellNavigation()

/** Opens the sell filter. */
object OpenFilterEvent : SellNavigation()

/** Opens the P2P selling onboarding. */
object SellInfoRoute : SellNavigation()
