/*
 * Drives the my-items screen. Calls from several controller interfaces become one-shot events
 * posted to eventLiveData, and a small view state holds the game filter icon and two count labels.
 * The current tab sets the filter holder type used by the game filter subscription and by the
 * filter events. Changing the tab resubscribes and tells history listeners which holder was left
 * and which was entered. History listeners get FilterHolderEvent values, and action listeners get
 * ScreenDestination values. On construction the view model publishes an initial state and event,
 * then starts the game subscription.
 */
package app.history.state

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.filter.label.TextState
import app.home.ExchangeView
import app.home.ScreenDestination
import app.home.ScreenToggleDestination
import app.logging.TelemetryBootstrap
import app.market.model.ItemCategory
import app.menu.FloatingMenuItem
import app.mvi2.BaseViewModel
import app.navigation.ScreenNavigator
import app.payment2.GameFilterController
import app.ui3.getGameIconResIdByGame
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.model.Source
import kotlinx.coroutines.Job

internal class MyItemsViewModel(private val interactor: GameFilterController) :
    BaseViewModel<MyItemsViewState, MyItemsEvent>(),
    ScreenNavigator,
    ExchangeView,
    HistoryController {

    //  History controller
    private val screenListeners = mutableListOf<HistoryController.HistoryListener>()

    /**
     * History listeners get only the FilterHolderEvent notifications sent by setScreen,
     * setScreenMode and refreshScreen. Duplicates are not checked, so a listener added twice is
     * called twice.
     */
    override fun addListener3(listener: HistoryController.HistoryListener) {
        screenListeners.add(listener)
    }

    override fun removeListener2(listener: HistoryController.HistoryListener) {
        screenListeners.remove(listener)
    }

    /**
     * Like most controller methods below, this only wraps its arguments in an event and posts it
     * for the view to handle.
     */
    override fun showItem(contentType: ItemCategory, isSelected: Boolean) {
        eventLiveData().value = ContentTypeEvent(contentType, isSelected)
    }

    override fun selectSource(source: Source) {
        eventLiveData().value = SourceSelectedEvent(source)
    }

    /**
     * Action listeners are a separate list from history listeners and receive ScreenDestination
     * values through notifyEventListeners.
     */
    override fun addListener(listener: ExchangeView.ActionListener) {
        eventListeners.add(listener)
    }

    override fun removeListener(listener: ExchangeView.ActionListener) {
        eventListeners.remove(listener)
    }

    override fun showOffer(
        contentType: ItemCategory,
        amount: Long,
        isVisible: Boolean,
        isExpanded: Boolean,
        isSelected: Boolean
    ) {
        eventLiveData().value = ItemsLoadEvent(contentType, amount, isVisible, isExpanded, isSelected)
    }

    override fun showDialog(contentType: ItemCategory, floatingMenuItem: FloatingMenuItem) {
        eventLiveData().value = FloatingMenuItemEvent(contentType, floatingMenuItem)
    }

    override fun openUrl(url: String) {
        eventLiveData().value = OpenUrlEvent(url)
    }

    override fun openSettings() {
        eventLiveData().value = StoppedState()
    }

    override fun openAccount() {
        eventLiveData().value = LoadingState()
    }

    override fun signIn(signInProvider: SignInProvider) {
        eventLiveData().value = SignInProviderEvent(signInProvider)
    }

    override fun openLoginScreen() {
        eventLiveData().value = RefreshingState()
    }

    override fun openSearch() {
        eventLiveData().value = ErrorState()
    }

    /**
     * The to value fills the offers label and the from value fills the targets label. A value of
     * zero or less clears that label. For example, updateRange(3, 0) gives offers null and targets
     * "3". The call does nothing if no state exists yet.
     */
    override fun updateRange(from: Long, to: Long) {
        val currentState = viewStateLiveData().value ?: return
        viewStateLiveData().value = currentState.copy(
            totalOffersCountTextState = if (to > 0) TextState.CharSequenceText(to.toString()) else null,
            totalTargetsCountTextState = if (from > 0) TextState.CharSequenceText(from.toString()) else null,
        )
    }

    override fun setInteractive(isInteractive: Boolean) {
        TelemetryBootstrap.log("showBottomNav")
        eventLiveData().value = EnabledState(isInteractive)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        TelemetryBootstrap.log("hideBottomNav")
        eventLiveData().value = DisabledState(isRefreshing)
    }

    override fun resetScreen() {
        eventLiveData().value = EmptyState()
    }

    /**
     * Always throws, so callers must not route item clearing here.
     */
    override fun clearItems() {
        throw IllegalStateException("Operation is not supported")
    }

    override fun onItemClick(item: Item, holderType: FilterHolderType) {
        eventLiveData().value = ItemClickedEvent(item, holderType)
    }

    override fun applyHistoryOptions(historyOptions: HistoryOptions?) {
        eventLiveData().value = HistoryOptionsState(historyOptions)
    }

    override fun onRetry() {
        eventLiveData().value = IdleState()
    }

    override fun navigateBack() {
        eventLiveData().value = ReadyState()
    }

    /**
     * Repeating the current mode does nothing. Entering mode 1 tells history listeners that the
     * current tab's holder changes to null, and only then is the new mode stored.
     */
    fun setScreenMode(screenMode: Int) {
        if (this.screenMode == screenMode) {
            return
        }

        val fromFilterTypeHolder = if (screenMode == 1) screen.filterHolderType else null
        val toFilterTypeHolder = null

        if (screenMode == 1) {
            notifyScreenListeners(
                FilterHolderChangedEvent(
                    currentFilterHolderType = screen.filterHolderType,
                    nextFilterHolderType = toFilterTypeHolder
                )
            )
        }
        this.screenMode = screenMode
    }

    /**
     * Re-announces the current tab's holder to history listeners without changing any state.
     */
    fun refreshScreen() {
        notifyScreenListeners(FilterHolderOpenedEvent(screen.filterHolderType))
    }

    private fun notifyScreenListeners(event: FilterHolderEvent) {
        screenListeners.forEach { listener -> listener.onEvent(event) }
    }

    /**
     * A toggle destination posts ScreenSelectedEvent with its visibility inverted, so visible=true
     * becomes false. Every destination, toggle or not, is then forwarded to action listeners.
     */
    fun onEvent(screenDestination: ScreenDestination) {
        when (screenDestination) {
            is ScreenToggleDestination -> {
                eventLiveData().value =
                    ScreenSelectedEvent(screenDestination.screen, !screenDestination.visible)
            }
        }
        notifyEventListeners(screenDestination)
    }

    /**
     * The old holder type is captured before the field is overwritten so the event can carry both.
     * The subscription is restarted for the new tab before listeners hear of the change.
     */
    fun setScreen(screen: MyItemsTab) {
        if (this.screen == screen) {
            return
        }
        val fromFilterTypeHolder = this.screen.filterHolderType
        val toFilterTypeHolder = screen.filterHolderType
        this.screen = screen
        subscribeGameFilter()
        notifyScreenListeners(
            FilterHolderChangedEvent(
                currentFilterHolderType = fromFilterTypeHolder,
                nextFilterHolderType = toFilterTypeHolder
            )
        )
    }

    fun showFilters() {
        eventLiveData().value = ShowFiltersEvent(screen.filterHolderType)
    }

    /**
     * Ignored until a game has been delivered for the current holder type.
     */
    fun hideFilters() {
        if (game == null) {
            return
        }
        eventLiveData().value = HideFiltersEvent(screen.filterHolderType)
    }

    /**
     * Runs a one-time fetch and a continuing observation for the current holder type, and both
     * feed setGameFilterImageUrl. The previous observation job is cancelled first, so only one
     * observation stays active.
     */
    private fun subscribeGameFilter() {
        interactor.launchFetch(
            viewModelScope,
            screen.filterHolderType,
            ResultHandler.create { setGameFilterImageUrl(it as Game?) }
        )
        loadJob?.cancel()
        loadJob = interactor.observeGames(
            viewModelScope,
            screen.filterHolderType,
            this::setGameFilterImageUrl
        )
    }

    /**
     * The game is stored even when no view state exists yet. The icon resource becomes null when
     * there is no game.
     */
    private fun setGameFilterImageUrl(game: Game?) {
        this.game = game
        val currentState = viewStateLiveData().value ?: return
        viewStateLiveData().value = currentState.copy(
            gameFilterImageResId = if (game != null) getGameIconResIdByGame(game) else null
        )
    }

    fun notifyEventListeners(event: ScreenDestination) {
        eventListeners.forEach { it.onAction(event) }
    }

    private val eventListeners = mutableListOf<ExchangeView.ActionListener>()

    /**
     * Starts at 0, so the first setScreenMode(1) notifies listeners.
     */
    private var screenMode: Int = 0
    private var screen: MyItemsTab = DEFAULT_SCREEN
    private var game: Game? = null
    /**
     * Handle to the current game observation; subscribeGameFilter cancels and replaces it.
     */
    private var loadJob: Job? = null

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the fields it reads. The state is set before subscribing so that game callbacks have a
     * state to copy.
     */
    init {
        viewStateLiveData().value = MyItemsViewState(null, null, null)
        eventLiveData().value = ScreenSelectedEvent(screen, false)

        subscribeGameFilter()
    }

    companion object {
        private val DEFAULT_SCREEN = MyItemsTab.ITEMS
    }
}
