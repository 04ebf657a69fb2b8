package app.navigation2

/**
 * Passes the interactive flag on to the host's item pages.
 */
class ActionEvent(val interactive: Boolean) : ExchangeWizardAction()
