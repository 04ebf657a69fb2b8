/*
 * Turns calls from the seven interfaces it implements into navigation events. Each override builds
 * one event object, usually from its own arguments, and assigns it to the inherited events value.
 * Several aliases and duplicate interface methods funnel into the same event type. A second,
 * direct path keeps a list of ExchangeView action listeners and hands each one a ScreenDestination
 * synchronously through notifyListeners. At construction the presenter also subscribes to user
 * updates and turns each auth state into a ScreenNavigation naming a login restriction screen.
 */
package app.navigation3

import app.home.ExchangeView
import app.home.ScreenDestination
import app.history.state.FilterHolderListener
import app.items.ItemListHolder
import app.market.model.ItemCategory
import app.market.model.AuthState
import app.mvi2.BaseViewModel
import app.mvi2.ViewState
import app.navigation.events.NavigationEvent
import app.navigation.events.FilterHolderCallbacks
import app.navigation2.ExchangeWizardViewModel
import app.payment2.UserUpdateObserver
import app.menu.FloatingMenuItem
import androidx.lifecycle.viewModelScope
import auth2.AuthNavigator
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.HistoryEvent
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.model.offer.PelroTix
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardScreenType
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams
import transactions.HistoryFilterDestination
import transactions.TransactionsPresenter

/**
 * restrictionScreenType is the screen reported for every auth state other than LoggedOut.
 */
class NavigationPresenter(
    private val restrictionScreenType: LoginRestrictionScreen,
    interactor: UserUpdateObserver,
) : BaseViewModel<ViewState, NavigationEvent>(),
    ItemListHolder,
    AuthNavigator,
    FilterHolderListener,
    ExchangeWizardViewModel,
    FilterHolderCallbacks,
    ExchangeView,
    TransactionsPresenter {

    /**
     * Kotlin runs initializers in source order, and listeners is declared below this block.
     * Anything reached from handleUserState during this subscribing call must therefore not touch
     * listeners.
     */
    init {
        interactor.observeUserUpdates(viewModelScope, ::handleUserState)
    }

    /**
     * Runs for each user update. LoggedOut maps to LoginRestrictionScreen.LoggedOutScreen, and any
     * other state maps to restrictionScreenType. For example, a non-LoggedOut state with
     * restrictionScreenType X yields ScreenNavigation(X, null).
     */
    private fun handleUserState(state: AuthState) {
        val resId = when (state) {
            AuthState.LoggedOut -> LoginRestrictionScreen.LoggedOutScreen
            else -> restrictionScreenType
        }
        events.value = ScreenNavigation(resId, null)
    }

    /**
     * selectFilterHolder, selectFilterHolder2 and openFilter all emit FilterHolderEvent, so a
     * receiver cannot tell which one was called.
     */
    override fun selectFilterHolder(filtersHolderType: FilterHolderType) {
        events.value = FilterHolderEvent(filtersHolderType)
    }

    /**
     * deselectFilterHolder, deselectFilterHolder2 and openBottomSheetFilter all emit
     * FilterHolderTypeEvent with the type passed through unchanged.
     */
    override fun deselectFilterHolder(filtersHolderType: FilterHolderType) {
        events.value = FilterHolderTypeEvent(filtersHolderType)
    }

    override fun deselectFilterHolder2(filtersHolderType: FilterHolderType) {
        events.value = FilterHolderTypeEvent(filtersHolderType)
    }

    override fun selectFilterHolder2(filtersHolderType: FilterHolderType) {
        events.value = FilterHolderEvent(filtersHolderType)
    }

    /**
     * Produces the same event type as openExternalLogin below, which also accepts a null screen
     * type.
     */
    override fun openExternalLoginType(loginScreenType: ExternalLoginScreenType) {
        events.value = ExternalLoginEvent(loginScreenType)
    }

    override fun openSignIn(signInProvider: SignInProvider) {
        events.value = SignInEvent(signInProvider)
    }

    override fun openRestriction() {
        events.value = RestrictionEvent()
    }

    override fun openHistoryEvent(event: HistoryEvent) {
        events.value = HistoryEventNavigation(event)
    }

    override fun openItemFilter(item: Item, holderType: FilterHolderType) {
        events.value = ItemFilterEvent(item, holderType)
    }

    /**
     * Like HomeEvent, ProfileEvent and ExchangeWizardExitEvent, BackEvent is a single shared
     * instance rather than a new object per call.
     */
    override fun navigateBack() {
        events.value = BackEvent
    }

    override fun showItem(contentType: ItemCategory, forceRefresh: Boolean) {
        events.value = ContentTypeNavigation(contentType, forceRefresh)
    }

    /**
     * These listeners receive the direct ScreenDestination path. ArrayList keeps insertion order,
     * so a listener added twice is called twice, and removeListener drops only its first
     * occurrence.
     */
    private val listeners: MutableList<ExchangeView.ActionListener> = ArrayList()

    override fun removeListener(listener: ExchangeView.ActionListener) {
        listeners.remove(listener)
    }

    override fun addListener(listener: ExchangeView.ActionListener) {
        listeners.add(listener)
    }

    override fun navigateHome() {
        events.value = HomeEvent
    }

    override fun openMarket() {
        events.value = MarketEvent()
    }

    override fun openFavorites() {
        events.value = FavoritesEvent()
    }

    override fun openSearch() {
        events.value = SearchEvent()
    }

    override fun openBalance() {
        events.value = BalanceEvent()
    }

    override fun openDeposit() {
        events.value = DepositEvent()
    }

    override fun openWallet() {
        events.value = WalletEvent()
    }

    override fun openPortfolio() {
        events.value = PortfolioEvent()
    }

    override fun openSettings() {
        events.value = SettingsEvent()
    }

    override fun openHelp() {
        events.value = HelpEvent()
    }

    override fun openProfile() {
        events.value = ProfileEvent
    }

    override fun openRalvaVia(params: RalvaViaScreenParams) {
        events.value = RalvaViaNavigation(params)
    }

    override fun openNotifications() {
        events.value = NotificationsEvent()
    }

    /**
     * A null options value is passed into the event as is.
     */
    override fun openHistory(options: HistoryOptions?) {
        events.value = HistoryOptionsEvent(options)
    }

    override fun openOffers() {
        events.value = OffersEvent()
    }

    override fun openTrade() {
        events.value = TradeEvent()
    }

    override fun openExchangeWizard(screenType: ExchangeWizardScreenType, source: Source) {
        events.value = ExchangeWizardEvent(screenType, source)
    }

    override fun exitExchangeWizard() {
        events.value = ExchangeWizardExitEvent
    }

    override fun showSource(source: Source) {
        events.value = SourceEvent(source)
    }

    override fun openSourceNavigation(source: Source) {
        events.value = SourceNavigationEvent(source)
    }

    override fun showDialog(contentType: ItemCategory, floatingMenuItem: FloatingMenuItem) {
        events.value = FloatingMenuNavigation(contentType, floatingMenuItem)
    }

    /**
     * All five values go into ContentTimerNavigation in the same order, with no check or
     * conversion of timestamp.
     */
    override fun showOffer(
        contentType: ItemCategory,
        timestamp: Long,
        isShowBadge: Boolean,
        showPrice: Boolean,
        showTimer: Boolean,
    ) {
        events.value = ContentTimerNavigation(
            contentType, timestamp, isShowBadge,
            showPrice, showTimer
        )
    }

    /**
     * Bypasses events entirely: only the registered listeners see the destination, and with no
     * listeners it is dropped.
     */
    fun dispatchEvent(event: ScreenDestination) {
        notifyListeners(event)
    }

    /**
     * Each listener's onAction runs in registration order before this method returns.
     */
    fun notifyListeners(event: ScreenDestination) {
        for (listener in listeners) {
            listener.onAction(event)
        }
    }

    override fun clearItems() {
        events.value = ClearItemsEvent()
    }

    override fun setInteractive(isInteractive: Boolean) {
        events.value = InteractiveEvent(isInteractive)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        events.value = RefreshingEvent(isRefreshing)
    }

    /**
     * provider may be null; email and resultHash reach the event unchanged.
     */
    override fun openTwoFaVerification(provider: SignInProvider?, email: String, resultHash: String) {
        events.value = NavigateToTwoFAVerificationEvent(provider, email, resultHash)
    }

    override fun openExternalLogin(loginType: ExternalLoginScreenType?) {
        events.value = ExternalLoginEvent(loginType)
    }

    override fun openKyc(kycType: KycType) {
        events.value = KycEvent(kycType)
    }

    override fun openEmailVerification(screenType: EmailVerificationScreenType, email: String) {
        events.value = NavigateToEmailVerificationEvent(screenType, email)
    }

    override fun openTransaction(transaction: PelroTix) {
        events.value = PelroTixNavigation(transaction)
    }

    override fun openUrl(url: String) {
        events.value = UrlNavigation(url)
    }

    override fun openFilter(filtersHolderType: FilterHolderType) {
        events.value = FilterHolderEvent(filtersHolderType)
    }

    override fun openBottomSheetFilter(filtersHolderType: FilterHolderType) {
        events.value = FilterHolderTypeEvent(filtersHolderType)
    }

    // The embedded transactions tab (presentation.fragment.transactions.TransactionsFragment);
    // openRalvaVia above serves it too.
    override fun openHistory(event: HistoryEvent) = openHistoryEvent(event)

    /**
     * FAQ links reuse the plain URL event, so a receiver cannot tell them apart from other URLs.
     */
    override fun openFaq(url: String) = openUrl(url)

    /**
     * Sign requests and openExternalLoginType produce the same ExternalLoginEvent.
     */
    override fun onSignRequested(type: ExternalLoginScreenType) = openExternalLoginType(type)

    /**
     * Always uses SignInProvider.STEAM; other providers arrive only through openSignIn.
     */
    override fun onSignInClicked() = openSignIn(SignInProvider.STEAM)

    /**
     * Root open is handled exactly like navigateHome and sets HomeEvent.
     */
    override fun onRootOpen() = navigateHome()

    /**
     * openWebKyc and openKyc emit the same KycEvent, so the event does not show which one was
     * called.
     */
    override fun openWebKyc(kycType: KycType) = openKyc(kycType)

    /**
     * The tab's filter button goes back to the embedded transactions screen, whose history page
     * opens its options.
     */
    override fun onFilterOpen() = notifyListeners(HistoryFilterDestination)
}
