package app.market

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.model.Source

/**
 * The enclosing host of MarketFragment (resolved through its routerClass): it opens what the
 * market screen and its pages ask for.
 */
interface MarketRouter {
    fun updateFilters(filtersHolderType: FilterHolderType)

    fun updateGameFilters(filtersHolderType: FilterHolderType)

    fun signIn(signInProvider: SignInProvider)

    fun openUrl(url: String)

    fun onItemClicked(item: Item, holderType: FilterHolderType)

    fun showFavorites()

    fun showSearch()

    fun openMenu()

    fun showSource(source: Source)

    fun refreshItems()

    fun showCategories()

    fun showHistory()

    fun showSettings()

    fun showAccount()

    fun showHistoryOptions(options: HistoryOptions?)
}
