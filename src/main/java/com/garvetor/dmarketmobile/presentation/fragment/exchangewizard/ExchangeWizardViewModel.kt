/*
 * Drives an exchange wizard screen that moves between an items step (user or market, chosen from
 * the screen type) and a proceed step. Each setScreen call rebuilds an action-bar and steps view
 * state, and view callbacks become navigation events posted on events. Construction starts a
 * currency-rate load. When that load delivers a currency, subscribeToData stores it and starts
 * observers that cache the item lists, the user balance and the selected game. The balance and
 * game observers patch the current view state, but only after setScreen has produced a first
 * state, because they copy viewState.value and skip when it is null. Several interface methods are
 * not supported here and throw IllegalStateException through error.
 */
package com.garvetor.dmarketmobile.presentation.fragment.exchangewizard

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.currency4.ConvertibleCurrency
import app.home.ExchangeView
import app.home.ScreenDestination
import app.logging.TelemetryBootstrap
import app.market.model.ItemCategory
import app.market.model.UserBalance
import app.menu.FloatingMenuItem
import app.mvi2.BaseViewModel
import app.navigation2.BackEvent
import app.navigation2.ContentTypeDetails
import app.navigation2.ContentTypeMenu
import app.navigation2.ContentTypeSelected
import app.navigation2.ExchangeWizardAction
import app.navigation2.FilterHolderSelected
import app.navigation2.RefreshEvent
import app.navigation2.ItemWithFilters
import app.navigation2.NavigateToScreen
import app.navigation2.NavigateToSource
import app.navigation2.OpenFilterSelection
import app.navigation2.OpenFilters
import app.navigation2.ScreenEvent
import app.navigation2.ActionEvent
import app.navigation2.SignInProviderSelected
import app.navigation2.UsdActionEvent
import app.payment2.FilterTradeCoordinator
import resources.DestinationIds
import app.resources3.DrawableRes
import resources.ResourceArrays
import app.resources3.ResourceIds
import app.ui3.formatConvertibleBalance
import app.ui3.getGameIconResIdByGame
import navigation.ExchangeWizardListener
import host.NavigationHost
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardStep.MARKET_ITEMS
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardStep.PROCEED
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardStep.USER_ITEMS
import items.ExchangeWizardActions
import android.os.Bundle
import kotlinx.coroutines.Job

/**
 * singleStep swaps the step titles to the other screen type's array and pins the completed-steps
 * count to 0, and hideBackButton removes the back icon from every state built by setScreen.
 */
class ExchangeWizardViewModel(
    private val screenType: ExchangeWizardScreenType,
    private val source: Source,
    private val singleStep: Boolean,
    private val hideBackButton: Boolean,
    interactor: FilterTradeCoordinator,
) : BaseViewModel<ExchangeWizardViewState, ExchangeWizardAction>(), ExchangeWizardListener, NavigationHost, ExchangeWizardActions,
    ExchangeView {

    /**
     * Last game delivered by the filter observers; openSell does nothing while it is null, and
     * setScreen reuses it for the game icon.
     */
    private var selectedGame: Game? = null
    /**
     * Single filter slot: openFilters sends to it, and removeFilterListener clears it whichever
     * listener is passed.
     */
    private var filterListener: ExchangeWizardListener.Listener? = null
    /**
     * Receivers of dispatchEvent, kept in insertion order; add does not check for duplicates, so a
     * listener added twice is called twice.
     */
    private val listeners: MutableList<ExchangeView.ActionListener> = ArrayList()
    /**
     * Latest lists from the interactor observers, both null until their first emission; only the
     * first entry's gameId of each is ever read, for ScreenEvent.
     */
    private var userItems: List<Item>? = null
    private var marketItems: List<Item>? = null
    /**
     * Null until observeUserUpdates emits; getUserBalanceValue reads only its USD entry.
     */
    private var balances: UserBalance? = null
    /**
     * Handle of the games observer, so that a repeated subscribeToData cancels the previous one
     * before starting a new one.
     */
    private var balanceJob: Job? = null

    /**
     * Step the wizard starts on and returns to when going back from PROCEED.
     */
    private val initialStep = when (screenType) {
        ExchangeWizardScreenType.USER_ITEMS -> USER_ITEMS
        ExchangeWizardScreenType.MARKET_ITEMS -> MARKET_ITEMS
    }

    /**
     * Drives the title and the completed-steps count: 0 in single-step mode, 1 on an items step, 2
     * on PROCEED; only setScreen changes it.
     */
    private var stepCount = 1

    /**
     * Replayed by onResume as a NavigateToScreen event, so the view returns to the step it last
     * showed.
     */
    private var currentStep = initialStep
    /**
     * Replaced by the loaded currency in subscribeToData; until then balances are formatted with
     * the default.
     */
    private var currency = ConvertibleCurrency.DEFAULT

    /**
     * The rate load gates all data: observers start only when this handler fires, and a result
     * that is not a ConvertibleCurrency makes the cast fail.
     */
    init {
        interactor.launchCurrencyRatesLoad(viewModelScope, ResultHandler.create {
            subscribeToData(interactor, it as ConvertibleCurrency)
        })
    }

    /**
     * On an items step, back leaves the wizard through a BackEvent with no target; on PROCEED it
     * returns to initialStep instead.
     */
    private fun navigateBack() {
        when (currentStep) {
            USER_ITEMS, MARKET_ITEMS -> events.post(BackEvent(null))
            PROCEED -> events.post(NavigateToScreen(initialStep))
        }
    }

    /**
     * Records the game even when no view state exists yet, so a later setScreen still shows its
     * icon; a null game clears the icon.
     */
    private fun setGameFilterImageUrl(game: Game?) {
        this.selectedGame = game
        // Update the view state by copying the current one and only updating the necessary field
        val currentState = viewState.value
        if (currentState != null) {
            viewState.value = currentState.copy(
                actionBarViewState = currentState.actionBarViewState.copy(
                    gameFilterImageResId = game?.let { game -> getGameIconResIdByGame(game) }
                )
            )
        }
    }

    private fun getBackButtonIconResId(): Int? {
        return if (hideBackButton) {
            null
        } else {
            DrawableRes.backButtonIcon
        }
    }

    /**
     * Counts 0 and 1 share the screen type's items title, so in single-step mode, where the count
     * is 0, PROCEED still shows the items title; any other count throws.
     */
    private fun getTitleResId(): Int {
        return when (stepCount) {
            0, 1 -> {
                when (screenType) {
                    ExchangeWizardScreenType.USER_ITEMS -> ResourceIds.userItemsTitle
                    ExchangeWizardScreenType.MARKET_ITEMS -> ResourceIds.marketItemsTitle
                }
            }

            2 -> ResourceIds.proceedTitle
            else -> error("Unsupported step count")
        }
    }

    /**
     * A null balance or a missing USD entry gives null; otherwise the amount is formatted with the
     * current currency and then dropped unless the step is PROCEED. Because currentStep is read
     * here, a balance that arrives on an items step stays hidden until setScreen recomputes it on
     * PROCEED.
     */
    private fun getUserBalanceValue(): String? {
        return balances?.let {
            it.balanceMap?.get(CurrencyType.USD)
        }?.let {
            currency.formatConvertibleBalance(it)
        }
            // Show user balance only on last page
            .takeIf { currentStep == PROCEED }
    }

    /**
     * Returns the gameId of the first cached user item, or null when the list is not loaded yet or
     * is empty.
     */
    private val firstUserItemName: String?
            get() {
                return userItems?.getOrNull(0)?.gameId
            }

    private val firstMarketItemName: String?
            get() {
                return marketItems?.getOrNull(0)?.gameId
            }

    private fun subscribeToData(interactor: FilterTradeCoordinator, currency: ConvertibleCurrency) {
        this.currency = currency
        // Trade lists fill marketItems and filter holders fill userItems; both are only cached and
        // never pushed into the view state.
        interactor.observeTradeLists(viewModelScope) {
            setMarketItems(it)
        }
        interactor.observeFilterHolders(viewModelScope) {
            setUserItems(it)
        }

        // React to changed balances
        interactor.observeUserUpdates(viewModelScope) {
            onBalancesChanged(it)
        }

        // Listen to selected game to update the game filter image
        interactor.launchFilterLoad(viewModelScope, screenType.filterHolderType, ResultHandler.create {
            setGameFilterImageUrl(it as Game?)
        })

        balanceJob?.cancel()
        balanceJob =
            interactor.observeGamesForFilter(viewModelScope, screenType.filterHolderType) {
                setGameFilterImageUrl(it)
            }
    }
    private fun setMarketItems(marketItems: List<Item>) {
        this.marketItems = marketItems
    }

    private fun setUserItems(userItems: List<Item>) {
        this.userItems = userItems
    }

    /**
     * Stores the balance even before the first view state exists, so the next setScreen can still
     * show it.
     */
    private fun onBalancesChanged(userBalance: UserBalance?) {
        balances = userBalance
        val currentState = viewState.value
        if (currentState != null) {
            viewState.value = currentState.copy(
                actionBarViewState = currentState.actionBarViewState.copy(
                    userBalanceValue = getUserBalanceValue()
                )
            )
        }
    }

    override fun setRefreshing(animate: Boolean) {
        TelemetryBootstrap.debug("hideBottomNav -> animate: $animate")
        events.post(RefreshEvent(animate))
    }

    fun onEvent(event: ScreenDestination) {
        dispatchEvent(event)
    }

    /**
     * Delivers the destination to every listener registered through addListener, in the order they
     * were added.
     */
    fun dispatchEvent(event: ScreenDestination) {
        for (listener in listeners) {
            listener.onAction(event)
        }
    }

    override fun showItem(contentType: ItemCategory, active: Boolean) {
        events.post(ContentTypeSelected(contentType, active))
    }

    override fun openSearch() {
        error("Not supported")
    }

    override fun removeListener(listener: ExchangeView.ActionListener) {
        listeners.remove(listener)
    }

    /**
     * Only requests navigation; currentStep changes when the view later calls setScreen with
     * PROCEED.
     */
    override fun onProceed() {
        events.post(NavigateToScreen(PROCEED))
    }

    override fun showSource(source: Source) {
        error("Not supported")
    }

    override fun applyHistoryOptions(options: HistoryOptions?) {
        error("Not supported")
    }

    override fun openHistoryDetails() {
        error("Not supported")
    }

    override fun openHome() {
        events.post(BackEvent(null))
    }

    override fun removeFilterListener(listener: ExchangeWizardListener.Listener) {
        filterListener = null
    }

    override fun onUsdAction(amount: Long) {
        events.post(UsdActionEvent(amount))
    }

    override fun onResume() {
        super.onResume()
        events.post(NavigateToScreen(currentStep))
    }

    override fun addListener(listener: ExchangeView.ActionListener) {
        listeners.add(listener)
    }

    override fun openUrl(url: String) {
        TelemetryBootstrap.info("Not implemented")
    }

    override fun setFilterListener(listener: ExchangeWizardListener.Listener) {
        filterListener = listener
    }

    override fun clearItems() {
        error("Operation is not supported")
    }

    override fun showDialog(contentType: ItemCategory, floatingMenuItem: FloatingMenuItem) {
        events.post(ContentTypeMenu(contentType, floatingMenuItem))
    }

    override fun openLimits() {
        error("Not supported")
    }

    override fun showOffer(contentType: ItemCategory, id: Long, animate: Boolean, showBackButton: Boolean, fromPreview: Boolean) {
        events.post(ContentTypeDetails(contentType, id, animate, showBackButton, fromPreview))
    }

    override fun setInteractive(animate: Boolean) {
        TelemetryBootstrap.debug("showBottomNav -> animate: $animate")
        events.post(ActionEvent(animate))
    }

    fun navigateBackFromView() {
        navigateBack()
    }

    fun openDeposit() {
        events.post(NavigateToSource(source))
    }

    fun openMarket() {
        events.post(OpenFilters(screenType.filterHolderType))
    }

    fun openSell() {
        // Ignored until a game has been delivered by the filter observers.
        selectedGame ?: return

        events.post(OpenFilterSelection(screenType.filterHolderType))
    }

    override fun openMarketScreen() {
        // Either gameId is null while its list is not loaded or is empty.
        events.post(ScreenEvent(firstMarketItemName, firstUserItemName))
    }

    override fun openWallet() {
        error("Not supported")
    }

    override fun openBuy() {
        error("Not supported")
    }

    /**
     * A deposit result with payment_type "deposit" and payment_result "success" opens the market
     * screen as openMarketScreen does. A failure or unknown payment result is only logged, and
     * other payment types are ignored. From home, "home" runs the usual back logic, so on PROCEED
     * it returns to the items step. Any other value, including a missing one, leaves the wizard
     * with that value as the BackEvent target.
     */
    fun onChildDestinationResult(requestCode: Int, result: Bundle) {
        if (requestCode == DestinationIds.depositRequestCode) {
            if (result.getString("payment_type") == "deposit") {
                when (result.getString("payment_result")) {
                    "fail" -> TelemetryBootstrap.debug("Balance deposit has failed")
                    "success" -> events.post(ScreenEvent(firstMarketItemName, firstUserItemName))
                    else -> TelemetryBootstrap.warn("Unsupported payment result: ${result.getString("payment_result")}")
                }
            }
        } else if (requestCode == DestinationIds.homeRequestCode) {
            if (result.getString("go_to_screen") == "home") {
                navigateBack()
            } else {
                events.post(BackEvent(result.getString("go_to_screen")))
            }
        } else {
            TelemetryBootstrap.warn("Unsupported child destination: $requestCode")
        }
    }

    override fun openItemFilters(item: Item, holderType: FilterHolderType) {
        events.post(ItemWithFilters(item, holderType))
    }

    override fun openSellItems() {
        error("Not supported")
    }

    /**
     * Builds a fresh state rather than copying the old one, so every field, including the cached
     * game icon and balance, is recomputed for the new step. Example: a two-step MARKET_ITEMS
     * wizard set to PROCEED gets stepCount 2, the proceed title, no favorites icon and the
     * formatted USD balance if one has arrived.
     */
    fun setScreen(screen: ExchangeWizardStep) {
        currentStep = screen

        // singleStep overrides the step and pins the count to 0.
        stepCount = if (singleStep) 0 else when (screen) {
            USER_ITEMS, MARKET_ITEMS -> 1
            PROCEED -> 2
        }

        viewState.value = ExchangeWizardViewState(
            actionBarViewState = ExchangeWizardViewState.ActionBarViewState(
                titleResId = getTitleResId(),
                backButtonIconResId = getBackButtonIconResId(),
                isGameFilterVisible = singleStep,
                gameFilterImageResId = selectedGame?.let { game -> getGameIconResIdByGame(game) },
                userBalanceValue = getUserBalanceValue(),
                isFiltersIconVisible = screen.isItemsStep,
                isSearchIconVisible = screen.isItemsStep,
                isFavoritesIconVisible = screen == MARKET_ITEMS,
            ),
            stepsViewState = ExchangeWizardViewState.StepsViewState(
                titlesResId = when (screenType) {
                    // In single-step mode, the titles array of the opposite screen type is used.
                    ExchangeWizardScreenType.USER_ITEMS -> if (singleStep) ResourceArrays.marketItemsStepTitles else ResourceArrays.userItemsStepTitles
                    ExchangeWizardScreenType.MARKET_ITEMS -> if (singleStep) ResourceArrays.userItemsStepTitles else ResourceArrays.marketItemsStepTitles
                },
                completedStepsCount = stepCount,
            ),
        )
    }

    /**
     * Does nothing when no filter listener is set.
     */
    fun openFilters() {
        filterListener?.onAction(FilterHolderSelected(screenType.filterHolderType))
    }

    override fun onSignInProvider(signInProvider: SignInProvider) {
        events.post(SignInProviderSelected(signInProvider))
    }

    override fun openProfile() {
        error("Not supported")
    }

    fun onBackClicked() {
        navigateBack()
    }

    companion object

}
