package app.navigation

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.model.Source

/**
 * The navigation requests that the item pages of a market screen pass to that screen.
 */
interface ExchangeAction {
    fun refreshItems()

    fun onSourceSelected(source: Source)

    fun showHistoryOptions(data: HistoryOptions?)

    fun showSearch()

    fun openUrl(url: String)

    fun hideBottomNav()

    fun showMenu()

    fun showCategories()

    fun showDialog(item: Item, filterHolderType: FilterHolderType)

    fun showHistory()

    fun showSettings()

    fun showSignIn(provider: SignInProvider)

    fun showAccount()
}
