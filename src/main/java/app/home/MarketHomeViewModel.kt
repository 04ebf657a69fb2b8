/*
 * Drives the home screen: it keeps the current Section and a Home2ViewState holding the loading
 * flag, badge count, avatar URL and balance title, and turns calls from the navigator interfaces
 * it implements into view events or listener notifications. At construction it subscribes to the
 * interactor's auth, user, balance, push, deep-link, screen-command and review streams, and an
 * optional destination picks the first tab. Section switches go through changeScreen, which
 * updates currentScreen at once and runs the prompt-manager job after a debounce. Floating-menu
 * actions read the selection recorded by showOffer, check e-mail and restriction state, then post
 * a navigation event or run a bulk offer or target call.
 */
package app.home

import app.analytics2.EventRouter
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.HistoryEvent
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.model.offer.PelroTix
import com.garvetor.dmarketmobile.model.toSource
import com.garvetor.dmarketmobile.presentation.fragment.changepassword.ChangePasswordScreenType
import com.garvetor.dmarketmobile.presentation.fragment.pelvevex.PelveVexScreenType
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardScreenType
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import com.garvetor.dmarketmobile.presentation.fragment.sell.SellScreenType
import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams
import com.garvetor.dmarketmobile.presentation.fragment.transactions.TransactionsScreen
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import com.garvetor.dmarketmobile.remote.config.api.model.RateType
import config.RemoteConfig
import config.RemoteConfigKey
import privacy.consent.api.ConsentChecker
import app.coroutines.ResultHandler
import app.coroutines.debounce
import app.market.model.AuthState
import app.market.model.ItemCategory
import app.market.model.OffersActionResult
import app.market.model.OrderError
import app.market.model.TargetListActionResult
import app.market.model.User2
import app.market.model.UserBalance
import eventbus.Home2ScreenSelectCommand
import eventbus.Home2ScreenCommand
import app.payment2.BaseExchangeViewModel
import app.session3.PushEvent
import navigation2.Destination
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import app.filter.label.TextState
import app.logging.TelemetryController
import market.MarketFilterActions
import app.market.MarketTab
import app.market.MarketRouter
import app.menu.FloatingMenuItem
import analytics3.AnalyticsEvents
import app.deposit.SellSource
import app.mvi2.Analytics
import app.mvi2.BaseViewModel
import home.Home2ViewEvent
import home.OpenItemFilterHolder
import home.OpenTargets
import home.OpenTwoFactorAuth
import home.ScrollToPage
import home.ShowError
import home.ShowTrustpilot
import home.ShowNotificationPermissionRequest
import home.LaunchReviewFlow
import home.ShowNotification
import home.ShowReviewNumericMark
import home.ShowReviewStarsMark
import home.ShowReviewYesNoMark
import home.OpenDeposit
import home.OpenEmail
import home.OpenEmailVerification
import home.OpenHistoryEvent
import home.OpenTargetSearch
import home.OpenUrl
import home.OpenPrivacyPolicy
import home.OpenSignIn
import home.OpenSignUp
import home.OpenTermsOfUse
import auth2.LoggedOutActionListener
import navigation.HomeNavigation
import app.navigation3.NavigationView
import com.garvetor.dmarketmobile.presentation.fragment.account.AccountNavigator
import app.prompt.NotificationsPromptManager
import app.review2.ReviewAction
import app.resources3.ResourceIds
import app.resources3.ResourceIds2
import app.review.ReviewConfigProvider
import sections.Section
import analytics.event.AnalyticsProvider
import app.history.state.MyItemsTab
import app.util.isTrue
import app.util.launchInScope
import app.util.orDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The four leading constructor arguments only feed the navigateToDestination call in init, and
 * privacyConsent only feeds the consent check. None of them is kept as a property, so nothing
 * later in the class can read them again.
 */
class MarketHomeViewModel(
    destination: String?,
    gameId: String?,
    title: String?,
    listOptions: ListOptions?,
    private val interactor: BaseExchangeViewModel,
    private val analytics: EventRouter,
    private val reviewConfigHolder: ReviewConfigProvider,
    private val remoteConfig: RemoteConfig,
    private val notificationsPromptManager: NotificationsPromptManager,
    privacyConsent: ConsentChecker
) : BaseViewModel<Home2ViewState, Home2ViewEvent>(),
    HomeNavigation,
    AccountNavigator,
    MarketFilterActions,
    ExchangeView,
    Analytics,
    LoggedOutActionListener,
    MarketRouter,
    NavigationView {

    companion object {
        /**
         * Title shown under the user tab while no USD balance is known. The initial state and
         * onBalanceChanged both fall back to this one shared value.
         */
        private val defaultState = TextState.StringRes(
            ResourceIds2.bottomNavUserTitleDefault
        )
    }

    /**
     * Holds the job launched by the most recent screen selection in changeScreen. Each new
     * selection cancels it before replacing it, and loadSection sets it back to null when it
     * completes.
     */
    internal var loadJob: Job? = null
    /**
     * Set from the user's isSoftBanned flag in onUserChanged, and false when there is no user.
     * While it is true, openBuy, openOfferSelection, openTargetSelection, openTargetSearch,
     * openMarketExchange and several menu items post RestrictedAction instead of proceeding.
     */
    private var isRestricted = false
    private val initialScreen = Section.MARKET_ITEMS
    /**
     * Starts at MARKET_ITEMS and is what changeScreen compares against, what saveState writes and
     * what restoreState reads back. Callers work out sectionChanged from it before calling
     * changeScreen, because changeScreen overwrites it.
     */
    internal var currentScreen = initialScreen

    /**
     * Receives screen destinations and cache events. It is a list, so adding the same listener
     * twice delivers every event to it twice, and removeListener then drops only one copy.
     */
    private val listeners = arrayListOf<ExchangeView.ActionListener>()
    /**
     * Holds the last count and item flags that showOffer reported for each category key. A
     * category reads as selected only when its count is non-zero, and an absent key counts as
     * zero. Entries are written only by showOffer.
     */
    private val selectedItems = mutableMapOf<ItemCategory, SelectedItemsState>()
    /**
     * Categories reported through showItem with isRequired = true. Whether the set is empty
     * decides if notifySelectionChanged schedules a reset at all, and finishSelectionNotify clears
     * the whole set after notifying listeners.
     */
    private val selectedContentTypes = mutableSetOf<ItemCategory>()

    // Debounces switching to a newly selected home screen.
    private val debounceRefresh = debounce(viewModelScope, 100L)

    // Gates the menu actions that need a signed-in user with a confirmed e-mail.
    internal var userState: AuthState? by Delegates.observable<AuthState?>(null) { _, oldValue, newValue ->
        onUserStateChanged(oldValue, newValue)
    }

    /**
     * One category's selection as reported by showOffer. count gates every menu action that needs
     * a selection. hasPelveVex routes target and offer edits, removals and deactivation through
     * showPelveVex first. hasP2pItem and hasDmItems together pick the sell screen type.
     */
    private data class SelectedItemsState(
        val count: Long,
        val hasPelveVex: Boolean,
        val hasDmItems: Boolean,
        val hasP2pItem: Boolean
    )

    /**
     * Properties are initialized in declaration order, so debounceSelect, declared below this
     * block, is still unset while the block runs. The initial navigation never reaches it because
     * selectedContentTypes starts empty. The state is set first so that every copy-based update
     * from the observers finds a non-null value.
     */
    init {
        viewState().setValue(
            Home2ViewState(
                isLoadingShown = false,
                notificationsCount = 0,
                userBottomNavIconUrl = null,
                userBottomNavTitleTextState = defaultState
            )
        )

        launchInScope {
            checkConsent(privacyConsent)
        }
        // The notification permission prompt is offered when the prompt manager asks for it on a section's selection.
        launchInScope {
            notificationsPromptManager.promptRequests.collect { viewEvents().setValue(ShowNotificationPermissionRequest) }
        }

        /**
         * Auth state feeds the observable userState, whose change callback may post e-mail
         * verification or UserAuthorizedEvent. User, balance and push updates edit copies of the
         * view state. Deep links and screen commands both end in navigateToDestination.
         */
        interactor.observeUserAlerts(
            scope = viewModelScope,
            observer = { onAuthStateChanged(it) }
        )
        interactor.observeUserFlags(
            scope = viewModelScope,
            observer = { onUserChanged(it) }
        )
        interactor.observeUserEvents(
            scope = viewModelScope,
            observer = { onBalanceChanged(it) }
        )
        interactor.observePushNotifications(
            scope = viewModelScope,
            observer = { onPushNotification(it) }
        )
        interactor.observeDeepLinks(
            scope = viewModelScope,
            observer = { handleDeepLink(it) }
        )
        interactor.observeScreenCommands(
            scope = viewModelScope,
            observer = { handleHomeCommand(it) }
        )
        interactor.observeReviews(
            scope = viewModelScope,
            observer = { onReviewAction(it) }
        )

        /**
         * Only a non-empty destination navigates; null or empty leaves MARKET_ITEMS current and
         * sends nothing. A destination that maps to MARKET_ITEMS, such as the all-items one, only
         * notifies listeners and may open the filtered list, because changeScreen returns when the
         * section is unchanged.
         */
        if (!destination.isNullOrEmpty()) {
            navigateToDestination(destination, gameId, title, listOptions)
        }
    }

    // Debounces the reset of the item selection.
    private val debounceSelect = debounce(viewModelScope, 100L)

    /**
     * Posts SetVisible with the flag, then sends a fresh SaveSignUpCache to every listener.
     * setInteractive follows the same two steps with SetBiometricEnabled instead.
     */
    override fun setRefreshing(refreshing: Boolean) {
        viewEvents().setValue(SetVisible(refreshing))
        val event = SaveSignUpCache()
        listeners.forEach { it.onAction(event) }
    }

    /**
     * Called only from navigateToDestination, and only when the destination has a filter holder
     * type and gameId is non-empty. The interactor receives viewModelScope to run the load in.
     */
    private fun openFilteredList(
        filterHolderType: FilterHolderType,
        gameId: String,
        title: String?,
        listOptions: ListOptions?
    ) {
        interactor.loadFilteredItems(filterHolderType, gameId, title, listOptions, viewModelScope)
    }

    /**
     * openTargetsScreen and onTargetsClick both post the shared OpenTargets object. Neither checks
     * the restriction or e-mail state, unlike openTargetSearch further down.
     */
    override fun openTargetsScreen() = viewEvents().setValue(OpenTargets)

    override fun onTargetsClick() = viewEvents().setValue(OpenTargets)

    /**
     * Clears the selection and names the ALL_ITEMS market tab to listeners. openHome,
     * navigateBack, closeWizard and openMarket all forward here.
     */
    override fun showMarketAll() = showMarketItems(clearSelection = true)

    override fun addListener(listener: ExchangeView.ActionListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: ExchangeView.ActionListener) {
        listeners.remove(listener)
    }

    /**
     * sectionChanged is computed before changeScreen runs, because changeScreen overwrites
     * currentScreen. Coming from MARKET_ITEMS it is true. When USER_ITEMS is already current it is
     * false: the listeners switch to the ITEMS tab, and changeScreen returns without scrolling.
     */
    private fun showUserItems(clearSelection: Boolean, refreshIfVisible: Boolean = true) {
        TelemetryController.instance.logger.d(null)
        val sectionChanged = currentScreen != Section.USER_ITEMS
        notifyListeners(ScreenToggleDestination(MyItemsTab.ITEMS, sectionChanged))
        changeScreen(Section.USER_ITEMS, clearSelection, refreshIfVisible)
    }

    /**
     * Clears the selection and names the ITEMS tab; openOffers also forwards here.
     */
    override fun openMyItems() = showUserItems(clearSelection = true)

    /**
     * The steps run in a fixed order: the early return for an unchanged section, then
     * currentScreen and ScrollToPage, then the optional selection reset, then the prompt-manager
     * job. currentScreen changes at once while the job may wait for the debounce, so code running
     * in between already sees the new section. For example, a switch to USER_ITEMS followed by one
     * to TRANSACTIONS_HISTORY sends two ScrollToPage events, and each selection that runs cancels
     * whatever loadJob held before launching its own.
     */
    private fun changeScreen(
        newHomeScreenItem: Section,
        clearSelection: Boolean,
        refreshIfVisible: Boolean = true,
        debounced: Boolean = true
    ) {
        // An unchanged section returns before any event, so repeating the current section does not
        // scroll, reset the selection or start a job. Any listener notification the caller sent
        // has already gone out by then.
        if (currentScreen == newHomeScreenItem) return
        TelemetryController.instance.logger.d(newHomeScreenItem.name)
        currentScreen = newHomeScreenItem
        viewEvents().setValue(ScrollToPage(newHomeScreenItem))

        // Computed once and used for both the selection reset and the prompt manager, so both see
        // the same visibility. Fragment results pass refreshIfVisible = false, which makes it
        // false whatever the view's state.
        val refresh = refreshIfVisible && isViewVisible()
        // This only schedules the reset; notifySelectionChanged does nothing when no category is
        // recorded.
        if (clearSelection) {
            notifySelectionChanged(refresh)
        }

        // Cancelling the previous job before assigning the new one keeps at most one
        // prompt-manager selection running. The lambda captures newHomeScreenItem and refresh
        // rather than reading currentScreen, so a later switch cannot change what this run
        // reports.
        val selectNewScreen = {
            loadJob?.cancel()
            loadJob = launchInScope {
                notificationsPromptManager.onHomeScreenSelected(newHomeScreenItem, refresh)
            }
        }
        // Debounced calls go through debounceRefresh (100 ms). onBottomNavigationItemSelected and fragment results
        // pass debounced = false and select the screen at once.
        if (debounced) {
            debounceRefresh { selectNewScreen() }
        } else {
            selectNewScreen()
        }
    }

    /**
     * A null options argument becomes a default HistoryOptions for the history tab, while
     * openP2PTransactions always passes null. Both use TRANSACTIONS_HISTORY, so moving between
     * these two tabs reports sectionChanged = false and changeScreen returns without scrolling.
     */
    override fun openHistory(options: HistoryOptions?) {
        val sectionChanged = currentScreen != Section.TRANSACTIONS_HISTORY
        notifyListeners(HistoryTransactionsDestination(TransactionsScreen.HISTORY, options ?: HistoryOptions(), sectionChanged))
        changeScreen(Section.TRANSACTIONS_HISTORY, clearSelection = true)
    }

    override fun openP2PTransactions() {
        val sectionChanged = currentScreen != Section.TRANSACTIONS_HISTORY
        notifyListeners(HistoryTransactionsDestination(TransactionsScreen.P2P_TRANSACTIONS, null, sectionChanged))
        changeScreen(Section.TRANSACTIONS_HISTORY, clearSelection = true)
    }

    /**
     * The settings, about, portfolio and support pairs each post the same event from two entry
     * points. OpenAbout and OpenPortfolio reuse one shared instance, while the other routes build
     * a new event object on every call.
     */
    override fun openSettings() = viewEvents().setValue(OpenSettings())

    override fun onSettingsClick() = viewEvents().setValue(OpenSettings())

    override fun openAbout() = viewEvents().setValue(OpenAbout.instance)

    override fun onAboutClick() = viewEvents().setValue(OpenAbout.instance)

    override fun openPortfolio() = viewEvents().setValue(OpenPortfolio.instance)

    override fun onPortfolioClick() = viewEvents().setValue(OpenPortfolio.instance)

    /**
     * These plain routes post their event with no auth, e-mail or restriction check. openDeposit
     * and openTwoFactorSettings post shared objects from the home package rather than new
     * instances.
     */
    override fun openFaq() = viewEvents().setValue(OpenFaq())

    override fun openNotifications() = viewEvents().setValue(OpenNotifications())

    override fun openProfile() = viewEvents().setValue(OpenProfile())

    override fun openCart() = viewEvents().setValue(OpenCart())

    override fun openOrders() = viewEvents().setValue(OpenOrders())

    override fun openReferral() = viewEvents().setValue(OpenReferral())

    override fun openLogin() = viewEvents().setValue(OpenLogin())

    override fun openSupport() = viewEvents().setValue(OpenSupport())

    override fun onSupportClick() = viewEvents().setValue(OpenSupport())

    override fun openSecurity() = viewEvents().setValue(OpenSecurity())

    override fun openWallet() = viewEvents().setValue(OpenWallet())

    override fun openCoupons() = viewEvents().setValue(OpenPromoCodes())

    override fun openNews() = viewEvents().setValue(OpenNews())

    override fun openCurrencySettings() = viewEvents().setValue(OpenCurrencySettings())

    override fun openLanguageSettings() = viewEvents().setValue(OpenLanguageSettings())

    override fun openDeposit() = viewEvents().setValue(OpenDeposit)

    override fun openNotificationSettings() = viewEvents().setValue(OpenNotificationSettings())

    override fun openTwoFactorSettings() = viewEvents().setValue(OpenTwoFactorAuth)

    override fun openSteamSettings() = viewEvents().setValue(OpenSteamSettings())

    override fun onSteamSettingsClick() = viewEvents().setValue(OpenSteamSettings())

    // The rows of the profile tab (presentation.fragment.account.AccountFragment); openChangeUsername,
    // openFaq, openSecurity, openNotificationSettings and openTerms serve it too.
    override fun openLanguage() = openLanguageSettings()

    /**
     * Goes through showScreen, so the account tab and the change-password route post the same
     * ChangePasswordScreenEvent.
     */
    override fun openChangePassword(screenType: ChangePasswordScreenType) = showScreen(screenType)

    override fun openCurrency() = openCurrencySettings()

    override fun openHelp() = openSupport()

    override fun openDeleteAccount() = viewEvents().setValue(OpenDeleteAccount())

    /**
     * The account rows from here down only forward to other routes. Because of that,
     * openPaymentMethods and openBilling inherit the auth and e-mail branching of openPayments,
     * and openSessions and openPhone both land on the security screen.
     */
    override fun openBalance() = openWallet()

    override fun openTradeLink() = openSteamSettings()

    override fun openPaymentMethods() = openPayments()

    override fun openTwoFactor() = openTwoFactorSettings()

    override fun openApiKeys() = viewEvents().setValue(OpenP2PSettings())

    override fun openSessions() = openSecurity()

    override fun openCookies() = openPrivacyPolicy()

    override fun openPhone() = openSecurity()

    override fun openBilling() = openPayments()

    override fun openPrivacy() = openPrivacyPolicy()

    override fun openAddress() = openSettings()

    /**
     * Forwards the address to openAddEmailVerification, so changing an e-mail posts the same
     * OpenEmailVerification event as adding one.
     */
    override fun openChangeEmail(email: String) = openAddEmailVerification(email)

    override fun openPublicKey() = openSettings()

    /**
     * The loading flag is raised before the call and cleared in onCompletion, so it is reset after
     * both success and error.
     */
    private fun removeSelectedOffers() {
        viewEvents().setValue(CloseFloatingMenu())
        val currentState = viewState()
        val stateValue = currentState.value
        if (stateValue != null) {
            // The state is set in init, so this null check only guards the copy; the same guard
            // repeats in every bulk action and in every onCompletion.
            currentState.setValue(stateValue.copy(isLoadingShown = true))
        }

        interactor.launchUsdRate(
            scope = viewModelScope,
            asyncHandler = ResultHandler(
                onSuccess = { result ->
                    result as OffersActionResult
                    TelemetryController.instance.logger.d("Got remove offers result: $result")
                    if (result.successItemsList.isEmpty() || result.failItemsList.isNotEmpty()) {
                        // Reached when nothing succeeded or anything failed. For example, 3 offers
                        // removed with 1 failure still shows only the generic error, with no
                        // per-item message.
                        viewEvents().setValue(ShowError(ResourceIds2.errorSomethingWentWrong))
                    } else {
                        TelemetryController.instance.logger.d(
                            "Selected user offers were removed successfully"
                        )
                    }
                },
                onError = { throwable: Throwable ->
                    TelemetryController.instance.logger.e(
                        throwable,
                        "Cannot remove selected user offers"
                    )
                    viewEvents().setValue(ShowError(ResourceIds2.errorSomethingWentWrong))
                },
                onCompletion = {
                    val iState = viewState()
                    val value = iState.value
                    if (value != null) {
                        iState.setValue(value.copy(isLoadingShown = false))
                    }
                }
            )
        )
    }

    /**
     * Uses the same loading-flag pattern as removeSelectedOffers. It is reached directly from
     * TARGET_REMOVE, or when the PelveVex screen returns deal_in_progress_targets_remove. With 2
     * targets removed and 1 locked failure, the result is errorTargetsLockedRemove. With 2 removed
     * and 1 other failure, the result is the generic error.
     */
    private fun removeSelectedTargets() {
        viewEvents().setValue(CloseFloatingMenu())
        val currentState = viewState()
        val stateValue = currentState.value
        if (stateValue != null) {
            currentState.setValue(stateValue.copy(isLoadingShown = true))
        }

        interactor.launchRates(
            scope = viewModelScope,
            asyncHandler = ResultHandler(
                onSuccess = { result ->
                    result as TargetListActionResult
                    TelemetryController.instance.logger.d("Got remove targets result: $result")
                    if (result.successTargetIdList.isEmpty() || result.failedTargetActionErrorList.isNotEmpty()) {
                        // any scans the whole failure list, so one TARGET_LOCKED entry among other
                        // errors is enough to pick the locked message.
                        val isTargetLocked = result.failedTargetActionErrorList.any { it.errorType == OrderError.TARGET_LOCKED }
                        viewEvents().setValue(
                            ShowError(
                                if (isTargetLocked) ResourceIds2.errorTargetsLockedRemove
                                else ResourceIds2.errorSomethingWentWrong
                            )
                        )
                    } else {
                        TelemetryController.instance.logger.d(
                            "Selected user targets were removed successfully"
                        )
                    }
                },
                onError = { throwable: Throwable ->
                    TelemetryController.instance.logger.e(
                        throwable,
                        "Cannot remove selected user targets"
                    )
                    viewEvents().setValue(ShowError(ResourceIds2.errorSomethingWentWrong))
                },
                onCompletion = {
                    val iState = viewState()
                    val value = iState.value
                    if (value != null) {
                        iState.setValue(value.copy(isLoadingShown = false))
                    }
                }
            )
        )
    }

    /**
     * Reached from TARGET_SET_ACTIVE after the e-mail and restriction checks, with no PelveVex
     * step in front. Failures are handled as in removeSelectedTargets, except that a
     * BALANCE_INSUFFICIENT_FUNDS entry anywhere in the failure list picks errorInsufficientFunds.
     */
    private fun activateSelectedTargets() {
        viewEvents().setValue(CloseFloatingMenu())
        val currentState = viewState()
        val stateValue = currentState.value
        if (stateValue != null) {
            currentState.setValue(stateValue.copy(isLoadingShown = true))
        }

        interactor.launchTradeCount(
            scope = viewModelScope,
            asyncHandler = ResultHandler(
                onSuccess = { result ->
                    result as TargetListActionResult
                    TelemetryController.instance.logger.d("Got activate targets result: $result")
                    if (result.successTargetIdList.isEmpty() || result.failedTargetActionErrorList.isNotEmpty()) {
                        val hasInsufficientFunds = result.failedTargetActionErrorList.any {
                            it.errorType == OrderError.BALANCE_INSUFFICIENT_FUNDS
                        }
                        viewEvents().setValue(
                            ShowError(
                                if (hasInsufficientFunds) ResourceIds2.errorInsufficientFunds
                                else ResourceIds2.errorSomethingWentWrong
                            )
                        )
                    } else {
                        TelemetryController.instance.logger.d(
                            "Selected user targets were activated successfully"
                        )
                    }
                },
                onError = { throwable: Throwable ->
                    TelemetryController.instance.logger.e(
                        throwable,
                        "Cannot activate selected user targets"
                    )
                    viewEvents().setValue(ShowError(ResourceIds2.errorSomethingWentWrong))
                },
                onCompletion = {
                    val iState = viewState()
                    val value = iState.value
                    if (value != null) {
                        iState.setValue(value.copy(isLoadingShown = false))
                    }
                }
            )
        )
    }

    /**
     * Reached from TARGET_SET_INACTIVE, or when the PelveVex screen returns
     * deal_in_progress_targets_set_inactive. A TARGET_LOCKED failure picks
     * errorTargetsLockedDeactivate, and any other failure picks the generic error.
     */
    private fun deactivateSelectedTargets() {
        viewEvents().setValue(CloseFloatingMenu())
        val currentState = viewState()
        val stateValue = currentState.value
        if (stateValue != null) {
            currentState.setValue(stateValue.copy(isLoadingShown = true))
        }

        interactor.launchItems(
            scope = viewModelScope,
            asyncHandler = ResultHandler(
                onSuccess = { result ->
                    result as TargetListActionResult
                    TelemetryController.instance.logger.d("Got deactivate targets result: $result")
                    if (result.successTargetIdList.isEmpty() || result.failedTargetActionErrorList.isNotEmpty()) {
                        val isTargetLocked = result.failedTargetActionErrorList.any { it.errorType == OrderError.TARGET_LOCKED }
                        viewEvents().setValue(
                            ShowError(
                                if (isTargetLocked) ResourceIds2.errorTargetsLockedDeactivate
                                else ResourceIds2.errorSomethingWentWrong
                            )
                        )
                    } else {
                        TelemetryController.instance.logger.d(
                            "Selected user targets were deactivated successfully"
                        )
                    }
                },
                onError = { throwable: Throwable ->
                    TelemetryController.instance.logger.e(
                        throwable,
                        "Cannot deactivate selected user targets"
                    )
                    viewEvents().setValue(ShowError(ResourceIds2.errorSomethingWentWrong))
                },
                onCompletion = {
                    val iState = viewState()
                    val value = iState.value
                    if (value != null) {
                        iState.setValue(value.copy(isLoadingShown = false))
                    }
                }
            )
        )
    }

    /**
     * Reached only from the market TARGET menu item. The success value is the current target
     * count, which is compared with interactor.getTargetsLimit(). The selection is read from the
     * MARKET_ITEM key directly, without the parent mapping.
     */
    private fun fetchMarketGameTargetCount() {
        viewEvents().setValue(CloseFloatingMenu())
        val currentState = viewState()
        val stateValue = currentState.value
        if (stateValue != null) {
            currentState.setValue(stateValue.copy(isLoadingShown = true))
        }

        interactor.launchBalance(
            scope = viewModelScope,
            asyncHandler = ResultHandler(
                onSuccess = { targetCount ->
                    targetCount as Long
                    TelemetryController.instance.logger.d("Got market game target count: $targetCount")
                    val targetsLimit = interactor.getTargetsLimit()
                    val selectedCount = selectedItems[ItemCategory.MARKET_ITEM]?.count
                    val itemsCount = selectedCount.orDefault(1L)
                    if (targetCount >= targetsLimit) {
                        // The limit check comes first, so a full quota blocks creation whatever is
                        // selected. With a limit of 10, a count of 10 gives
                        // ShowTargetsLimitReached even when 3 items are selected.
                        viewEvents().setValue(ShowTargetsLimitReached(targetsLimit, itemsCount))
                    } else if (selectedCount != null && selectedCount != 0L) {
                        // Reached only for a non-zero selection below the limit, for example 3
                        // targets, a limit of 10 and 2 items selected. The redesign flag then
                        // chooses between the event that carries both counts and the older one
                        // that carries none.
                        if (remoteConfig.isEnabled(RemoteConfigKey.TARGET_REDESIGN_ENABLED)) {
                            viewEvents().setValue(OpenCreateTargetsRedesign(itemsCount, targetCount))
                        } else {
                            viewEvents().setValue(OpenCreateTargets())
                        }
                    } else {
                        // Below the limit, a missing entry or a zero count opens target search
                        // instead of target creation.
                        viewEvents().setValue(OpenTargetSearch)
                    }
                },
                onError = { throwable: Throwable ->
                    TelemetryController.instance.logger.e(
                        throwable,
                        "Cannot get market game target count"
                    )
                    viewEvents().setValue(ShowError(ResourceIds2.errorSomethingWentWrong))
                },
                onCompletion = {
                    val iState = viewState()
                    val value = iState.value
                    if (value != null) {
                        iState.setValue(value.copy(isLoadingShown = false))
                    }
                }
            )
        )
    }

    /**
     * Reached from WITHDRAW only with a non-zero user-item selection and isRestricted false. It
     * uses the same loading-flag pattern as the bulk calls, so a failed lookup shows the generic
     * error and still clears the flag.
     */
    private fun checkWithdrawGameLink() {
        viewEvents().setValue(CloseFloatingMenu())
        val currentState = viewState()
        val stateValue = currentState.value
        if (stateValue != null) {
            currentState.setValue(stateValue.copy(isLoadingShown = true))
        }

        interactor.launchSignInProvider(
            scope = viewModelScope,
            asyncHandler = ResultHandler(
                onSuccess = { provider ->
                    provider as SignInProvider?
                    TelemetryController.instance.logger.d("signInProvider = ${provider?.name}")
                    // A provider is the one the user still has to link; without one the withdrawal
                    // opens at once.
                    if (provider != null) {
                        viewEvents().setValue(SignInProviderSelectedEvent(provider))
                    } else {
                        viewEvents().setValue(OpenWithdraw())
                    }
                },
                onError = { throwable: Throwable ->
                    TelemetryController.instance.logger.e(
                        throwable,
                        "Cannot check withdraw item game link state"
                    )
                    viewEvents().setValue(ShowError(ResourceIds2.errorSomethingWentWrong))
                },
                onCompletion = {
                    val iState = viewState()
                    val value = iState.value
                    if (value != null) {
                        iState.setValue(value.copy(isLoadingShown = false))
                    }
                }
            )
        )
    }

    /**
     * Callers pass TARGETS for target actions and OFFERS for offer actions. The five action
     * strings they use are exactly the five cases handled under pelveVexDestination in
     * onFragmentResult.
     */
    private fun showPelveVex(type: PelveVexScreenType, action: String) {
        // The action string goes to the deal-in-progress screen and comes back in its result under
        // the same key. It must match one of the cases handled for pelveVexDestination, or
        // that result only logs a warning.
        viewEvents().setValue(PelveVexResultDestination(type, bundleOf("deal_in_progress_action" to action)))
    }

    /**
     * userState is a delegated var, so Kotlin cannot smart-cast it. Copying it into a local and
     * passing that to the handlers is what lets branches such as AuthState.EmailNotConfirmed read
     * its email. Market, DM and P2P market items share one handler. EXCHANGE, and any menu item a
     * handler does not list, throws IllegalStateException.
     */
    override fun showDialog(
        contentType: ItemCategory,
        floatingMenuItem: FloatingMenuItem
    ) {
        val userState = userState
        when (contentType) {
            ItemCategory.USER_TARGET -> handleTargetMenu(userState, contentType, floatingMenuItem)
            ItemCategory.USER_OFFER -> handleOfferMenu(userState, contentType, floatingMenuItem)
            ItemCategory.USER_ITEM -> handleUserItemMenu(userState, contentType, floatingMenuItem)
            ItemCategory.MARKET_ITEM,
            ItemCategory.DM_MARKET_ITEM,
            ItemCategory.P2P_MARKET_ITEM -> handleMarketItemMenu(userState, contentType, floatingMenuItem)
            ItemCategory.FAVORITE_ITEMS -> handleFavoriteItemMenu(userState, contentType, floatingMenuItem)
            ItemCategory.EXCHANGE_USER_ITEM -> handleExchangeUserItemMenu(userState, contentType, floatingMenuItem)
            ItemCategory.EXCHANGE_MARKET_ITEM -> handleExchangeMarketItemMenu(userState, contentType, floatingMenuItem)
            ItemCategory.EXCHANGE -> throw IllegalStateException("Unsupported action")
        }
    }

    /**
     * true only records the category. false schedules a reset of everything recorded, so hiding
     * one category also clears the others once the debounce fires.
     */
    override fun showItem(contentType: ItemCategory, isRequired: Boolean) {
        if (isRequired) {
            selectedContentTypes.add(contentType)
        } else {
            notifySelectionChanged()
        }
    }

    // Returns whether there was a selection to reset.
    private fun notifySelectionChanged(needRefresh: Boolean = true): Boolean {
        val isNotEmpty = selectedContentTypes.isNotEmpty()
        if (isNotEmpty) {
            // Visibility is read now, not when the debounce fires. changeScreen passes its refresh
            // value, which is false for fragment results, so forced ends up false there and
            // setInteractive(false) follows.
            val forced = needRefresh && isViewVisible()
            debounceSelect { finishSelectionNotify(forced) }
        }
        return isNotEmpty
    }

    /**
     * The order is: interactive flag, then listeners, then the set is cleared. Listeners therefore
     * see ClearSignUpCache while the old content types are still recorded.
     */
    private fun finishSelectionNotify(forced: Boolean) {
        setInteractive(forced)
        notifyListeners(ClearSignUpCache())
        selectedContentTypes.clear()
    }

    override fun setInteractive(isInteractive: Boolean) {
        viewEvents().setValue(SetBiometricEnabled(isInteractive))
        val event = SaveSignUpCache()
        listeners.forEach { it.onAction(event) }
    }

    // Clearing the items resets the selection, as a false showItem does.
    override fun clearItems() {
        notifySelectionChanged()
    }

    /**
     * Delivers to listeners in the order they were added. Every screen destination in this class
     * goes through here, while the cache events from setRefreshing and setInteractive use their
     * own loops.
     */
    fun notifyListeners(event: ScreenDestination) {
        listeners.forEach { it.onAction(event) }
    }

    /**
     * Returns true when a selection existed and a reset has been scheduled, and false when nothing
     * was selected. Either way it returns before the debounced reset runs.
     */
    fun canClose(): Boolean = notifySelectionChanged()

    override fun showOffer(
        contentType: ItemCategory,
        count: Long,
        hasPelveVex: Boolean,
        hasDmItems: Boolean,
        hasP2pItem: Boolean
    ) {
        // The entry is stored under the parent category when one exists, otherwise under
        // contentType. A later call for the same key replaces the earlier entry. Menu handlers
        // must look entries up with the same mapping, as selectionKey does.
        selectedItems[contentType.getParent() ?: contentType] = SelectedItemsState(
            count = count,
            hasPelveVex = hasPelveVex,
            hasDmItems = hasDmItems,
            hasP2pItem = hasP2pItem
        )
    }

    /**
     * Sends no listener destination, only the section switch, and skips the debounce. openTrade
     * also uses this path for EXCHANGE.
     */
    fun onBottomNavigationItemSelected(item: Section) {
        TelemetryController.instance.logger.d(item.name)
        changeScreen(item, clearSelection = true, debounced = false)
    }

    /**
     * Mirrors showUserItems for the ALL_ITEMS market tab. Its only caller, showMarketAll, always
     * clears the selection.
     */
    private fun showMarketItems(clearSelection: Boolean, refreshIfVisible: Boolean = true) {
        TelemetryController.instance.logger.d(null)
        val sectionChanged = currentScreen != Section.MARKET_ITEMS
        notifyListeners(ScreenFlagDestination(MarketTab.ALL_ITEMS, sectionChanged))
        changeScreen(Section.MARKET_ITEMS, clearSelection, refreshIfVisible)
    }

    override fun showScreen(changePasswordScreenType: ChangePasswordScreenType) {
        viewEvents().setValue(ChangePasswordScreenEvent(changePasswordScreenType))
    }

    override fun openUrl(url: String) {
        viewEvents().setValue(OpenUrl(url))
    }

    /**
     * openFilters, showFilters, onFiltersClick, openFiltersScreen and updateFilters all post
     * FilterHolderOpenedDestination. The four sort entries below and updateGameFilters post
     * FilterHolderSelectedDestination.
     */
    override fun openFilters(filtersHolderType: FilterHolderType) {
        viewEvents().setValue(FilterHolderOpenedDestination(filtersHolderType))
    }

    override fun showFilters(filtersHolderType: FilterHolderType) {
        viewEvents().setValue(FilterHolderOpenedDestination(filtersHolderType))
    }

    override fun onFiltersClick(filtersHolderType: FilterHolderType) {
        viewEvents().setValue(FilterHolderOpenedDestination(filtersHolderType))
    }

    override fun openFiltersScreen(filtersHolderType: FilterHolderType) {
        viewEvents().setValue(FilterHolderOpenedDestination(filtersHolderType))
    }

    override fun openSort(filtersHolderType: FilterHolderType) {
        viewEvents().setValue(FilterHolderSelectedDestination(filtersHolderType))
    }

    override fun showSort(filtersHolderType: FilterHolderType) {
        viewEvents().setValue(FilterHolderSelectedDestination(filtersHolderType))
    }

    override fun onSortClick(filtersHolderType: FilterHolderType) {
        viewEvents().setValue(FilterHolderSelectedDestination(filtersHolderType))
    }

    override fun openSortScreen(filtersHolderType: FilterHolderType) {
        viewEvents().setValue(FilterHolderSelectedDestination(filtersHolderType))
    }

    /**
     * A null or LoggedOut state gets OpenHelp instead of payments. Otherwise a missing e-mail
     * opens e-mail entry, an unconfirmed e-mail opens verification with that address, and any
     * other signed-in state opens payments. isRestricted is not consulted here.
     */
    override fun openPayments() {
        val userState = userState
        if (userState != null && userState != AuthState.LoggedOut) {
            when (userState) {
                is AuthState.EmailNotAdded -> viewEvents().setValue(OpenEmail)
                is AuthState.EmailNotConfirmed -> viewEvents().setValue(
                    OpenEmailVerification(userState.email)
                )
                else -> viewEvents().setValue(OpenPayments.instance)
            }
        } else {
            viewEvents().setValue(OpenHelp())
        }
    }

    /**
     * The source argument is not used. Every caller lands on the payments event directly, without
     * the auth branching of openPayments.
     */
    override fun openAddFunds(source: Source) {
        viewEvents().setValue(OpenPayments.instance)
    }

    /**
     * Each known destination notifies listeners with sectionChanged fixed at true and picks the
     * Section. For market and user-item tabs it also picks the tab's filter holder type. The
     * verification and history destinations have no filter type, so their gameId is ignored. An
     * unknown string keeps currentScreen, and changeScreen then returns at once. For example, the
     * DM-items destination with a non-empty gameId notifies ScreenFlagDestination(DM_ITEMS, true),
     * loads the filtered list and switches to MARKET_ITEMS.
     */
    private fun navigateToDestination(
        destination: String,
        gameId: String? = null,
        title: String? = null,
        listOptions: ListOptions? = null
    ) {
        TelemetryController.instance.logger.d(destination)
        val newScreen: Section
        var optionsType: FilterHolderType? = null
        when (destination) {
            "navigation_destination_user_items" -> {
                val option = MyItemsTab.ITEMS
                notifyListeners(ScreenToggleDestination(option, true))
                newScreen = Section.USER_ITEMS
                optionsType = option.filterHolderType
            }
            "navigation_destination_verification" -> {
                // The verification tab opens under TRANSACTIONS_HISTORY with null options, as the
                // history and P2P destinations below do.
                notifyListeners(HistoryTransactionsDestination(TransactionsScreen.VERIFICATION, null, true))
                newScreen = Section.TRANSACTIONS_HISTORY
            }
            "navigation_destination_market_dm_items" -> {
                val option = MarketTab.DM_ITEMS
                notifyListeners(ScreenFlagDestination(option, true))
                newScreen = Section.MARKET_ITEMS
                optionsType = option.filterHolderType
            }
            "navigation_destination_history" -> {
                notifyListeners(HistoryTransactionsDestination(TransactionsScreen.HISTORY, null, true))
                newScreen = Section.TRANSACTIONS_HISTORY
            }
            "navigation_destination_user_offers" -> {
                val option = MyItemsTab.OFFERS
                notifyListeners(ScreenToggleDestination(option, true))
                newScreen = Section.USER_ITEMS
                optionsType = option.filterHolderType
            }
            "navigation_destination_history_p2p_transactions" -> {
                notifyListeners(HistoryTransactionsDestination(TransactionsScreen.P2P_TRANSACTIONS, null, true))
                newScreen = Section.TRANSACTIONS_HISTORY
            }
            "navigation_destination_market_p2p_items" -> {
                val option = MarketTab.P2P_ITEMS
                notifyListeners(ScreenFlagDestination(option, true))
                newScreen = Section.MARKET_ITEMS
                optionsType = option.filterHolderType
            }
            "navigation_destination_market_all_items" -> {
                val option = MarketTab.ALL_ITEMS
                notifyListeners(ScreenFlagDestination(option, true))
                newScreen = Section.MARKET_ITEMS
                optionsType = option.filterHolderType
            }
            else -> newScreen = currentScreen
        }

        // The filtered list loads before the section switch, and it also loads when that section
        // is already current.
        if (optionsType != null && !gameId.isNullOrEmpty()) {
            openFilteredList(optionsType, gameId, title, listOptions)
        }
        changeScreen(newScreen, clearSelection = true)
    }

    /**
     * A Home link with a null or empty gameId is dropped whatever its destination, and Home
     * destinations other than the three market ones are ignored. Notification links carry no game,
     * so they only switch history tabs. Other Destination types do nothing here.
     */
    private fun handleDeepLink(deepLink: Destination) {
        when (deepLink) {
            is Destination.Home -> {
                if (deepLink.gameId.isNullOrEmpty()) return
                when (deepLink.destination) {
                    "dm" -> navigateToDestination(
                        "navigation_destination_market_dm_items",
                        deepLink.gameId,
                        deepLink.title,
                        deepLink.listOptions
                    )
                    "all" -> navigateToDestination(
                        "navigation_destination_market_all_items",
                        deepLink.gameId,
                        deepLink.title,
                        deepLink.listOptions
                    )
                    "f2f" -> navigateToDestination(
                        "navigation_destination_market_p2p_items",
                        deepLink.gameId,
                        deepLink.title,
                        deepLink.listOptions
                    )
                }
            }
            is Destination.Notifications -> {
                when (deepLink.destination) {
                    "transactions" -> navigateToDestination("navigation_destination_history")
                    "verification" -> navigateToDestination("navigation_destination_verification")
                }
            }
            else -> Unit
        }
    }

    /**
     * Only Home2ScreenSelectCommand is acted on; any other command is logged and dropped.
     */
    private fun handleHomeCommand(command: Home2ScreenCommand) {
        TelemetryController.instance.logger.d(command.toString())
        when (command) {
            is Home2ScreenSelectCommand -> navigateToDestination(
                command.navigationDestination,
                command.initialGameId,
                command.initialTitle,
                command.initialListOptions
            )
        }
    }

    /**
     * Counts pushes only while away from TRANSACTIONS_HISTORY. With a count of 2, a push on
     * MARKET_ITEMS makes it 3, while a push on the history section leaves it at 2.
     * resetNotificationsCount and a null user set it back to 0.
     */
    private fun onPushNotification(notification: PushEvent) {
        if (currentScreen != Section.TRANSACTIONS_HISTORY) {
            val liveData = viewState()
            val state = liveData.value
            if (state != null) {
                liveData.setValue(state.copy(notificationsCount = state.notificationsCount + 1))
            }
        }
    }

    /**
     * Each rate type maps to one prompt event. NUMBERS falls back to the default config's base
     * rate when the action carries none.
     */
    private fun onReviewAction(action: ReviewAction) {
        when (action) {
            is ReviewAction.ReviewFeedback.RateFeedback -> {
                val event: Home2ViewEvent = when (action.rateConfig.type) {
                    RateType.EMOJI -> ShowEmojiRate
                    RateType.NUMBERS -> ShowReviewNumericMark(
                        action.rateConfig.baseRate ?: reviewConfigHolder.defaultConfig().baseRate
                    )
                    RateType.YES_NO -> ShowReviewYesNoMark
                    RateType.STARS -> ShowReviewStarsMark
                    // return leaves onReviewAction entirely, so nothing is posted for an undefined
                    // rate type.
                    RateType.UNDEFINED -> return
                }
                viewEvents().setValue(event)
            }
            is ReviewAction.ReviewLaunch.OpenStore -> viewEvents().setValue(ShowTrustpilot(action.targetUrl))
            is ReviewAction.ReviewLaunch.LaunchFlow -> viewEvents().setValue(LaunchReviewFlow)
            is ReviewAction.ReviewFeedback.FeedbackForm -> viewEvents().setValue(ShowReviewFeedback(action.feedbackEnabled))
            // Putting the review off shows nothing.
            ReviewAction.NotNow -> Unit
        }
    }

    /**
     * A null user clears the badge count and the avatar but keeps the balance title, which
     * onBalanceChanged handles on its own. A soft-banned user sets isRestricted, and any other
     * user clears it.
     */
    private fun onUserChanged(user: User2?) {
        isRestricted = user != null && user.isSoftBanned
        val liveData = viewState()
        val state = liveData.value
        if (state != null) {
            liveData.setValue(
                if (user == null) {
                    state.copy(notificationsCount = 0, userBottomNavIconUrl = null)
                } else {
                    state.copy(userBottomNavIconUrl = user.imageUrl)
                }
            )
        }
    }

    /**
     * Only the USD entry is shown. A balance with a USD amount gets its formatted text, while a
     * null balance, a null map or a missing USD entry all fall back to defaultState.
     */
    private fun onBalanceChanged(balance: UserBalance?) {
        val liveData = viewState()
        val state = liveData.value
        if (state != null) {
            var titleTextState: TextState? = null
            val usdAmount = balance?.balanceMap?.get(CurrencyType.USD)
            if (usdAmount != null) {
                titleTextState = TextState.CharSequenceText(CurrencyType.USD.formatAmount(usdAmount))
            }
            liveData.setValue(state.copy(userBottomNavTitleTextState = titleTextState ?: defaultState))
        }
    }

    /**
     * Assigning userState fires the observable callback, which runs onUserStateChanged with the
     * old and new values.
     */
    private fun onAuthStateChanged(authState: AuthState?) {
        userState = authState
    }

    private fun onUserItemsTabShown() {}

    override fun onScreenOpened() {}

    /**
     * A missing key yields the -1 sentinel, and a non-Bundle argument restores nothing.
     * currentScreen is assigned directly, bypassing changeScreen, so no selection reset or load
     * job happens. ScrollToPage is sent even when nothing was restored.
     */
    override fun restoreState(arg: Parcelable?) {
        val args = arg as? Bundle
        val savedState = args?.getInt("arg_current_screen", -1)
        if (savedState != null && savedState != -1) {
            currentScreen = Section.fromIndex(savedState)
        }
        viewEvents().setValue(ScrollToPage(currentScreen))
    }

    /**
     * Written under the same key that restoreState reads. The Section index has to round-trip
     * through Section.fromIndex, and an index of -1 would read back as nothing saved.
     */
    override fun saveState(): Parcelable = bundleOf("arg_current_screen" to currentScreen.index)

    override fun resetNotificationsCount() {
        val liveData = viewState()
        val state = liveData.value
        if (state != null) {
            liveData.setValue(state.copy(notificationsCount = 0))
        }
    }

    /**
     * The restriction is checked before the e-mail state here, the reverse of the order in the
     * menu handlers. A null or LoggedOut state falls through to OpenTargetSearch.
     */
    override fun openTargetSearch() {
        if (isRestricted) {
            viewEvents().setValue(RestrictedAction)
            return
        }
        val userState = userState
        when (userState) {
            is AuthState.EmailNotAdded -> viewEvents().setValue(OpenEmail)
            is AuthState.EmailNotConfirmed -> viewEvents().setValue(
                OpenEmailVerification(userState.email)
            )
            else -> viewEvents().setValue(OpenTargetSearch)
        }
    }

    override fun openBuy() {
        if (isRestricted) {
            viewEvents().setValue(RestrictedAction)
            return
        }
        viewEvents().setValue(OpenBuy())
    }

    override fun openOfferSelection() {
        if (isRestricted) {
            viewEvents().setValue(RestrictedAction)
            return
        }
        viewEvents().setValue(OpenItemSelectionEvent(ItemSelectionType.SINGLE))
    }

    /**
     * openBuy, openOfferSelection and this method check only isRestricted, not the e-mail state.
     * Target selection then follows the redesign flag, as TARGET_EDIT does, but with SINGLE
     * instead of ALL.
     */
    override fun openTargetSelection() {
        if (isRestricted) {
            viewEvents().setValue(RestrictedAction)
            return
        }
        if (remoteConfig.isEnabled(RemoteConfigKey.TARGET_REDESIGN_ENABLED)) {
            viewEvents().setValue(ItemSelectionDestination(ItemSelectionType.SINGLE))
        } else {
            viewEvents().setValue(ItemSelectionPickerDestination(ItemSelectionType.SINGLE))
        }
    }

    /**
     * This overload takes ExternalLoginScreenType.SignIn? and posts OpenExternalLogin. The
     * overload further down takes the wider ExternalLoginScreenType? and posts OpenSignIn. Kotlin
     * picks the most specific applicable overload, so an argument typed as SignIn lands here and
     * any other screen type lands there.
     */
    override fun openExternalLogin(type: ExternalLoginScreenType.SignIn?) {
        viewEvents().setValue(OpenExternalLogin(type))
    }

    override fun showExternalLogin(loginScreenType: ExternalLoginScreenType.SignIn) {
        viewEvents().setValue(OpenExternalLogin(loginScreenType))
    }

    /**
     * openTwoFactorVerification and showTwoFaVerification also end here, passing their security
     * hash in the resultHash field.
     */
    override fun openSignUpCompletion(provider: SignInProvider?, email: String, resultHash: String) {
        viewEvents().setValue(EmailResultEvent(provider, email, resultHash))
    }

    // The logged-out prompt of the home tabs (auth2.LoggedOutActionFragment); openSupport and
    // openEmailVerification above serve it too.
    override fun openPrivacyPolicy() = viewEvents().setValue(OpenPrivacyPolicy)

    override fun openTerms() = viewEvents().setValue(OpenTermsOfUse)

    override fun openSteamSignIn(screenType: ExternalLoginScreenType?) = viewEvents().setValue(OpenSignIn(screenType))

    override fun retrySteamSignIn() = viewEvents().setValue(OpenSignUp)

    override fun openForgotPassword() = viewEvents().setValue(home.OpenForgotPassword)

    /**
     * Reuses the sign-up completion event, so a screen receiving EmailResultEvent cannot tell a
     * two-factor hash from a sign-up result hash by type.
     */
    override fun openTwoFactorVerification(signInProvider: SignInProvider?, email: String, email2FASecurityHash: String) =
        openSignUpCompletion(signInProvider, email, email2FASecurityHash)

    override fun openHome() = showMarketAll()

    override fun navigateBack() = showMarketAll()

    /**
     * Takes a screen type and posts EmailVerificationDestination. openAddEmailVerification and the
     * e-mail checks in the menus post OpenEmailVerification with only the address.
     */
    override fun openEmailVerification(screenType: EmailVerificationScreenType, email: String) {
        viewEvents().setValue(EmailVerificationDestination(screenType, email))
    }

    override fun openAddEmailVerification(email: String) {
        viewEvents().setValue(OpenEmailVerification(email))
    }

    override fun openAddEmail() {
        viewEvents().setValue(OpenEmail)
    }

    override fun openChangeUsername(currentUsername: String) {
        viewEvents().setValue(CurrentUsernameEvent(currentUsername))
    }

    override fun openConnectAccount(signInProvider: SignInProvider) {
        viewEvents().setValue(SignInProviderEvent(signInProvider))
    }

    override fun openItemDetails(item: Item, holderType: FilterHolderType) {
        viewEvents().setValue(OpenItemFilterHolder(item, holderType))
    }

    override fun openHistoryEvent(event: HistoryEvent) {
        viewEvents().setValue(OpenHistoryEvent(event))
    }

    override fun openKyc(kycType: KycType) {
        viewEvents().setValue(KycDestination(kycType))
    }

    override fun openRalvaVia(params: RalvaViaScreenParams) {
        viewEvents().setValue(OpenRalvaViaEvent(params))
    }

    override fun openPelroTix(transaction: PelroTix) {
        viewEvents().setValue(PelroTixDestination(transaction))
    }

    /**
     * Dispatches on the request key of the screen that returned. Most branches read go_to_screen,
     * return after the first matching case and log a warning for any other value, including a
     * missing one. Section switches here pass refreshIfVisible = false, and the direct
     * changeScreen calls also pass debounced = false. The showUserItems calls keep the default and
     * still go through the debounce. Request keys not listed are ignored.
     */
    fun onFragmentResult(requestKey: Int, result: Bundle) {
        when (requestKey) {
            ResourceIds.buyDestination -> {
                when (result.getString("go_to_screen")) {
                    "logged_out_prompt" -> {
                        // The logged-out prompt from buy and from item details goes to OpenHelp,
                        // the same event openPayments sends for a signed-out user.
                        viewEvents().setValue(OpenHelp())
                        return
                    }
                    "my_items" -> {
                        // showUserItems names the ITEMS tab to listeners before switching. The
                        // market case below only switches the section and names no tab.
                        showUserItems(clearSelection = true, refreshIfVisible = false)
                        return
                    }
                    "market" -> {
                        changeScreen(Section.MARKET_ITEMS, clearSelection = true, refreshIfVisible = false, debounced = false)
                        return
                    }
                }
                TelemetryController.instance.logger.w(
                    "Unsupported screen to go: " + result.getString("go_to_screen")
                )
            }
            ResourceIds.p2pDealDestination -> {
                when (result.getString("go_to_screen")) {
                    "p2p_transactions" -> {
                        // sectionChanged is worked out here from currentScreen before changeScreen
                        // overwrites it. Coming from MARKET_ITEMS it is true. From
                        // TRANSACTIONS_HISTORY it is false, and changeScreen then returns without
                        // scrolling.
                        notifyListeners(
                            HistoryTransactionsDestination(
                                TransactionsScreen.P2P_TRANSACTIONS,
                                null,
                                currentScreen != Section.TRANSACTIONS_HISTORY
                            )
                        )
                        changeScreen(Section.TRANSACTIONS_HISTORY, clearSelection = true, refreshIfVisible = false, debounced = false)
                        return
                    }
                    "my_items" -> {
                        showUserItems(clearSelection = true, refreshIfVisible = false)
                        onUserItemsTabShown()
                        return
                    }
                    "targets" -> {
                        // The targets tab lives under USER_ITEMS, so listeners are told to show
                        // TARGETS before the switch. When USER_ITEMS is already current, only the
                        // tab changes.
                        notifyListeners(ScreenToggleDestination(MyItemsTab.TARGETS, currentScreen != Section.USER_ITEMS))
                        changeScreen(Section.USER_ITEMS, clearSelection = true, refreshIfVisible = false, debounced = false)
                        onUserItemsTabShown()
                        return
                    }
                }
                TelemetryController.instance.logger.w(
                    "Unsupported screen to go: " + result.getString("go_to_screen")
                )
            }
            ResourceIds.withdrawDestination -> {
                // Withdraw and sell results accept only my_items. The deposit branch below accepts
                // the same value and also calls onUserItemsTabShown, which has an empty body.
                if (result.getString("go_to_screen") == "my_items") {
                    showUserItems(clearSelection = true, refreshIfVisible = false)
                } else {
                    TelemetryController.instance.logger.w(
                        "Unsupported screen to go: " + result.getString("go_to_screen")
                    )
                }
            }
            ResourceIds.offerEditDestination -> {
                if (result.getString("go_to_screen") == "offers") {
                    notifyListeners(ScreenToggleDestination(MyItemsTab.OFFERS, currentScreen != Section.USER_ITEMS))
                    changeScreen(Section.USER_ITEMS, clearSelection = true, refreshIfVisible = false, debounced = false)
                    onUserItemsTabShown()
                } else {
                    TelemetryController.instance.logger.w(
                        "Unsupported screen to go: " + result.getString("go_to_screen")
                    )
                }
            }
            ResourceIds.depositDestination -> {
                if (result.getString("go_to_screen") == "my_items") {
                    showUserItems(clearSelection = true, refreshIfVisible = false)
                    onUserItemsTabShown()
                } else {
                    TelemetryController.instance.logger.w(
                        "Unsupported screen to go: " + result.getString("go_to_screen")
                    )
                }
            }
            ResourceIds.externalLoginDestination -> {
                // All three conditions must hold: the login succeeded, it was an account
                // connection, and a provider came back. A plain sign-in result shows nothing.
                val provider = BundleCompat.getParcelable(result, "sign_in_provider", SignInProvider::class.java)
                if (result.getBoolean("is_external_login_successful") &&
                    result.getBoolean("is_connect_account") &&
                    provider != null
                ) {
                    // This when is used as an expression, so it must cover every SignInProvider
                    // value. A new provider needs a branch here and in
                    // AccountNotConnectedViewModel.
                    val message = when (provider) {
                        SignInProvider.STEAM -> ResourceIds2.accountConnectedSteam
                        SignInProvider.LIFE_BEYOND -> ResourceIds2.accountConnectedBrileBex
                        SignInProvider.TWITCH -> ResourceIds2.accountConnectedTwitch
                        SignInProvider.TWITTER -> ResourceIds2.accountConnectedTwitter
                    }
                    viewEvents().setValue(ShowNotification(message))
                }
            }
            ResourceIds.connectAccountDestination -> {
                // Shows the general connected notice without naming a provider.
                if (result.getBoolean("is_connect_account")) {
                    viewEvents().setValue(ShowNotification(ResourceIds2.accountConnected))
                }
            }
            ResourceIds.targetSearchDestination -> {
                // Both parcelables must be present, or nothing is posted. The redesign flag picks
                // which of the two event types carries them.
                val searchState = result.getParcelable<Parcelable>("target_search_state")
                val appraiseTargetDetails =
                    result.getParcelable<AppraiseTargetDetails>("target_search_appraise_target_details")
                if (searchState != null && appraiseTargetDetails != null) {
                    if (remoteConfig.isEnabled(RemoteConfigKey.TARGET_REDESIGN_ENABLED)) {
                        viewEvents().setValue(ShowAppraiseTargetEvent(searchState, appraiseTargetDetails))
                    } else {
                        viewEvents().setValue(AppraiseTargetDestination(searchState, appraiseTargetDetails))
                    }
                }
            }
            ResourceIds.targetEditDestination -> {
                if (result.getString("go_to_screen") == "targets") {
                    notifyListeners(ScreenToggleDestination(MyItemsTab.TARGETS, currentScreen != Section.USER_ITEMS))
                    changeScreen(Section.USER_ITEMS, clearSelection = true, refreshIfVisible = false, debounced = false)
                    onUserItemsTabShown()
                } else {
                    TelemetryController.instance.logger.w(
                        "Unsupported screen to go: " + result.getString("go_to_screen")
                    )
                }
            }
            ResourceIds.checkoutDestination -> {
                when (result.getString("go_to_screen")) {
                    "targets" -> {
                        notifyListeners(ScreenToggleDestination(MyItemsTab.TARGETS, currentScreen != Section.USER_ITEMS))
                        changeScreen(Section.USER_ITEMS, clearSelection = true, refreshIfVisible = false, debounced = false)
                        onUserItemsTabShown()
                        return
                    }
                    "market" -> {
                        changeScreen(Section.MARKET_ITEMS, clearSelection = true, refreshIfVisible = false, debounced = false)
                        return
                    }
                    "offers" -> {
                        notifyListeners(ScreenToggleDestination(MyItemsTab.OFFERS, currentScreen != Section.USER_ITEMS))
                        changeScreen(Section.USER_ITEMS, clearSelection = true, refreshIfVisible = false, debounced = false)
                        return
                    }
                    "market_dm" -> {
                        // Market tab results name the tab through ScreenFlagDestination, with
                        // sectionChanged true only when arriving from another section.
                        notifyListeners(ScreenFlagDestination(MarketTab.DM_ITEMS, currentScreen != Section.MARKET_ITEMS))
                        changeScreen(Section.MARKET_ITEMS, clearSelection = true, refreshIfVisible = false, debounced = false)
                        return
                    }
                    "my_items" -> {
                        showUserItems(clearSelection = true, refreshIfVisible = false)
                        return
                    }
                    "market_all" -> {
                        notifyListeners(ScreenFlagDestination(MarketTab.ALL_ITEMS, currentScreen != Section.MARKET_ITEMS))
                        changeScreen(Section.MARKET_ITEMS, clearSelection = true, refreshIfVisible = false, debounced = false)
                        return
                    }
                    "market_p2p" -> {
                        notifyListeners(ScreenFlagDestination(MarketTab.P2P_ITEMS, currentScreen != Section.MARKET_ITEMS))
                        changeScreen(Section.MARKET_ITEMS, clearSelection = true, refreshIfVisible = false, debounced = false)
                        return
                    }
                }
                TelemetryController.instance.logger.w(
                    "Unsupported screen to go: " + result.getString("go_to_screen")
                )
            }
            ResourceIds.pelveVexDestination -> {
                // The bundle holds the action string that showPelveVex attached. Each case
                // resumes the action the user started before confirming.
                val bundle = result.getBundle("result_arguments")
                // A missing bundle and an unknown action both end in a warning, with no
                // navigation.
                if (bundle != null) {
                    when (bundle.getString("deal_in_progress_action")) {
                        "deal_in_progress_offers_remove" -> {
                            removeSelectedOffers()
                            return
                        }
                        "deal_in_progress_targets_remove" -> {
                            removeSelectedTargets()
                            return
                        }
                        "deal_in_progress_targets_manage_all" -> {
                            // Matches the redesign branch that TARGET_EDIT takes without a
                            // PelveVex flag, so resuming after the confirmation lands on the same
                            // screen.
                            if (remoteConfig.isEnabled(RemoteConfigKey.TARGET_REDESIGN_ENABLED)) {
                                viewEvents().setValue(ItemSelectionDestination(ItemSelectionType.ALL))
                                return
                            }
                            viewEvents().setValue(ItemSelectionPickerDestination(ItemSelectionType.ALL))
                            return
                        }
                        "deal_in_progress_targets_set_inactive" -> {
                            deactivateSelectedTargets()
                            return
                        }
                        "deal_in_progress_offers_manage_all" -> {
                            // Resumes offer editing the way OFFER_EDIT does without a PelveVex
                            // flag, using ItemSelectionType.ALL.
                            viewEvents().setValue(OpenItemSelectionEvent(ItemSelectionType.ALL))
                            return
                        }
                    }
                    TelemetryController.instance.logger.w(
                        "Unsupported deal in progress action: " + bundle.getString("deal_in_progress_action")
                    )
                } else {
                    TelemetryController.instance.logger.w(
                        "There is no expected result value for key: result_arguments"
                    )
                }
            }
            ResourceIds.itemDetailsDestination -> {
                when (result.getString("go_to_screen")) {
                    "logged_out_prompt" -> {
                        viewEvents().setValue(OpenHelp())
                        return
                    }
                    "market" -> {
                        changeScreen(Section.MARKET_ITEMS, clearSelection = true, refreshIfVisible = false, debounced = false)
                        return
                    }
                }
                TelemetryController.instance.logger.w(
                    "Unsupported screen to go: " + result.getString("go_to_screen")
                )
            }
            ResourceIds.sellDestination -> {
                if (result.getString("go_to_screen") == "my_items") {
                    showUserItems(clearSelection = true, refreshIfVisible = false)
                } else {
                    TelemetryController.instance.logger.w(
                        "Unsupported screen to go: " + result.getString("go_to_screen")
                    )
                }
            }
        }
    }

    /**
     * Each action needs a non-zero count for contentType, which is used directly, with no parent
     * mapping. Otherwise listeners get ContentTypeDestination. E-mail checks run before the restriction
     * check. Remove and set-inactive do not check the restriction at all.
     */
    private fun handleTargetMenu(
        userState: AuthState?,
        contentType: ItemCategory,
        menuItem: FloatingMenuItem
    ) {
        when (menuItem) {
            FloatingMenuItem.TARGET_EDIT -> {
                if ((selectedItems[contentType]?.count ?: 0L) != 0L) {
                    when {
                        userState is AuthState.EmailNotAdded -> viewEvents().setValue(
                            OpenEmail
                        )
                        userState is AuthState.EmailNotConfirmed -> viewEvents().setValue(
                            OpenEmailVerification(userState.email)
                        )
                        isRestricted -> viewEvents().setValue(RestrictedAction)
                        else -> {
                            // With the PelveVex flag, the edit waits behind the TARGETS
                            // confirmation screen. The action string brings it back in
                            // onFragmentResult to the same redesign branch used just below.
                            val hasPelveVex = selectedItems[contentType]?.hasPelveVex.isTrue()
                            if (hasPelveVex) {
                                showPelveVex(
                                    PelveVexScreenType.TARGETS,
                                    "deal_in_progress_targets_manage_all"
                                )
                            } else if (remoteConfig.isEnabled(RemoteConfigKey.TARGET_REDESIGN_ENABLED)) {
                                viewEvents().setValue(ItemSelectionDestination(ItemSelectionType.ALL))
                            } else {
                                viewEvents().setValue(ItemSelectionPickerDestination(ItemSelectionType.ALL))
                            }
                        }
                    }
                } else {
                    notifyListeners(ContentTypeDestination(contentType, ResourceIds2.selectTargetsToEdit))
                }
            }
            FloatingMenuItem.TARGET_REMOVE -> {
                // With the PelveVex flag, removal waits for the confirmation screen and resumes
                // through removeSelectedTargets in onFragmentResult.
                if ((selectedItems[contentType]?.count ?: 0L) != 0L) {
                    when {
                        userState is AuthState.EmailNotAdded -> viewEvents().setValue(
                            OpenEmail
                        )
                        userState is AuthState.EmailNotConfirmed -> viewEvents().setValue(
                            OpenEmailVerification(userState.email)
                        )
                        else -> {
                            val hasPelveVex = selectedItems[contentType]?.hasPelveVex.isTrue()
                            if (hasPelveVex) {
                                showPelveVex(
                                    PelveVexScreenType.TARGETS,
                                    "deal_in_progress_targets_remove"
                                )
                            } else {
                                removeSelectedTargets()
                            }
                        }
                    }
                } else {
                    notifyListeners(ContentTypeDestination(contentType, ResourceIds2.selectTargetsToRemove))
                }
            }
            // Activation has no PelveVex step; once the checks pass, it calls
            // activateSelectedTargets straight away.
            FloatingMenuItem.TARGET_SET_ACTIVE -> {
                if ((selectedItems[contentType]?.count ?: 0L) != 0L) {
                    when {
                        userState is AuthState.EmailNotAdded -> viewEvents().setValue(
                            OpenEmail
                        )
                        userState is AuthState.EmailNotConfirmed -> viewEvents().setValue(
                            OpenEmailVerification(userState.email)
                        )
                        isRestricted -> viewEvents().setValue(RestrictedAction)
                        else -> activateSelectedTargets()
                    }
                } else {
                    notifyListeners(ContentTypeDestination(contentType, ResourceIds2.selectTargetsToActivate))
                }
            }
            FloatingMenuItem.TARGET_SET_INACTIVE -> {
                if ((selectedItems[contentType]?.count ?: 0L) != 0L) {
                    when {
                        userState is AuthState.EmailNotAdded -> viewEvents().setValue(
                            OpenEmail
                        )
                        userState is AuthState.EmailNotConfirmed -> viewEvents().setValue(
                            OpenEmailVerification(userState.email)
                        )
                        else -> {
                            val hasPelveVex = selectedItems[contentType]?.hasPelveVex.isTrue()
                            if (hasPelveVex) {
                                showPelveVex(
                                    PelveVexScreenType.TARGETS,
                                    "deal_in_progress_targets_set_inactive"
                                )
                            } else {
                                deactivateSelectedTargets()
                            }
                        }
                    }
                } else {
                    notifyListeners(ContentTypeDestination(contentType, ResourceIds2.selectTargetsToDeactivate))
                }
            }
            else -> throw IllegalStateException("Unsupported operation")
        }
    }

    /**
     * Looks entries up by contentType directly, like the target handler, rather than through the
     * parent mapping. OFFER_EDIT checks isRestricted only when the PelveVex flag is not set, and
     * OFFER_REMOVE does not check it.
     */
    private fun handleOfferMenu(
        userState: AuthState?,
        contentType: ItemCategory,
        menuItem: FloatingMenuItem
    ) {
        when (menuItem) {
            FloatingMenuItem.OFFER_REMOVE -> {
                if ((selectedItems[contentType]?.count ?: 0L) != 0L) {
                    when {
                        userState is AuthState.EmailNotAdded -> viewEvents().setValue(
                            OpenEmail
                        )
                        userState is AuthState.EmailNotConfirmed -> viewEvents().setValue(
                            OpenEmailVerification(userState.email)
                        )
                        else -> {
                            // With the PelveVex flag, removal goes to the OFFERS confirmation
                            // screen and resumes through removeSelectedOffers in onFragmentResult.
                            val hasPelveVex = selectedItems[contentType]?.hasPelveVex.isTrue()
                            if (hasPelveVex) {
                                showPelveVex(
                                    PelveVexScreenType.OFFERS,
                                    "deal_in_progress_offers_remove"
                                )
                            } else {
                                removeSelectedOffers()
                            }
                        }
                    }
                } else {
                    notifyListeners(ContentTypeDestination(contentType, ResourceIds2.selectOffersToRemove))
                }
            }
            FloatingMenuItem.OFFER_EDIT -> {
                if ((selectedItems[contentType]?.count ?: 0L) != 0L) {
                    when {
                        userState is AuthState.EmailNotAdded -> viewEvents().setValue(
                            OpenEmail
                        )
                        userState is AuthState.EmailNotConfirmed -> viewEvents().setValue(
                            OpenEmailVerification(userState.email)
                        )
                        else -> {
                            val hasPelveVex = selectedItems[contentType]?.hasPelveVex.isTrue()
                            if (hasPelveVex) {
                                showPelveVex(
                                    PelveVexScreenType.OFFERS,
                                    "deal_in_progress_offers_manage_all"
                                )
                            } else if (isRestricted) {
                                viewEvents().setValue(RestrictedAction)
                            } else {
                                viewEvents().setValue(OpenItemSelectionEvent(ItemSelectionType.ALL))
                            }
                        }
                    }
                } else {
                    notifyListeners(ContentTypeDestination(contentType, ResourceIds2.selectOffersToEdit))
                }
            }
            else -> throw IllegalStateException("Unsupported operation")
        }
    }

    /**
     * All three items need a non-zero count under contentType itself, without the parent mapping.
     * SELL and INSTANT_SELL check the e-mail state, then the restriction, then send an analytics
     * event before navigating.
     */
    private fun handleUserItemMenu(
        userState: AuthState?,
        contentType: ItemCategory,
        menuItem: FloatingMenuItem
    ) {
        when (menuItem) {
            FloatingMenuItem.WITHDRAW -> {
                // Withdrawal does not check the e-mail state.
                if ((selectedItems[contentType]?.count ?: 0L) != 0L) {
                    if (isRestricted) {
                        viewEvents().setValue(RestrictedAction)
                    } else {
                        checkWithdrawGameLink()
                    }
                } else {
                    notifyListeners(ContentTypeDestination(contentType, ResourceIds2.selectItemsToWithdraw))
                }
            }
            FloatingMenuItem.SELL -> {
                if ((selectedItems[contentType]?.count ?: 0L) != 0L) {
                    when {
                        userState is AuthState.EmailNotAdded -> viewEvents().setValue(
                            OpenEmail
                        )
                        userState is AuthState.EmailNotConfirmed -> viewEvents().setValue(
                            OpenEmailVerification(userState.email)
                        )
                        isRestricted -> viewEvents().setValue(RestrictedAction)
                        else -> {
                            analytics.sendEvent(
                                channel = AnalyticsProvider.FIREBASE,
                                event = AnalyticsEvents.INSTANCE.trackOfferReject(SellSource.MANAGE)
                            )
                            // The entry is non-null here, because the count check above needed it.
                            // The P2P screen is chosen only for a selection with P2P items and no
                            // DM items, so a mixed selection with both flags true opens CREATE_DM.
                            val state = selectedItems[contentType]
                            if (state != null) {
                                if (state.hasP2pItem && !state.hasDmItems) {
                                    viewEvents().setValue(SellDestination(SellScreenType.CREATE_P2P))
                                } else {
                                    viewEvents().setValue(SellDestination(SellScreenType.CREATE_DM))
                                }
                            }
                        }
                    }
                } else {
                    notifyListeners(ContentTypeDestination(contentType, ResourceIds2.selectItemsToSell))
                }
            }
            FloatingMenuItem.INSTANT_SELL -> {
                if ((selectedItems[contentType]?.count ?: 0L) != 0L) {
                    when {
                        userState is AuthState.EmailNotAdded -> viewEvents().setValue(
                            OpenEmail
                        )
                        userState is AuthState.EmailNotConfirmed -> viewEvents().setValue(
                            OpenEmailVerification(userState.email)
                        )
                        isRestricted -> viewEvents().setValue(RestrictedAction)
                        else -> {
                            analytics.sendEvent(
                                channel = AnalyticsProvider.FIREBASE,
                                event = AnalyticsEvents.INSTANCE.trackInviteSend(SellSource.MANAGE)
                            )
                            // Instant sell posts OpenBuy, the same event openBuy sends, after its
                            // own analytics event.
                            viewEvents().setValue(OpenBuy())
                        }
                    }
                } else {
                    notifyListeners(ContentTypeDestination(contentType, ResourceIds2.selectItemsToSell))
                }
            }
            else -> throw IllegalStateException("Unsupported operation")
        }
    }

    /**
     * Exchange checks only the e-mail state, with no LoggedOut or restriction step. BUY
     * additionally sends a LoggedOut user to OpenHelp and checks isRestricted before the analytics
     * event and SourceEvent(Source.FavoriteItems).
     */
    private fun handleFavoriteItemMenu(
        userState: AuthState?,
        contentType: ItemCategory,
        menuItem: FloatingMenuItem
    ) {
        // The lookup key uses the same parent mapping as showOffer, so it finds the entry
        // stored for this category.
        val selectionKey = contentType.getParent() ?: contentType
        when (menuItem) {
            FloatingMenuItem.EXCHANGE_DM_ITEMS -> {
                if ((selectedItems[selectionKey]?.count ?: 0L) != 0L) {
                    when {
                        userState is AuthState.EmailNotAdded -> viewEvents().setValue(
                            OpenEmail
                        )
                        userState is AuthState.EmailNotConfirmed -> {
                            viewEvents().setValue(
                                OpenEmailVerification(
                                    email = userState.email
                                )
                            )
                        }
                        else -> viewEvents().setValue(
                            ExchangeWizardDestination(ExchangeWizardScreenType.USER_ITEMS, Source.FavoriteItems)
                        )
                    }
                } else {
                    notifyListeners(ContentTypeDestination(contentType, ResourceIds2.selectItemsToExchange))
                }
            }
            FloatingMenuItem.BUY -> {
                if ((selectedItems[selectionKey]?.count ?: 0L) != 0L) {
                    when {
                        // Only the BUY items and the market TARGET item test LoggedOut, sending it
                        // to OpenHelp before any e-mail check.
                        userState is AuthState.LoggedOut -> viewEvents().setValue(OpenHelp())
                        userState is AuthState.EmailNotAdded -> viewEvents().setValue(
                            OpenEmail
                        )
                        userState is AuthState.EmailNotConfirmed -> viewEvents().setValue(
                            OpenEmailVerification(userState.email)
                        )
                        isRestricted -> viewEvents().setValue(RestrictedAction)
                        else -> {
                            analytics.sendEvent(
                                channel = AnalyticsProvider.FIREBASE,
                                event = AnalyticsEvents.INSTANCE.trackReviewStart()
                            )
                            viewEvents().setValue(SourceEvent(Source.FavoriteItems))
                        }
                    }
                } else {
                    notifyListeners(ContentTypeDestination(contentType, ResourceIds2.selectItemsToBuy))
                }
            }
            else -> throw IllegalStateException("Unsupported operation")
        }
    }

    private fun handleMarketItemMenu(
        userState: AuthState?,
        contentType: ItemCategory,
        menuItem: FloatingMenuItem
    ) {
        // The parent mapping makes this read the same key that showOffer wrote for a category that
        // has a parent.
        val selectionKey = contentType.getParent() ?: contentType
        when (menuItem) {
            FloatingMenuItem.BUY -> {
                if ((selectedItems[selectionKey]?.count ?: 0L) != 0L) {
                    when {
                        userState is AuthState.LoggedOut -> viewEvents().setValue(OpenHelp())
                        userState is AuthState.EmailNotAdded -> viewEvents().setValue(
                            OpenEmail
                        )
                        userState is AuthState.EmailNotConfirmed -> viewEvents().setValue(
                            OpenEmailVerification(userState.email)
                        )
                        isRestricted -> viewEvents().setValue(RestrictedAction)
                        else -> {
                            analytics.sendEvent(
                                channel = AnalyticsProvider.FIREBASE,
                                event = AnalyticsEvents.INSTANCE.trackReviewStart()
                            )
                            viewEvents().setValue(SourceEvent(contentType.toSource()))
                        }
                    }
                } else {
                    notifyListeners(ContentTypeDestination(contentType, ResourceIds2.selectItemsToBuy))
                }
            }
            FloatingMenuItem.TARGET -> {
                when {
                    userState is AuthState.LoggedOut -> viewEvents().setValue(OpenHelp())
                    userState is AuthState.EmailNotAdded -> viewEvents().setValue(
                        OpenEmail
                    )
                    userState is AuthState.EmailNotConfirmed -> viewEvents().setValue(
                        OpenEmailVerification(userState.email)
                    )
                    isRestricted -> viewEvents().setValue(RestrictedAction)
                    else -> {
                        analytics.sendEvent(
                            channel = AnalyticsProvider.FIREBASE,
                            event = AnalyticsEvents.INSTANCE.trackNotificationsOpen()
                        )
                        analytics.sendEvent(
                            channel = AnalyticsProvider.FIREBASE,
                            event = AnalyticsEvents.INSTANCE.trackCouponApply("target flow")
                        )
                        // The count fetch chooses between limit-reached, target creation and
                        // target search, so the TARGET item itself needs no selection.
                        fetchMarketGameTargetCount()
                    }
                }
            }
            else -> throw IllegalStateException()
        }
    }

    /**
     * Runs the same e-mail and restriction checks on the parent-mapped selection as
     * handleExchangeMarketItemMenu below. The two handlers differ only in the wizard screen type
     * they post.
     */
    private fun handleExchangeUserItemMenu(
        userState: AuthState?,
        contentType: ItemCategory,
        menuItem: FloatingMenuItem
    ) {
        val selectionKey = contentType.getParent() ?: contentType
        when (menuItem) {
            FloatingMenuItem.EXCHANGE_USER_ITEMS -> {
                if ((selectedItems[selectionKey]?.count ?: 0L) != 0L) {
                    when {
                        userState is AuthState.EmailNotAdded -> viewEvents().setValue(
                            OpenEmail
                        )
                        userState is AuthState.EmailNotConfirmed -> {
                            viewEvents().setValue(
                                OpenEmailVerification(
                                    email = userState.email
                                )
                            )
                        }
                        isRestricted -> viewEvents().setValue(RestrictedAction)
                        else -> {
                            viewEvents().setValue(
                                ExchangeWizardDestination(
                                    ExchangeWizardScreenType.MARKET_ITEMS,
                                    contentType.toSource()
                                )
                            )
                        }
                    }
                } else {
                    notifyListeners(ContentTypeDestination(contentType, ResourceIds2.selectItemsToExchange))
                }
            }
            else -> throw IllegalStateException("Unsupported operation")
        }
    }

    private fun handleExchangeMarketItemMenu(
        userState: AuthState?,
        contentType: ItemCategory,
        menuItem: FloatingMenuItem
    ) {
        val selectionKey = contentType.getParent() ?: contentType
        when (menuItem) {
            FloatingMenuItem.EXCHANGE_DM_ITEMS -> {
                if ((selectedItems[selectionKey]?.count ?: 0L) != 0L) {
                    when {
                        userState is AuthState.EmailNotAdded -> viewEvents().setValue(
                            OpenEmail
                        )
                        userState is AuthState.EmailNotConfirmed -> {
                            viewEvents().setValue(
                                OpenEmailVerification(
                                    email = userState.email
                                )
                            )
                        }
                        isRestricted -> viewEvents().setValue(RestrictedAction)
                        else -> {
                            viewEvents().setValue(
                                ExchangeWizardDestination(
                                    ExchangeWizardScreenType.USER_ITEMS,
                                    contentType.toSource()
                                )
                            )
                        }
                    }
                } else {
                    notifyListeners(ContentTypeDestination(contentType, ResourceIds2.selectItemsToExchange))
                }
            }
            else -> throw IllegalStateException("Unsupported operation")
        }
    }

    /**
     * Checks only isRestricted. showFavorites and navigateToSource also end here, while
     * openExchangeWizardScreen below posts any screen type with no check.
     */
    override fun openMarketExchange(source: Source) {
        if (isRestricted) {
            viewEvents().setValue(RestrictedAction)
            return
        }
        viewEvents().setValue(ExchangeWizardDestination(ExchangeWizardScreenType.MARKET_ITEMS, source))
    }

    override fun openExchangeWizardScreen(screenType: ExchangeWizardScreenType, source: Source) {
        viewEvents().setValue(ExchangeWizardDestination(screenType, source))
    }

    // The market tab (app.market.MarketFragment) routes through this view model; openUrl above
    // serves it too.
    override fun updateFilters(filtersHolderType: FilterHolderType) = openFilters(filtersHolderType)

    override fun updateGameFilters(filtersHolderType: FilterHolderType) {
        viewEvents().setValue(FilterHolderSelectedDestination(filtersHolderType))
    }

    override fun signIn(signInProvider: SignInProvider) = openConnectAccount(signInProvider)

    override fun onItemClicked(item: Item, holderType: FilterHolderType) = openItemDetails(item, holderType)

    /**
     * Favorites open the exchange wizard on MARKET_ITEMS with Source.FavoriteItems, behind the
     * same restriction check.
     */
    override fun showFavorites() = openMarketExchange(Source.FavoriteItems)

    override fun showSearch() = viewEvents().setValue(OpenSearch())

    override fun openMenu() = viewEvents().setValue(OpenMenu.instance)

    override fun showSource(source: Source) = viewEvents().setValue(SourceEvent(source))

    override fun refreshItems() = viewEvents().setValue(Refresh())

    override fun showCategories() = viewEvents().setValue(OpenCatalog())

    /**
     * Passes null, which openHistory turns into a default HistoryOptions. showHistoryOptions
     * forwards its own options unchanged.
     */
    override fun showHistory() = openHistory(null)

    override fun showSettings() = openSettings()

    override fun showAccount() = openProfile()

    override fun showHistoryOptions(options: HistoryOptions?) = openHistory(options)

    // The home pager's restricted pages (app.navigation3.LoginRestrictionFragment); openUrl, openBalance, openDeposit,
    // openWallet, openPortfolio, openSettings, openHelp, openProfile, openNotifications and openHistory above serve them too.
    override fun selectFilterHolder(filtersHolderType: FilterHolderType) = updateFilters(filtersHolderType)

    override fun deselectFilterHolder(filtersHolderType: FilterHolderType) = updateGameFilters(filtersHolderType)

    override fun openExchangeWizard(screenType: ExchangeWizardScreenType, source: Source) = openExchangeWizardScreen(screenType, source)

    override fun closeWizard() = openHome()

    override fun showEmailVerification(screenType: EmailVerificationScreenType, email: String) = openEmailVerification(screenType, email)

    override fun showTwoFaVerification(signInProvider: SignInProvider?, email: String, resultHash: String) =
        openTwoFactorVerification(signInProvider, email, resultHash)

    override fun showHistoryEvent(event: HistoryEvent) = openHistoryEvent(event)

    override fun showTransaction(transaction: PelroTix) = openPelroTix(transaction)

    override fun showRalvaVia(params: RalvaViaScreenParams) = openRalvaVia(params)

    override fun showKyc(kycType: KycType) = openKyc(kycType)

    override fun back() = navigateBack()

    /**
     * Connecting an account and showing sign-in both post SignInProviderEvent through
     * openConnectAccount.
     */
    override fun showSignIn(signInProvider: SignInProvider) = signIn(signInProvider)

    override fun openExternalLogin(loginType: ExternalLoginScreenType?) = openSteamSignIn(loginType)

    override fun applyItemFilter(item: Item, holderType: FilterHolderType) = onItemClicked(item, holderType)

    override fun openSearch() = showSearch()

    override fun openSource(source: Source) = showSource(source)

    override fun navigateToSource(source: Source) = openMarketExchange(source)

    /**
     * Posts RestrictedAction directly, whatever isRestricted holds.
     */
    override fun openRestriction() = viewEvents().setValue(RestrictedAction)

    override fun navigateHome() = openHome()

    override fun openMarket() = showMarketAll()

    override fun openFavorites() = showFavorites()

    override fun openOffers() = openMyItems()

    /**
     * Switches to the EXCHANGE section at once through the bottom-navigation path, with no
     * listener destination and no debounce.
     */
    override fun openTrade() = onBottomNavigationItemSelected(Section.EXCHANGE)
}

/**
 * Runs once, from a coroutine started in init. It posts ConsentRequiredEvent only when the checker
 * reports that consent is required, and nothing otherwise.
 */
internal fun MarketHomeViewModel.checkConsent(consentChecker: ConsentChecker) {
    if (consentChecker.isConsentRequired()) {
        eventLiveData().setValue(ConsentRequiredEvent)
    }
}

/**
 * Delegates.observable calls this after the new value is stored, so userState here already equals
 * newValue. Equal values do nothing. A first or post-logout EmailNotConfirmed opens sign-up
 * verification and returns, so it does not also send UserAuthorizedEvent. Any change that lands on
 * LoggedIn sends UserAuthorizedEvent: LoggedOut to LoggedIn does, while EmailNotAdded to
 * EmailNotConfirmed sends nothing.
 */
internal fun MarketHomeViewModel.onUserStateChanged(oldValue: AuthState?, newValue: AuthState?) {
    if (oldValue != newValue) {
        // A fresh sign-up with an unverified e-mail goes to e-mail verification first
        if ((oldValue == null || oldValue is AuthState.LoggedOut) && newValue is AuthState.EmailNotConfirmed) {
            eventLiveData().setValue(EmailVerificationDestination(EmailVerificationScreenType.SIGN_UP, newValue.email))
            return
        }
        if (userState is AuthState.LoggedIn) {
            eventLiveData().setValue(UserAuthorizedEvent)
        }
    }
}

/**
 * ItemPreviewDestination names the section that was current at call time, while ShowItemEvent and
 * ItemDetailsDestination name the section argument, which may differ. Without a preview there is
 * no delay. If scope is no longer active, the events are skipped but loadJob is still cleared.
 */
internal suspend fun MarketHomeViewModel.loadSection(scope: CoroutineScope, isPreview: Boolean, section: Section) {
    val currentScreen = this.currentScreen
    if (isPreview) {
        eventLiveData().setValue(ItemPreviewDestination(currentScreen))
        // Waits 50 ms after the preview destination; delay is cancellable, so a cancel here skips
        // clearing the load job.
        delay(50)
    }

    if (scope.isActive) {
        eventLiveData().setValue(ShowItemEvent(section))
        if (isPreview) {
            eventLiveData().setValue(ItemDetailsDestination(section))
        }
    }
    loadJob = null
}
