package app.navigation

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.model.Source

/**
 * The navigation requests of the pages of the my-items pager, handled by the view model that hosts
 * them (app.history.state.MyItemsViewModel).
 */
interface ScreenNavigator {
    fun selectSource(source: Source)
    fun openUrl(url: String)
    fun openSettings()
    fun openAccount()
    fun signIn(signInProvider: SignInProvider)
    fun openLoginScreen()
    fun openSearch()
    fun resetScreen()
    fun onItemClick(item: Item, holderType: FilterHolderType)
    fun applyHistoryOptions(historyOptions: HistoryOptions?)
    fun onRetry()
    fun navigateBack()
}
