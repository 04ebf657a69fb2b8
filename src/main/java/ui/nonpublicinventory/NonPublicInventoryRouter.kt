package ui.nonpublicinventory

/**
 * The host of the non-public inventory screen: it opens the inventory settings page and shows the
 * explanation.
 */
interface NonPublicInventoryRouter {
    fun openUrl(url: String)

    fun showInfo()
}
