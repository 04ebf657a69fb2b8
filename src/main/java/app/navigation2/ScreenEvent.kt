package app.navigation2

/**
 * Opens the exchange screen with the game ids of the first items of the two lists (null while a
 * list is empty).
 */
class ScreenEvent(val screenName: String?, val screenId: String?) : ExchangeWizardAction()
