/*
 * Collects, as one interface, every navigation request that the exchange wizard's item pages pass
 * up to the wizard, which decides where each one leads.
 */
package host

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.model.Source

/**
 * The navigation requests that the item pages of an exchange wizard pass to the wizard.
 */
interface NavigationHost {
    fun openSearch()

    fun onProceed()

    fun showSource(source: Source)

    fun applyHistoryOptions(options: HistoryOptions?)

    fun openHistoryDetails()

    fun openHome()

    /**
     * The amount has the same Long type as the amount of UsdActionEvent.
     */
    fun onUsdAction(amount: Long)

    fun openLimits()

    fun openMarketScreen()

    fun openWallet()

    fun openBuy()

    fun openItemFilters(item: Item, holderType: FilterHolderType)

    fun openSellItems()

    fun onSignInProvider(signInProvider: SignInProvider)

    fun openProfile()
}
