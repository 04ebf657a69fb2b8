package app.navigation2

/**
 * Leaves the wizard; goToScreen names the screen the host should show next, or null for none.
 */
class BackEvent(val goToScreen: String?) : ExchangeWizardAction()
