package app.navigation2

/**
 * Passes the refreshing flag on to the host's item pages.
 */
class RefreshEvent(val refreshing: Boolean) : ExchangeWizardAction()
