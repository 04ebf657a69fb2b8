package app.navigation2

/**
 * Opens the USD deposit for the given amount.
 */
class UsdActionEvent(val amount: Long) : ExchangeWizardAction()
