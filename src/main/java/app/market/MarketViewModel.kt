/*
 * Mediates the market screen: most calls from the view or child screens become a single
 * MarketEvent posted to events, while state only tracks the icon of the game chosen as a filter.
 * On creation it loads and then keeps observing filters for the selected tab's holder type, and
 * selectScreen swaps that observation when the tab changes. Two listener lists fan out
 * notifications: screen listeners receive filter-holder changes and selections, exchange listeners
 * receive screen destinations.
 */
package app.market

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager
import app.ui3.getGameIconResIdByGame
import app.home.ExchangeView
import app.home.ScreenDestination
import app.home.ScreenFlagDestination
import app.logging.TelemetryController
import app.menu.FloatingMenuItem
import app.mvi2.BaseViewModel
import app.navigation.ExchangeAction
import app.payment2.FilterLoadInteractor
import app.market.model.ItemCategory
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.model.Source
import kotlinx.coroutines.Job

internal class MarketViewModel(
    private val interactor: FilterLoadInteractor,
    featureToggleManager: FeatureToggleManager
) : BaseViewModel<MarketViewState, MarketEvent>(), ExchangeAction, MarketScreenListener, ExchangeView {

    /**
     * Last game reported by the filter interactor; null means no game filter, which makes
     * openGameFilters post nothing.
     */
    private var game: Game? = null
    /**
     * Index of the view's tab; only moving to index 1 sends a filter holder change.
     */
    private var selectedTab: Int = 0
    private val isP2pEnabled = featureToggleManager.isEnabled(FeatureToggle.P2P_TRADING)
    /**
     * Starts on ALL_ITEMS when the P2P trading toggle is on, otherwise on DM_ITEMS; the toggle is
     * read once at construction.
     */
    private var selectedScreen = if (isP2pEnabled) MarketTab.ALL_ITEMS else MarketTab.DM_ITEMS
    /**
     * Plain ArrayLists, so a listener added twice receives each event twice and one remove drops
     * only one copy.
     */
    private val screenListeners = ArrayList<MarketScreenListener.ScreenListener>()
    private val exchangeListeners = ArrayList<ExchangeView.ActionListener>()
    /**
     * Current filter observation, kept so selectScreen can cancel it before observing another
     * holder type.
     */
    private var filterJob: Job? = null

    init {
        // State must be non-null before any filter result arrives, because setGameFilterImageUrl
        // only updates an existing state.
        state.value = MarketViewState(null)

        // Announces the starting tab right away, passing false for the flag that onScreenEvent
        // derives from the destination's visibility.
        events.value = ScreenSelectedEvent(selectedScreen, false)

        // One-off load for the starting holder type; its result is cast to Game? before updating
        // the icon.
        interactor.loadFilters(
            viewModelScope, selectedScreen.filterHolderType,
            ResultHandler.create { setGameFilterImageUrl(it as Game?) }
        )

        // Keeps delivering filter changes for the same holder type until cancelled or the view
        // model scope ends.
        filterJob = interactor.observeFilters(
            viewModelScope,
            selectedScreen.filterHolderType,
            this::setGameFilterImageUrl
        )
    }

    /**
     * Stores the game first, then maps it to an icon resource; a null game clears the icon, and if
     * state is still null only the game is stored.
     */
    private fun setGameFilterImageUrl(filterHolder: Game?) {
        game = filterHolder

        state.value?.let {
            state.value = it.copy(gameFilterImageResId = filterHolder?.let { getGameIconResIdByGame(it) })
        }
    }

    /**
     * The refreshing flag is posted as a HideBottomNavEvent and logged under the hideBottomNav
     * name.
     */
    override fun setRefreshing(refreshing: Boolean) {
        TelemetryController.instance.logger.debug("hideBottomNav -> animate: $refreshing")
        events.value = HideBottomNavEvent(refreshing)
    }

    override fun showItem(category: ItemCategory, isMarket: Boolean) {
        events.value = ContentTypeEvent(category, isMarket)
    }

    override fun refreshItems() {
        events.value = ResetFiltersEvent()
    }

    /**
     * This view does not support clearing; any call throws IllegalStateException.
     */
    override fun clearItems() = throw(IllegalStateException("Operation is not supported"))

    override fun removeListener(listener: ExchangeView.ActionListener) {
        exchangeListeners.remove(listener)
    }

    override fun onSourceSelected(source: Source) {
        events.value = SourceEvent(source)
    }

    override fun showHistoryOptions(data: HistoryOptions?) {
        events.value = HistoryFilterEvent(data)
    }

    override fun showSearch() {
        events.value = ShowSearchEvent()
    }

    override fun addListener(listener: ExchangeView.ActionListener) {
        exchangeListeners.add(listener)
    }

    override fun openUrl(url: String) {
        events.value = OpenUrlEvent(url)
    }

    fun openSearch() {
        events.value = OpenSearchEvent
    }

    fun onFavoritesClicked() {
        events.value = ShowFavoritesEvent
    }

    fun openFilters() {
        events.value = FiltersEvent(selectedScreen.filterHolderType)
    }

    override fun removeScreenListener(listener: MarketScreenListener.ScreenListener) {
        screenListeners.remove(listener)
    }

    fun openGameFilters() {
        // Without a game filter from the interactor there is nothing to edit, so no event is
        // posted.
        if (this.game == null) {
            return
        }

        events.value = GameFiltersEvent(selectedScreen.filterHolderType)
    }

    fun onScreenEvent(event: ScreenDestination) {
        // Only a ScreenFlagDestination posts ScreenSelectedEvent, with its visible flag inverted;
        // every destination is then forwarded to the exchange listeners.
        when (event) {
            is ScreenFlagDestination -> {
                events.value = ScreenSelectedEvent(event.screen, !event.visible)
            }
        }

        notifyListeners(event)
    }

    override fun showDialog(category: ItemCategory, floatingMenuItem: FloatingMenuItem) {
        events.value = FloatingMenuItemEvent(category, floatingMenuItem)
    }

    fun selectScreen(screen: MarketTab) {
        // Re-selecting the current tab is a no-op: no listener event and no restart of the filter
        // observation.
        if (selectedScreen == screen) {
            return
        }

        // Captured before selectedScreen is reassigned, otherwise the event would carry the new
        // type twice.
        val oldScreenFilterHolderType = selectedScreen.filterHolderType
        val newScreenFilterHolderType = screen.filterHolderType

        selectedScreen = screen

        // Cancelling first leaves a single observer, which then feeds setGameFilterImageUrl for
        // the new holder type.
        filterJob?.cancel()
        filterJob = interactor.observeFilters(
            viewModelScope,
            selectedScreen.filterHolderType,
            this::setGameFilterImageUrl
        )

        // Switching from ALL_ITEMS to DM_ITEMS, for example, sends the ALL_ITEMS type as old and
        // the DM_ITEMS type as new.
        val event = FilterHolderChangedEvent(oldScreenFilterHolderType, newScreenFilterHolderType)

        screenListeners.forEach {
            it.onEvent(event)
        }
    }

    override fun hideBottomNav() {
        events.value = HideBottomNavEvent2()
    }

    override fun addScreenListener(listener: MarketScreenListener.ScreenListener) {
        screenListeners.add(listener)
    }

    fun onTabChanged(position: Int) {
        // Going from 0 to 1 sends the current holder type with null as the new one, while going
        // from 1 back to 0 only records the position.
        if (selectedTab == position) {
            return
        }

        if (position == 1) {
            val oldScreenFilterHolderType = selectedScreen.filterHolderType
            val event = FilterHolderChangedEvent(oldScreenFilterHolderType, null)

            screenListeners.forEach {
                it.onEvent(event)
            }
        }

        selectedTab = position
    }

    fun notifyFilterHolderSelected() {
        // Reports the current tab's holder type to screen listeners only; exchange listeners are
        // not told.
        val event = FilterHolderSelectedEvent(selectedScreen.filterHolderType)

        screenListeners.forEach {
            it.onEvent(event)
        }
    }

    fun notifyListeners(event: ScreenDestination) {
        // Delivers the destination to every exchange listener in the order they were added.
        exchangeListeners.forEach {
            it.onAction(event)
        }
    }

    override fun showOffer(category: ItemCategory, id: Long, isAscending: Boolean, isHiding: Boolean, isLocalSearch: Boolean) {
        events.value = ContentRequestEvent(category, id, isAscending, isHiding, isLocalSearch)
    }

    override fun setInteractive(interactive: Boolean) {
        // The interactive flag is posted as a ShowBottomNavEvent and logged under the
        // showBottomNav name.
        TelemetryController.instance.logger.debug("showBottomNav -> animate: $interactive")
        events.value = ShowBottomNavEvent(interactive)
    }

    override fun showMenu() {
        events.value = ShowMenuEvent()
    }

    override fun showCategories() {
        events.value = ShowCategoriesEvent()
    }

    override fun showDialog(item: Item, filterHolderType: FilterHolderType) {
        // Unlike the category overload, this one posts the item and its holder type as an
        // ItemClickEvent.
        events.value = ItemClickEvent(item, filterHolderType)
    }

    override fun showHistory() {
        events.value = ShowHistoryEvent()
    }

    override fun showSettings() {
        events.value = ShowSettingsEvent()
    }

    override fun showSignIn(provider: SignInProvider) {
        events.value = SignInEvent(provider)
    }

    override fun showAccount() {
        events.value = ShowAccountEvent()
    }
}
