package items

/**
 * The request to open a link that the item and exchange screens pass to the view model that hosts
 * them (see app.action.ActionSource).
 */
interface ExchangeWizardActions {
    fun openUrl(url: String)
}
