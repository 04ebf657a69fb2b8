/*
 * Declares the navigations an item list screen can ask of its host: back, home, market, wallet,
 * history, filters, single items and transactions. Each method only names a destination and its
 * arguments; the host decides how to get there.
 */
package app.items

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.HistoryEvent
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.offer.PelroTix
import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams

/**
 * The navigation requests of the item list screens, handled by the view model that hosts them
 * (app.navigation3.NavigationPresenter).
 */
interface ItemListHolder {
    fun openHistoryEvent(event: HistoryEvent)
    fun openItemFilter(item: Item, holderType: FilterHolderType)
    fun navigateBack()
    fun navigateHome()
    fun openMarket()
    fun openFavorites()
    fun openSearch()
    fun openBalance()
    fun openDeposit()
    fun openWallet()
    fun openPortfolio()
    fun openSettings()
    fun openHelp()
    fun openProfile()
    fun openRalvaVia(params: RalvaViaScreenParams)
    fun openNotifications()
    /**
     * The options may be null, which opens history without preset options.
     */
    fun openHistory(options: HistoryOptions?)
    fun openOffers()
    fun openTrade()
    fun openTransaction(transaction: PelroTix)
    fun openFilter(filtersHolderType: FilterHolderType)
    /**
     * Opens the filters of a holder type as a bottom sheet, while openFilter opens them otherwise.
     */
    fun openBottomSheetFilter(filtersHolderType: FilterHolderType)
}
