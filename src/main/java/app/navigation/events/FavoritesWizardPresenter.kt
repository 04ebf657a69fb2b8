/*
 * Turns most calls from the favorites wizard screen into navigation events set on
 * navigationEvents, and keeps a view state holding the icon of the chosen game filter. On creation
 * it seeds the state, then uses the filter game controller to fetch the game once, follow later
 * game changes and follow shared updates into the isSignedIn flag. That flag, the embedded mode
 * and whether a game is known decide which event some methods emit. Filter notifications fan out
 * to two listener lists, registered through addListener and addListener2.
 */
package app.navigation.events

import androidx.lifecycle.viewModelScope
import app.action.ActionSource
import app.home.ScreenDestination
import app.coroutines.ResultHandler
import app.menu.FloatingMenuItem
import app.home.ExchangeView
import app.home.ExchangeView.ActionListener
import app.navigation.events.FilterListenerRegistry.FilterListener
import app.logging.TelemetryBootstrap
import app.market.model.ItemCategory
import app.mvi2.BaseViewModel
import app.payment2.FilterGameController
import app.ui3.getGameIconResIdByGame
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.model.Source
import kotlinx.coroutines.Job

class FavoritesWizardPresenter(private val isEmbedded: Boolean, interactor: FilterGameController) : BaseViewModel<FavoritesWizardViewState, NavigationEvent>(), FilterListenerRegistry, ActionSource, ExchangeView {
    /**
     * True only when a shared update is non-null with isSoftBanned true, and a null update resets
     * it to false. While it is true, navigateToSource and non-embedded showDialog emit CloseEvent.
     */
    private var isSignedIn: Boolean = false
    /**
     * Last game delivered by the controller; while it is null, openItemSearch does nothing.
     */
    private var game: Game? = null
    /**
     * Listeners added by addListener2; notifyFilters sends each one a ToggleFavoritesEvent.
     */
    private val viewListeners: MutableList<FilterListener> = mutableListOf()
    /**
     * Listeners added by addListener; notifyFilterListeners forwards each ScreenDestination to
     * them.
     */
    private val filterListeners: MutableList<ActionListener> = mutableListOf()
    private var gameFilterJob: Job? = null

    init {
        // Seeded before the controller calls, so setGameFilterImageUrl finds a state to copy;
        // without it, icon updates would be dropped.
        viewState.value = FavoritesWizardViewState(null)
        interactor.run {
            // The one-shot fetch and the ongoing collection both feed setGameFilterImageUrl, so
            // game and icon reflect whichever result arrives last.
            launchFetchGame(viewModelScope, FAVORITES_HOLDER_TYPE, ResultHandler.create { setGameFilterImageUrl(it as Game?) })
            collectSharedUpdates(viewModelScope) { isSignedIn = it?.isSoftBanned == true }
            gameFilterJob = collectGameUpdates(viewModelScope, FAVORITES_HOLDER_TYPE, ::setGameFilterImageUrl)
        }
    }

    override fun setRefreshing(animate: Boolean) {
        TelemetryBootstrap.log("hideBottomNav -> animate: $animate")
        navigationEvents.value = SetVisibleEvent(animate)
    }

    override fun showItem(contentType: ItemCategory, animate: Boolean) {
        navigationEvents.value = ShowContentTypeEvent(contentType, animate)
    }

    fun showLoading() {
        navigationEvents.value = ClearHistoryEvent()
    }

    private fun setGameFilterImageUrl(game: Game?) {
        this.game = game
        val gameIconResId = game?.getGameIconResIdByGame()
        viewState.run {
            // The copy changes only the icon id; a null game gives a null id, which clears the
            // icon.
            val updated = viewState.value?.copy(gameFilterImageResId = gameIconResId)
            // With no state yet the update is skipped, though game has already been stored above.
            if (updated != null) {
                viewState.value = updated
            }
        }
    }

    override fun removeListener(listener: ActionListener) {
        filterListeners.remove(listener)
    }

    override fun onStart() {
    }

    fun navigateToSource(source: Source) {
        // Example: isSignedIn true emits CloseEvent, while false emits NavigateToSourceEvent
        // carrying the given source.
        navigationEvents.value = if (isSignedIn) {
            CloseEvent
        } else {
            NavigateToSourceEvent(source)
        }
    }

    fun showHistory(options: HistoryOptions?) {
        navigationEvents.value = ApplyHistoryOptionsEvent(options)
    }

    override fun addListener2(listener: FilterListener) {
        viewListeners.add(listener)
    }

    override fun addListener(listener: ActionListener) {
        filterListeners.add(listener)
    }

    override fun openUrl(url: String) {
        navigationEvents.value = OpenUrlEvent(url)
    }

    fun showFavoritesWizard() {
        navigationEvents.value = NavigateBackEvent.INSTANCE
    }

    override fun clearItems() {
        // Any call throws IllegalStateException through error().
        error("Operation is not supported")
    }

    fun openFilters() {
        navigationEvents.value = OpenFiltersEvent(FAVORITES_HOLDER_TYPE)
    }

    override fun showDialog(contentType: ItemCategory, floatingMenuItem: FloatingMenuItem) {
        // Embedded mode is checked first and wins over isSignedIn, so an embedded screen emits
        // ShowFloatingMenuItemEvent for every menu item.
        if (isEmbedded) {
            navigationEvents.value = ShowFloatingMenuItemEvent(contentType, floatingMenuItem)
        } else if (isSignedIn) {
            navigationEvents.value = CloseEvent
        } else {
            // Example: not embedded, isSignedIn false and BUY gives
            // BuyEvent(Source.FavoriteItems); any item other than EXCHANGE_DM_ITEMS or BUY throws
            // IllegalStateException.
            when (floatingMenuItem) {
                FloatingMenuItem.EXCHANGE_DM_ITEMS -> {
                    navigationEvents.value = NavigateToSourceEvent(Source.FavoriteItems)
                }
                FloatingMenuItem.BUY -> {
                    navigationEvents.value = BuyEvent(Source.FavoriteItems)
                }
                else -> {
                   error("Unsupported operation")
                }
            }
        }
    }

    fun openItemSearch() {
        if (game == null) {
            return
        }
        navigationEvents.value = ShowSearchEvent(FAVORITES_HOLDER_TYPE)
    }

    fun hideLoading() {
    }

    fun onFilterEvent(event: ScreenDestination) {
        notifyFilterListeners(event)
    }

    fun notifyFilters() {
        // One event instance is built and handed to every registered listener.
        val event = ToggleFavoritesEvent(FAVORITES_HOLDER_TYPE)
        viewListeners.forEach { it.onEvent(event) }
    }

    fun notifyFilterListeners(event: ScreenDestination) {
        filterListeners.forEach { it.onAction(event) }
    }

    override fun showOffer(contentType: ItemCategory, contentId: Long, headerShown: Boolean, footerShown: Boolean, animated: Boolean) {
        navigationEvents.value = ShowContentWithOptionsEvent(contentType, contentId, headerShown, footerShown, animated)
    }

    override fun setInteractive(enabled: Boolean) {
        TelemetryBootstrap.log("showBottomNav -> animate: $enabled")
        navigationEvents.value = ToggleEnabledEvent(enabled)
    }

    fun hideFilters() {
    }

    override fun removeListener(listener: FilterListener) {
        viewListeners.remove(listener)
    }

    fun onFavoritesHidden() {
    }

    fun showItemMenu(item: Item, holderType: FilterHolderType) {
        navigationEvents.value = ShowItemMenuEvent(item, holderType)
    }

    fun showSearch() {
        navigationEvents.value = ResetFiltersEvent()
    }

    fun signIn(signInProvider: SignInProvider) {
        navigationEvents.value = SignInEvent(signInProvider)
    }

    fun onDetached() {
    }

    companion object {
        /**
         * Holder type shared by the game fetch and collection, the filters and search events, and
         * the toggle event.
         */
        private val FAVORITES_HOLDER_TYPE = FilterHolderType.FAVORITE_ITEMS
    }
}
