/*
 * Drives a checkout screen that buys the loaded listing with the user's balance, tops the balance
 * up when it falls short, and can top it up through Google Pay. Data arrives through BuyInteractor
 * callbacks into private fields. Observable delegates on country, prices, balance and Google Pay
 * data re-run the summary, the price estimate and the Google Pay button state whenever those
 * values change. A purchase moves purchaseStep from CHECK to PROCESSING to PURCHASE, and
 * renderItems rebuilds the list, buttons, steps and result banner from that stage. Navigation
 * leaves as PaymentDestination events on viewEvents, and child-screen results come back through
 * onFragmentResult, which can resume a deferred purchase.
 */
package com.garvetor.dmarketmobile.presentation.fragment.buy

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.mvi2.BaseViewModel
import app.navigation.payment.NavigateToHelp
import app.navigation.payment.NavigateToKycScreen
import app.navigation.payment.NavigateToPaymentMethods
import app.navigation.payment.NavigateToScreen
import app.navigation.payment.PaymentConfirmDestination
import app.navigation.payment.PaymentDataTaskDestination
import app.navigation.payment.PaymentDestination
import app.navigation.payment.PaymentFlowStartDestination
import app.navigation.payment.PurchaseStage
import app.navigation.payment.ShowError
import app.navigation.payment.ShowLoading
import app.navigation.payment.ShowSteamSettingsPrompt
import app.navigation.payment.RalvaViaDestination
import app.navigation.payment.UserDeliveryViewState
import com.garvetor.dmarketmobile.google.pay.api.model.GooglePayTokenData
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentTransaction
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.model.UserKycState
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import com.google.android.gms.wallet.button.ButtonOptions
import app.coroutines.ResultHandler
import app.currency4.ConvertibleCurrency
import app.currency4.SplitPrice
import app.theme.ThemeColors as Colors
import domain.BuyInteractor
import app.market.model.BuyResult
import app.market.model.PaymentFieldType
import app.market.model.PaymentMethodField
import app.market.model.PaymentState
import app.market.model.TradePlatform
import app.market.model.User2
import app.market.model.UserBalance
import app.market.model.UserDeliveryRateAndTime
import facebook.FacebookEvents
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager
import app.resources3.FontResources
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import app.itemview.ItemViewBuilder.buildItemViewState
import kotlin.math.max
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kyc.convertToKycState
import app.logging.TelemetryController
import app.resources3.DrawableResources
import app.resources3.ResourceIds
import app.resources3.ResourceIds2
import app.resources3.TextResources
import resultcontent.ResultContent
import errors.ErrorCodes
import com.google.android.gms.tasks.Task
import app.filter.label.TextState
import app.analytics2.EventRouter
import analytics.event.AnalyticsPropertyKey
import analytics.event.AnalyticsProvider
import analytics.event.GamerType
import analytics3.AnalyticsEvents
import analytics3.TradeMode
import app.ui3.DebouncedTask
import ui.buildItemListEventBundle
import util.emptyText
import app.util.dp
import util.longText
import util.intText
import app.util.isTrue
import app.util.orZero
import app.util.toPlainString2
import java.lang.ref.WeakReference

/**
 * Extends BaseViewModel with BuyViewState as the rendered state and PaymentDestination as the
 * event type. featureToggleManager is read once during construction and is not kept as a field.
 */
class BuyPresenter(
    private val itemSelectionType: ItemSelectionType,
    private val source: Source,
    private val buyInteractor: BuyInteractor,
    private val analytics: EventRouter,
    featureToggleManager: FeatureToggleManager
) : BaseViewModel<BuyViewState, PaymentDestination>() {

    companion object {

        /**
         * Passed to the debouncer as intervalMillis, so it is read as milliseconds.
         */
        private const val CHECK_DEBOUNCE_DELAY = 1000L

        /**
         * Passed to the debouncer as delayMillis.
         */
        private const val RESULT_DEBOUNCE_DELAY = 1000L

        /**
         * Format string for the log line written when back is pressed during a stage that does not
         * reset; %s receives the stage name.
         */
        private const val SYSTEM_BACK_PRESS_DISABLED_MSG = "System back handling is disabled for screen: %s"

    }

    /**
     * Chosen once from itemSelectionType and passed to every interactor call that loads, prices or
     * buys the listing.
     */
    private val isSingleItem = itemSelectionType == ItemSelectionType.SINGLE
    /**
     * Every list render in this class is handed to this task on viewModelScope instead of running
     * directly inside the callback that asked for it.
     */
    private val debouncer = DebouncedTask(
        scope = viewModelScope,
        intervalMillis = CHECK_DEBOUNCE_DELAY,
        delayMillis = RESULT_DEBOUNCE_DELAY
    )
    /**
     * Read once at construction; it only controls whether item cards show the market icon.
     */
    private val supportsP2p = featureToggleManager.isEnabled(FeatureToggle.P2P_TRADING)

    /**
     * Current listing keyed by itemId. It is cleared and refilled on each listing load, and it is
     * the source for limits, renders, avatars and analytics.
     */
    private val itemsById = mutableMapOf<String, Item>()

    /**
     * Stays null until the first user update arrives. ensureSteamSettings blocks purchases while
     * it is null, and ownership checks compare item owners against its id.
     */
    private var userInfo: User2? = null
    private var paymentOption: PaymentState? = null
    /**
     * Handle to the latest price-estimate request. It is cancelled before a new request starts, so
     * only the newest response can set googlePayData.
     */
    private var transactionJob: Job? = null

    /**
     * A different country restarts the estimate with gpUpdated true. That forces the country-based
     * sendFunds path instead of reusing the current payment method.
     */
    private var paymentCountry: PaymentCountry? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue) requestPriceEstimate(true)
    }
    /**
     * Set from the estimate result, or to null on error. Each change rebuilds the Google Pay
     * button options and both of its texts. An equal value is ignored, so repeated identical
     * estimates cause no re-render.
     */
    private var googlePayData: BuyInteractor.GooglePayData? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            TelemetryController.instance.getLogger().info("GooglePay Data changed: $newValue")
            viewState.value?.let { state ->
                val googlePayBtnOptions = newValue?.allowedPaymentMethods?.let {
                    ButtonOptions.newBuilder()
                        .setButtonType(8)
                        .setAllowedPaymentMethods(it)
                        .build()
                }
                // The fee text has three shapes. With feeStatic 50 and feePercent 2.5 it shows the
                // title with "2.5% + " and the USD-formatted 50. With only feeStatic above 0 it
                // shows just the formatted amount. Every other case shows only the percentage.
                val fee = newValue?.paymentMethod?.let {
                    if (it.feeStatic > 0L && it.feePercent > 0.0) {
                        TextState.StringResTemplate(
                            ErrorCodes.paymentFeeInfo,
                            arrayOf<TextState>(
                                TextState.CharSequenceText(it.title),
                                TextState.CharSequenceText(
                                    it.feePercent.toPlainString2() + "% + " +
                                            CurrencyType.USD.formatAmount(it.feeStatic)
                                )
                            )
                        )
                    } else if (it.feeStatic > 0L) {
                        TextState.StringResTemplate(
                            ErrorCodes.paymentFeeInfo,
                            arrayOf<TextState>(
                                TextState.CharSequenceText(it.title),
                                TextState.CharSequenceText(CurrencyType.USD.formatAmount(it.feeStatic))
                            )
                        )
                    } else {
                        TextState.StringResTemplate(
                            ErrorCodes.paymentFeeInfo,
                            arrayOf<TextState>(
                                TextState.CharSequenceText(it.title),
                                TextState.CharSequenceText(it.feePercent.toPlainString2() + "%")
                            )
                        )
                    }
                }
                // The "pay with" text carries only the method title and is shown in capitals.
                val warning = newValue?.paymentMethod?.let {
                    TextState.StringResTemplate(
                        ErrorCodes.payWith,
                        arrayOf<TextState>(
                            TextState.CharSequenceText(it.title)
                        ),
                        isAllCaps = true
                    )
                }
                // The fee text goes into googlePayMiniMirandaTextState and the pay-with text into
                // googlePayFeesTextState; the rest of the buttons state is kept.
                viewState.value = state.copy(
                    buttonsState = state.buttonsState.copy(
                        googlePayMiniMirandaTextState = fee,
                        googlePayFeesTextState = warning,
                        googlePayButtonOptions = googlePayBtnOptions
                    )
                )
            }
        }
    }
    /**
     * Balance and price changes both re-run updateSummary, which restarts the price estimate. The
     * inequality check keeps identical repeated updates from doing that work.
     */
    private var userBalance: UserBalance? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue) updateSummary()
    }
    private var itemsPrice: Map<CurrencyType, SplitPrice>? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue) updateSummary()
    }
    /**
     * True from the start of performPurchase until its request completes. It is saved in
     * onSaveState so that a restored presenter restarts the purchase.
     */
    private var isPerformingBuy = false
    /**
     * Holds a purchase retry while Steam settings are missing. onFragmentResult runs it once after
     * the settings or Steam login screen reports success, then clears it.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * Turns true the first time updateSummary sees a shortfall and is never set back to false
     * here. It selects the refill step list and the refill step numbering.
     */
    private var isRefillFlow = false

    private var isGooglePayFlow = false

    /**
     * USD balance last seen by updateSummary. It is written only when both the balance and the
     * limit are known.
     */
    private var lastKnownBalance = 0L

    /**
     * How far the USD balance falls below the balance limit, never negative. Zero means the
     * balance covers the purchase, which is what hasNoShortfall reports.
     */
    private var shortfallAmount = 0L

    /**
     * Combined with OR in onItemsLoaded, so once any loaded item is a Steam item the flag stays
     * true for this presenter, even after a reload.
     */
    private var hasSteamItem = false

    /**
     * True once any loaded Steam item is outside the market; it is combined with OR the same way
     * and never cleared.
     */
    private var hasSteamItemsNotLocked = false

    /**
     * True as soon as any loaded item has isInMarket set; getFlowName reads it.
     */
    private var allItemsNotLocked = false

    /**
     * Purchase stage: CHECK before buying, PROCESSING while depositFunds runs, PURCHASE after a
     * result or an error. renderItems derives most of its visibility rules from it.
     */
    private var purchaseStep = PurchaseStage.CHECK

    /**
     * Replaced by the currency that loadTrades returns. It formats item prices and the amounts in
     * the refill analytics events.
     */
    private var currency: ConvertibleCurrency = ConvertibleCurrency.DEFAULT

    init {
        // Starts with an opaque loading overlay, a buy button showing loading text, and
        // placeholder texts, so the screen has a complete state before any data arrives.
        viewState.value = BuyViewState(
            isBackButtonVisible = true,
            balance = "",
            stepsViewState = null,
            isLoadingShown = true,
            isLoadingOpaque = true,
            elementList = emptyList(),
            buttonsState = BuyViewState.ButtonsState(
                BuyViewState.ButtonState(
                    false,
                    Colors.refillButtonBackground,
                    Colors.refillButtonTextColor,
                    TextState.StringRes(ResourceIds2.buyButtonLoading)
                ),
                false,
                false,
                false,
                false,
                false,
                null,
                null,
                null
            ),
            warningLabelMessageStringRes = null,
            buyInfoContentIndex = 0,
            collapsedBuyInfoTitleTextViewState = TextState.getPlaceholder(),
            collapsedBuyInfoPriceTextViewState = TextState.getPlaceholder(),
            itemsCountTextState = TextState.getPlaceholder(),
            globalTotalPriceTextState = null,
            priceTotalTextState = TextState.getPlaceholder(),
            highestDiscountTextState = null,
            totalTitleTextState = TextState.getPlaceholder(),
            totalValueTextState = TextState.getPlaceholder(),
            messageTextState = null
        )
        // Local to init and captured by the listing callback. The view-cart event therefore
        // repeats on later renders until the countries lookup inside one of them has completed.
        var isInitAnalyticsLogged = false
        // Everything else is started only after the currency is known, because item renders and
        // the balance text depend on it.
        buyInteractor.loadTrades(viewModelScope, ResultHandler.create { currency ->
            this.currency = currency as ConvertibleCurrency
            // Each user update sets userInfo and may re-render the list.
            buyInteractor.startObserving(viewModelScope) { user -> onUserInfoLoaded(user) }
            // Each update stores the country and the payment option. A changed country triggers a
            // new price estimate through its delegate.
            buyInteractor.observeBalance(viewModelScope) { country, paymentOption ->
                onCountryLoaded(country, paymentOption)
            }
            // Each listing result first stores the items and registers the price and balance
            // observers, and only then schedules the render, so calculateBalanceLimit sees the new
            // list.
            buyInteractor.loadListings(
                isSingleItem = isSingleItem,
                source = source,
                scope = viewModelScope,
                result = ResultHandler.create { itemList ->
                    onItemsLoaded(itemList as List<Item>, currency)
                    debouncer.schedule {
                        // Before prices arrive calculateBalanceLimit returns null, and orZero
                        // turns that into 0, which renderItems treats as no limit.
                        renderItems(itemList, calculateBalanceLimit().orZero())
                        if (!isInitAnalyticsLogged) {
                            // The cart-view event carries the current limit, the no-shortfall
                            // flag, and each item bundled with its 1-based position and the list
                            // title and options.
                            buyInteractor.loadCountries(viewModelScope, ResultHandler.create { filterData ->
                                analytics.sendEvent(
                                    AnalyticsProvider.FIREBASE,
                                    AnalyticsEvents.INSTANCE.viewCartEvent(
                                        CurrencyType.USD.formatValueToDouble(calculateBalanceLimit().orZero()),
                                        CurrencyType.USD.code,
                                        hasNoShortfall(),
                                        itemList.mapIndexed { index, item ->
                                            item.buildItemListEventBundle(
                                                index + 1L,
                                                (filterData as BuyInteractor.FilterData).searchTitle,
                                                filterData.listOptions
                                            )
                                        }
                                    )
                                )
                                isInitAnalyticsLogged = true
                            })
                        }
                    }
                }
            )
        })
    }

    /**
     * Shows loading and hands the source back to the interactor. It clears interactor state only
     * for a single-item selection, then emits NavigateToScreen with no target.
     */
    private fun resetBuyFlow() {
        viewEvents.value = ShowLoading
        buyInteractor.setSource(isSingleItem, source)
        if (itemSelectionType == ItemSelectionType.SINGLE) buyInteractor.reset()
        viewEvents.value = NavigateToScreen(null)
    }

    private fun performPurchase() {
        // Order matters in this method. The Steam check comes first and may defer the purchase
        // through pendingAction. The limit is captured before the request so every later render of
        // this attempt uses the same value. The PROCESSING render is scheduled before depositFunds
        // starts.
        if (!ensureSteamSettings(userInfo, hasSteamItem, hasSteamItemsNotLocked)) return
        isPerformingBuy = true
        val currentLimit = calculateBalanceLimit().orZero()
        purchaseStep = PurchaseStage.PROCESSING
        // The only schedule call here that passes true, used for the PROCESSING render.
        debouncer.schedule(true) {
            renderItems(itemsById.values.toList(), currentLimit)
        }
        // Country and payment option come from the balance observer and may still be null at this
        // point.
        buyInteractor.depositFunds(
            isSingleItem = isSingleItem,
            source = source,
            paymentCountry = paymentCountry,
            paymentOption = paymentOption,
            scope = viewModelScope,
            result = ResultHandler(
                onSuccess = { purchaseResult -> onPurchaseResult(currentLimit, purchaseResult as BuyResult) },
                onError = { error -> onPurchaseError(currentLimit, error) },
                onCompletion = { resetPurchasing() }
            )
        )
    }

    /**
     * Any result that is not BuyResult.Success counts as a failed purchase. It is rendered like an
     * error, except that in-market and off-market Steam items are listed as still active.
     */
    private fun onPurchaseResult(
        currentLimit: Long,
        purchaseResult: BuyResult
    ) {
        if (purchaseResult is BuyResult.Success) {
            TelemetryController.instance.getLogger().debug("Market items were purchased successfully")
            // Game ids are mapped to gamer types and collected into a set, so duplicate ids count
            // once and ids with no type are dropped.
            analytics.setGroupValues(
                AnalyticsProvider.FIREBASE,
                AnalyticsPropertyKey.USER_GAME,
                purchaseResult.itemGameIdList
                    .mapNotNullTo(HashSet()) { gameId -> GamerType.fromGameId(gameId as String) }
            )
            analytics.setGroupValue(AnalyticsProvider.FIREBASE, AnalyticsPropertyKey.USER_TYPE, GamerType.BUYER)
            analytics.trackEvent(
                AnalyticsProvider.FIREBASE,
                AnalyticsEvents.INSTANCE.buySuccessEvent(
                    purchaseResult.buyTransaction.id,
                    purchaseResult.currencyType.formatValueToDouble(purchaseResult.spend),
                    purchaseResult.currencyType.code
                )
            )
            analytics.trackEvent(
                AnalyticsProvider.FIREBASE,
                AnalyticsEvents.INSTANCE.successfullyPurchasedEvent(
                    purchaseResult.buyTransaction.id,
                    purchaseResult.currencyType.formatValueToDouble(purchaseResult.spend),
                    purchaseResult.currencyType.code
                )
            )
            // The detailed purchase event needs the list title and options, so it is sent from the
            // loadCountries callback rather than right away.
            buyInteractor.loadCountries(viewModelScope, ResultHandler.create { filter ->
                filter as BuyInteractor.FilterData
                analytics.trackEvent(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsEvents.INSTANCE.getItemsPurchaseEvent(
                        TradeMode.BUY,
                        purchaseResult.buyTransaction.id,
                        purchaseResult.currencyType.code,
                        purchaseResult.currencyType.formatValueToDouble(purchaseResult.spend),
                        when {
                            // The flow label depends on which lists succeeded. Non-empty market
                            // and p2p success lists give "hybrid buy flow", a p2p list alone gives
                            // "f2f buy flow", and anything else, including no successes at all,
                            // gives "buy flow".
                            purchaseResult.dmSuccessItemList.isNotEmpty()
                                    && purchaseResult.p2pSuccessItemList.isNotEmpty() -> "hybrid buy flow"

                            purchaseResult.p2pSuccessItemList.isNotEmpty() -> "f2f buy flow"
                            else -> "buy flow"
                        },
                        (purchaseResult.dmSuccessItemList + purchaseResult.p2pSuccessItemList).mapIndexed { index, item ->
                            (item as Item).buildItemListEventBundle(
                                index = index + 1L,
                                listName = filter.searchTitle,
                                listOptions = filter.listOptions
                            )
                        }
                    )
                )
            })
            analytics.trackEvent(AnalyticsProvider.FACEBOOK, FacebookEvents.purchase())
            // The stage moves to PURCHASE before the render is scheduled, because renderItems
            // reads it.
            purchaseStep = PurchaseStage.PURCHASE
            debouncer.schedule {
                renderItemsAfterSuccess(currentLimit, purchaseResult)
            }
        } else {
            TelemetryController.instance.getLogger().failure("Market items purchase has failed")
            purchaseStep = PurchaseStage.PURCHASE
            debouncer.schedule {
                reloadItemsAfterFailure(currentLimit)
            }
        }
    }

    /**
     * Offers that succeeded become the inactive lists and offers that failed become the active
     * lists. Items without an offerId are left out of all four lists.
     */
    private fun renderItemsAfterSuccess(
        currentLimit: Long,
        purchaseResult: BuyResult.Success
    ) {
        val allItems = itemsById.values.toList()
        val successMarketItemIdList = purchaseResult.dmSuccessItemList
            .mapNotNull { item -> (item as Item).extra.offerId }
        val successP2pItemIdList = purchaseResult.p2pSuccessItemList
            .mapNotNull { item -> (item as Item).extra.offerId }
        val errorMarketItemIdList = purchaseResult.dmErrorItemList
            .mapNotNull { item -> (item as Item).extra.offerId }
        val errorP2pItemIdList = purchaseResult.p2pErrorItemList
            .mapNotNull { item -> (item as Item).extra.offerId }
        renderItems(
            items = allItems,
            currentLimit = currentLimit,
            inactiveMarketItemIdList = successMarketItemIdList,
            inactiveP2pItemIdList = successP2pItemIdList,
            activeMarketItemIdList = errorMarketItemIdList,
            activeP2pItemIdList = errorP2pItemIdList
        )
    }

    /**
     * No offer counts as bought, so renderItems shows the failure banner. In-market items and
     * off-market Steam items are passed as active, which selects the failed message for each group
     * present.
     */
    private fun reloadItemsAfterFailure(currentLimit: Long) {
        val allItems = itemsById.values.toList()
        val activeMarketItemIdList = itemsById.values
            .mapNotNull { item -> if (item.isInMarket) item.extra.offerId else null }
        val activeP2pItemIdList = itemsById.values
            .mapNotNull { item -> if (item.isSteamOffMarket) item.extra.offerId else null }
        renderItems(
            items = allItems,
            currentLimit = currentLimit,
            activeMarketItemIdList = activeMarketItemIdList,
            activeP2pItemIdList = activeP2pItemIdList
        )
    }

    /**
     * Ends the attempt the same way as a failed result, but renders with empty id lists. As a
     * result no per-group message appears, only the failure banner.
     */
    private fun onPurchaseError(
        currentLimit: Long,
        error: Throwable
    ) {
        TelemetryController.instance.getLogger().error(error, "Market items purchase has failed")
        purchaseStep = PurchaseStage.PURCHASE
        debouncer.schedule {
            reloadItemsAfterError(currentLimit)
        }
    }

    private fun reloadItemsAfterError(currentLimit: Long) {
        renderItems(
            items = itemsById.values.toList(),
            currentLimit = currentLimit
        )
    }

    private fun resetPurchasing() {
        isPerformingBuy = false
    }

    /**
     * Shows the loading overlay, opaque only if loading was already visible, then creates the
     * deposit transaction for the Google Pay amount with the token fields. The overlay is hidden
     * on completion.
     */
    private fun createPaymentTransaction(
        googlePayData: BuyInteractor.GooglePayData,
        paymentFields: Map<String, String>,
    ) {
        val paymentType = PaymentType.BalanceDeposit
        viewState.value?.let { state ->
            viewState.value = state.copy(
                isLoadingShown = true,
                isLoadingOpaque = state.isLoadingShown
            )
        }
        buyInteractor.makePayment(
            viewModelScope,
            googlePayData.paymentMethod,
            googlePayData.amount,
            paymentFields,
            null,
            null,
            ResultHandler(
                onSuccess = { transaction ->
                    onTransactionCreated(googlePayData, paymentType, transaction as PaymentTransaction)
                },
                onError = { error -> onTransactionError(error) },
                onCompletion = { clearLoadingState() }
            )
        )
    }

    /**
     * Only logs and emits ShowError; the view state is left unchanged apart from the loading flag
     * cleared on completion.
     */
    private fun onTransactionError(error: Throwable) {
        TelemetryController.instance.getLogger().error(error, "Cannot create payment transaction")
        viewEvents.value = ShowError
    }

    /**
     * Sends the created transaction to the confirm screen with the current flow name. A successful
     * deposit later returns through onFragmentResult under paymentDestination.
     */
    private fun onTransactionCreated(
        googlePayData: BuyInteractor.GooglePayData,
        paymentType: PaymentType.BalanceDeposit,
        paymentTransaction: PaymentTransaction,
    ) {
        TelemetryController.instance.getLogger().debug("Created payment transaction: $paymentTransaction")
        viewEvents.value = PaymentConfirmDestination(
            getFlowName(),
            googlePayData.paymentMethod,
            paymentType,
            googlePayData.amount,
            paymentTransaction
        )
    }

    /**
     * Returns true when the purchase may go ahead. It returns true at once when there are no Steam
     * items or none outside the market. A missing Steam id shows a prompt. Otherwise a missing
     * trade URL or API key opens the settings screen with flags for what is missing; for example,
     * an id and URL present with an empty key gives emptyTradeUrl false and emptyApiKey true. Both
     * of those paths stop the purchase and store it as pendingAction.
     */
    private fun ensureSteamSettings(user2: User2?, hasSteamItems: Boolean, hasSteamItemsNotInMarket: Boolean): Boolean {
        // With no user loaded the click is dropped, and no pending action is stored.
        if (user2 == null) return false
        if (!hasSteamItems || !hasSteamItemsNotInMarket) return true
        val emptySteamId = user2.steamId.isNullOrEmpty()
        val emptyTradeUrl = user2.steamTradeUrl.isNullOrEmpty()
        val emptyApiKey = user2.steamApiKey.isNullOrEmpty()
        if (emptySteamId) {
            pendingAction = { performPurchase() }
            viewEvents.value = ShowSteamSettingsPrompt()
            return false
        }
        if (!emptyTradeUrl && !emptyApiKey) return true
        pendingAction = { performPurchase() }
        viewEvents.value = RalvaViaDestination(
            RalvaViaScreenParams(
                ResourceIds2.steamSettingsTitle,
                ResourceIds2.steamSettingsCancel,
                null,
                ResourceIds2.steamSettingsConfirm,
                emptyTradeUrl,
                emptyApiKey,
                user2.steamTradeUrl.isNullOrEmpty()
            )
        )
        return false
    }

    /**
     * Returns "f2f buy flow" only when some Steam item is outside the market and no loaded item is
     * in it; mixed or market-only carts get "buy flow".
     */
    private fun getFlowName(): String {
        return when {
            hasSteamItemsNotLocked && !allItemsNotLocked -> "f2f buy flow"
            else -> "buy flow"
        }
    }

    /**
     * Quotes the Google Pay amount in USD. The resulting task is shown by the view and comes back
     * through onGooglePayResult.
     */
    private fun requestGooglePayPayment(
        merchantName: String,
        googlePayData: BuyInteractor.GooglePayData,
    ) {
        analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.gpClickedEvent())
        val currencyType = CurrencyType.USD
        val paymentAmount = currencyType.formatValueToString(googlePayData.amount)
        buyInteractor.loadPaymentDataTask(
            viewModelScope,
            merchantName,
            googlePayData.variantKey,
            paymentCountry?.twoLetterCode ?: "",
            currencyType.code,
            paymentAmount,
            ResultHandler(
                onSuccess = { tasks -> onPaymentResult(tasks as Task<PaymentData>) },
                onError = { error -> onGooglePayError(error) }
            )
        )
    }

    /**
     * The task is passed to the view as an event.
     */
    private fun onPaymentResult(tasks: Task<PaymentData>) {
        viewEvents.value = PaymentDataTaskDestination(tasks)
    }

    private fun onGooglePayError(error: Throwable) {
        TelemetryController.instance.getLogger().exception(error)
        viewEvents.value = ShowError
    }

    /**
     * Maps each field the payment method asks for to the matching token part: VERSION to
     * protocolVersion, SIGNATURE to signature, and a STRING field named "message" to
     * signedMessage. Every other field yields null and is left out of the map.
     */
    private fun extractTokenField(
        paymentMethodField: PaymentMethodField,
        googlePayTokenData: GooglePayTokenData
    ): String? {
        return when (paymentMethodField.type) {
            PaymentFieldType.VERSION -> googlePayTokenData.protocolVersion
            PaymentFieldType.SIGNATURE -> googlePayTokenData.signature
            PaymentFieldType.STRING ->
                if (paymentMethodField.name == "message") googlePayTokenData.signedMessage else null
            else -> null
        }
    }

    /**
     * Returns null until USD prices arrive. Items the user owns are subtracted: with a Steam id,
     * all own items come off totalPrice; otherwise only own in-market items come off
     * garvetorItemsPrice. For example, totalPrice 10000 with one own item priced 1500 gives 8500.
     * Missing item prices count as 0.
     */
    private fun calculateBalanceLimit(): Long? {
        val marketMaxFee = itemsPrice?.get(CurrencyType.USD) ?: return null
        val itemList = itemsById.values.filter { item ->
            item.owner == userInfo?.id
        }
        val totalBuyingPrice = itemList.sumOf { item ->
            item.price?.get(CurrencyType.USD).orZero()
        }
        val validItemList = itemList.filter { item ->
            item.isInMarket
        }
        val totalBlockedPrice = validItemList.sumOf { item ->
            item.price?.get(CurrencyType.USD).orZero()
        }
        return when {
            userInfo?.steamId.isNullOrEmpty().not() -> marketMaxFee.totalPrice - totalBuyingPrice
            else -> marketMaxFee.garvetorItemsPrice - totalBlockedPrice
        }
    }

    /**
     * Estimates for the shortfall, or for the whole limit when there is none. A shortfall of 0
     * with a limit of 5000 requests 5000, while a shortfall of 1200 requests 1200. With no
     * country, or an amount of 0 or less, nothing is sent and googlePayData keeps its old value.
     */
    private fun requestPriceEstimate(gpUpdated: Boolean) {
        val paymentCountry = paymentCountry
        val amount = shortfallAmount.takeIf { it > 0L } ?: calculateBalanceLimit().orZero()
        if (paymentCountry != null && amount > 0L) {
            val paymentMethod = googlePayData?.paymentMethod
            val result = ResultHandler(
                onSuccess = { gp -> googlePayData = gp as BuyInteractor.GooglePayData? },
                onError = { googlePayData = null },
                onCompletion = { clearLoadingState() }
            )
            viewState.value?.let { state ->
                viewState.value = state.copy(
                    isLoadingShown = true,
                    isLoadingOpaque = state.isLoadingShown
                )
            }
            // Cancelling the older request stops a slow earlier response from overwriting the
            // newer estimate.
            transactionJob?.cancel()
            transactionJob = when {
                // Once a payment method is known, summary updates re-estimate with that method. A
                // country change (gpUpdated true), or no method yet, uses the country lookup
                // instead.
                !gpUpdated && paymentMethod != null -> buyInteractor.withdrawFunds(
                    scope = viewModelScope,
                    paymentMethod = paymentMethod,
                    currencyType = CurrencyType.USD,
                    withdrawAmount = amount,
                    result = result
                )
                else -> buyInteractor.sendFunds(
                    scope = viewModelScope,
                    paymentCountry = paymentCountry,
                    currencyType = CurrencyType.USD,
                    withdrawAmount = amount,
                    result = result
                )
            }
        }
    }

    /**
     * Renders only when both the USD balance and the limit are known, so early balance or price
     * updates draw nothing. Example: balance 3000 and limit 5000 give a shortfall of 2000, refill
     * colours, a "to refill" total of 2000, and the refill message with 3000 and 2000. Balance
     * 6000 gives a shortfall of 0, buy colours and a total of 5000.
     */
    private fun updateSummary() {
        val lastKnownBalance = userBalance?.balanceMap?.get(CurrencyType.USD)
        val balanceLimit = calculateBalanceLimit()
        val hasBalanceLimit = balanceLimit != null && balanceLimit > 0
        val hasNotStartedCheck = purchaseStep == PurchaseStage.CHECK
        if (lastKnownBalance != null && balanceLimit != null) {
            this.lastKnownBalance = lastKnownBalance
            this.shortfallAmount = max(0L, balanceLimit - lastKnownBalance)
            // Sticky: a later top-up that removes the shortfall still leaves the refill flow on.
            this.isRefillFlow = isRefillFlow || !hasNoShortfall()
            // Every summary re-runs the estimate with gpUpdated false, so the current payment
            // method is reused when one exists.
            requestPriceEstimate(false)
            // Starts from 0, so an empty listing gives a highest discount of 0.
            val highestDiscount = itemsById.values.fold(0) { discount, item -> max(discount, item.discount) }
            val itemsTotalPrice = itemsById.values.sumOf { item ->
                item.discountPrice?.get(CurrencyType.USD)
                    ?: item.price?.get(CurrencyType.USD)
                    ?: 0L
            }
            // A discount is assumed when the sum of discounted (or else full) prices exceeds the
            // limit. For example, items summing 6000 against a limit of 5000 show the 6000 total
            // and the highest discount.
            val hasDiscount = itemsTotalPrice > balanceLimit
            // The pay button appears only before buying, with a positive limit and no shortfall;
            // the close button, once shown, stays visible here.
            val isPayBtnShown = hasBalanceLimit && hasNotStartedCheck && hasNoShortfall()
            viewState.value?.let { state ->
                viewState.value = state.copy(
                    buttonsState = state.buttonsState.copy(
                        refillButtonState = state.buttonsState.refillButtonState.copy(
                            hasBalanceLimit && hasNotStartedCheck,
                            if (hasNoShortfall()) Colors.payButtonBackground else Colors.refillButtonBackground,
                            if (hasNoShortfall()) Colors.payButtonTextColor else Colors.refillButtonTextColor,
                            TextState.StringRes(ResourceIds2.buyButton)
                        ),
                        isPayButtonVisible = isPayBtnShown,
                        isCloseButtonVisible = !hasBalanceLimit || state.buttonsState.isCloseButtonVisible
                    ),
                    stepsViewState = state.stepsViewState ?: if (isRefillFlow) {
                        // The steps are created once, on the first summary that runs. Later
                        // summaries keep that list even if isRefillFlow turns true afterwards.
                        BuyViewState.StepsViewState(TextResources.refillSteps, 0)
                    } else {
                        BuyViewState.StepsViewState(TextResources.buySteps, 0)
                    },
                    itemsCountTextState = TextState.StringResTemplate(
                        itemsById.values
                            .count { item -> item.owner != userInfo?.id }.let { count ->
                                if (count > 1) {
                                    // The count excludes the user's own items, and more than one
                                    // item selects the plural text.
                                    ResourceIds2.itemsCountPlural
                                } else {
                                    ResourceIds2.itemsCountSingle
                                }
                            },
                        arrayOf<TextState>(
                            TextState.CharSequenceText(
                                itemsById.values.count { item ->
                                    item.owner != userInfo?.id
                                }.toString()
                            )
                        )
                    ),
                    globalTotalPriceTextState = if (hasDiscount) {
                        // The undiscounted-looking total is shown only alongside the
                        // highest-discount text, under the same condition.
                        TextState.CharSequenceText(CurrencyType.USD.formatValueWithSign(itemsTotalPrice))
                    } else {
                        null
                    },
                    priceTotalTextState = TextState.CharSequenceText(
                        CurrencyType.USD.formatValueWithSign(balanceLimit)
                    ),
                    highestDiscountTextState = if (hasDiscount) {
                        TextState.StringResTemplate(
                            ResourceIds2.highestDiscount,
                            arrayOf<TextState>(
                                TextState.CharSequenceText(highestDiscount.toString())
                            ),
                            parseAsHtml = true
                        )
                    } else {
                        null
                    },
                    totalTitleTextState = if (hasNoShortfall()) {
                        TextState.StringRes(ErrorCodes.total)
                    } else {
                        TextState.StringRes(ErrorCodes.toRefill)
                    },
                    totalValueTextState = if (hasNoShortfall()) {
                        TextState.CharSequenceText(CurrencyType.USD.formatValueWithSign(balanceLimit))
                    } else {
                        TextState.CharSequenceText(CurrencyType.USD.formatValueWithSign(shortfallAmount))
                    },
                    messageTextState = if (hasBalanceLimit) {
                        // The message needs a positive limit. It shows the balance and either the
                        // limit or the shortfall, both highlighted in the primary font.
                        TextState.StringResSpannableTemplate(
                            if (hasNoShortfall()) {
                                ResourceIds2.buyBalanceMessage
                            } else {
                                ResourceIds2.buyRefillMessage
                            },
                            arrayOf<TextState>(
                                TextState.CharSequenceText(
                                    CurrencyType.USD.formatValueWithSign(lastKnownBalance)
                                ),
                                TextState.CharSequenceText(
                                    CurrencyType.USD.formatValueWithSign(
                                        if (hasNoShortfall()) balanceLimit else shortfallAmount
                                    )
                                )
                            ),
                            intArrayOf(
                                Colors.textHighlight,
                                Colors.textHighlight
                            ),
                            intArrayOf(
                                FontResources.primary,
                                FontResources.primary
                            )
                        )
                    } else {
                        null
                    }
                )
            }
        }
    }

    /**
     * The single test for whether the balance covers the limit. Buy versus refill texts, colours
     * and the pay button all branch on it.
     */
    private fun hasNoShortfall(): Boolean {
        return shortfallAmount == 0L
    }

    /**
     * Rebuilds the item list, buttons, steps and banners for the current purchaseStep. The four id
     * lists matter only at PURCHASE: inactive lists hold offers that were bought, and active lists
     * hold offers that failed. A currentLimit of 0 or less hides the message and the progress
     * button and shows the close button.
     */
    private fun renderItems(
        items: List<Item>,
        currentLimit: Long,
        inactiveMarketItemIdList: List<String> = emptyList(),
        inactiveP2pItemIdList: List<String> = emptyList(),
        activeMarketItemIdList: List<String> = emptyList(),
        activeP2pItemIdList: List<String> = emptyList()
    ) {
        val hasLimit = currentLimit > 0L
        val isCheck = purchaseStep == PurchaseStage.CHECK
        val isProcessing = purchaseStep == PurchaseStage.PROCESSING
        val isPurchase = purchaseStep == PurchaseStage.PURCHASE
        var hasMarketItems = false
        var hasP2pItems = false
        // Mapping also sets hasMarketItems and hasP2pItems; an empty list leaves both false.
        val itemViews = if (items.isEmpty()) {
            emptyList()
        } else {
            items.map { item ->
                hasMarketItems = hasMarketItems || item.isInMarket
                hasP2pItems = hasP2pItems || !item.isInMarket
                // 6 marks an item that cannot be bought in this flow
                val buyStatus = when {
                    // Ownership is checked first, so the user's own items are unavailable at every
                    // stage, as are off-market items while the user has no Steam id.
                    item.owner == userInfo?.id -> 6
                    !item.isInMarket && userInfo?.steamId.isNullOrEmpty() -> 6
                    isProcessing -> 1
                    // At PURCHASE the p2p success list is checked before the market list; an offer
                    // found in neither gets the remaining status.
                    isPurchase -> when {
                        inactiveP2pItemIdList.contains(item.extra.offerId) -> 4
                        inactiveMarketItemIdList.contains(item.extra.offerId) -> 2
                        else -> 5
                    }
                    else -> 0
                }
                buildItemViewState(
                    item = item,
                    isRareVisible = false,
                    isCheckboxVisible = false,
                    isSelected = false,
                    isPriceVisible = true,
                    isRareInfoVisible = false,
                    isFloatVisible = false,
                    isCompareRareVisible = false,
                    isBestPriceVisible = false,
                    useDbPrice = false,
                    isAmountVisible = false,
                    isPriceDetailsVisible = true,
                    isMarketIconVisible = supportsP2p,
                    isRarityVisible = false,
                    displayCurrency = currency,
                    isSafeGuardVisible = false,
                    statusText = if (buyStatus == 6) ResourceIds2.itemUnavailable else null,
                    politicEventState = buyStatus,
                    selectedForeground = null,
                    checkAvailability = false
                )
            }
        }
        // The info label is shown only before a purchase result. A missing Steam id selects the
        // no-Steam variants, and a cart with only market items gets no label.
        val infoTextResId = if (!isPurchase) {
            when {
                userInfo?.steamId.isNullOrEmpty() && hasMarketItems && hasP2pItems -> ResourceIds2.hybridNoSteamInfo
                userInfo?.steamId.isNullOrEmpty() && hasP2pItems -> ResourceIds2.p2pNoSteamInfo
                hasMarketItems && hasP2pItems -> ResourceIds2.hybridInfo
                hasP2pItems -> ResourceIds2.p2pInfo
                else -> null
            }
        } else {
            null
        }
        // Shown only with a positive limit. During PROCESSING there is no message.
        val messageTextState: TextState? = when {
            !hasLimit -> null
            // During CHECK the message built by updateSummary is kept, because this method does
            // not rebuild it.
            isCheck -> viewState.value?.messageTextState
            !isProcessing && isPurchase -> {
                // Market message: any bought market offer gives the purchased text; otherwise any
                // failed market offer gives the failed text.
                val marketResId = if (hasMarketItems) {
                    when {
                        inactiveMarketItemIdList.isNotEmpty() -> ResourceIds2.marketItemsPurchased
                        activeMarketItemIdList.isNotEmpty() -> ResourceIds2.marketItemsFailed
                        else -> null
                    }
                } else {
                    null
                }
                // The p2p message distinguishes all bought, partly bought and all failed. Empty
                // p2p lists give no p2p message.
                val p2pResId = if (hasP2pItems) {
                    when {
                        inactiveP2pItemIdList.isNotEmpty() && activeP2pItemIdList.isEmpty() ->
                            ResourceIds2.p2pItemsPurchased
                        inactiveP2pItemIdList.isNotEmpty() && activeP2pItemIdList.isNotEmpty() ->
                            ResourceIds2.p2pItemsPartiallyPurchased
                        inactiveP2pItemIdList.isEmpty() && activeP2pItemIdList.isNotEmpty() ->
                            ResourceIds2.p2pItemsFailed
                        else -> null
                    }
                } else {
                    null
                }
                val marketText = marketResId?.let { resId ->
                    TextState.StringResSpannableTemplate(
                        resId,
                        arrayOf<TextState>(TextState.StringRes(ResourceIds2.marketLabel)),
                        intArrayOf(Colors.marketStatusColor),
                        intArrayOf(FontResources.secondary)
                    )
                }
                val p2pText = p2pResId?.let { resId ->
                    TextState.StringResSpannableTemplate(
                        resId,
                        arrayOf<TextState>(TextState.StringRes(ResourceIds2.p2pLabel)),
                        intArrayOf(Colors.p2pStatusColor),
                        intArrayOf(FontResources.secondary)
                    )
                }
                // When both messages exist they are joined with a newline, market first; otherwise
                // whichever one exists is used.
                marketText?.let { text ->
                    if (p2pText != null) TextState.ConcatText(TextState.ConcatText(text, TextState.getNewline()), p2pText) else text
                } ?: p2pText
            }
            else -> null
        }
        // When p2p offers were bought, the transactions button wins and the my-items button stays
        // hidden, even if market offers were bought too.
        val isP2pResultShown = isPurchase && inactiveP2pItemIdList.isNotEmpty()
        val isMarketResultShown = isPurchase && !isP2pResultShown && inactiveMarketItemIdList.isNotEmpty()
        viewState.value?.let { state ->
            val stepsViewState = state.stepsViewState?.let { steps ->
                val currentStep = if (!isRefillFlow) {
                    when {
                        isPurchase -> 2
                        isProcessing -> 1
                        else -> 0
                    }
                } else {
                    when {
                        isPurchase -> 3
                        isProcessing -> 2
                        else -> 0
                    }
                }
                steps.copy(completedStepsCount = currentStep)
            }
            // The refill and pay buttons can only stay on here, never be turned on; they hide as
            // soon as the stage leaves CHECK.
            val buttonsState = state.buttonsState.copy(
                refillButtonState = state.buttonsState.refillButtonState.copy(
                    isVisible = state.buttonsState.refillButtonState.isVisible && isCheck
                ),
                isPayButtonVisible = state.buttonsState.isPayButtonVisible && isCheck,
                isProgressButtonVisible = hasLimit && isProcessing,
                isCloseButtonVisible = !hasLimit || isPurchase,
                isGoToMyItemsButtonVisible = isMarketResultShown,
                isProceedToTransactionsButtonVisible = isP2pResultShown
            )
            // buyInfoContentIndex is 0 before a result, 1 when at least one offer was bought, and
            // 2 when none was.
            val nothingPurchased = inactiveMarketItemIdList.isEmpty() && inactiveP2pItemIdList.isEmpty()
            val purchaseResultState = if (isPurchase) {
                if (nothingPurchased) 2 else 1
            } else {
                0
            }
            // After a purchase the collapsed title is the failure or success banner with a 16dp
            // icon. Before a purchase it is the total or to-refill label that matches the
            // shortfall.
            val resultContent = when {
                isPurchase && nothingPurchased -> ResultContent.WithBackground(
                    Colors.errorColor,
                    TextState.ConcatText(
                        TextState.ConcatText(TextState.DrawableResTemplate(DrawableResources.icError, width = 16.dp, height = 16.dp),
                        TextState.getSpace()),
                        TextState.StringRes(ResourceIds2.purchaseFailed)
                    )
                )
                isPurchase -> ResultContent.WithBackground(
                    Colors.successColor,
                    TextState.ConcatText(
                        TextState.ConcatText(TextState.DrawableResTemplate(DrawableResources.icSuccess, width = 16.dp, height = 16.dp),
                        TextState.getSpace()),
                        TextState.StringRes(ResourceIds2.purchaseCompleted)
                    )
                )
                hasNoShortfall() -> ResultContent.Text(TextState.StringRes(ErrorCodes.total))
                else -> ResultContent.Text(TextState.StringRes(ErrorCodes.toRefill))
            }
            // Back is visible only during CHECK.
            viewState.value = state.copy(
                isBackButtonVisible = isCheck,
                stepsViewState = stepsViewState,
                elementList = itemViews,
                buttonsState = buttonsState,
                warningLabelMessageStringRes = infoTextResId,
                buyInfoContentIndex = purchaseResultState,
                collapsedBuyInfoTitleTextViewState = resultContent,
                collapsedBuyInfoPriceTextViewState = when {
                    // After a purchase the collapsed price is a placeholder. Before it, the
                    // captured limit is shown, or the shortfall when there is one.
                    isPurchase -> TextState.getPlaceholder()
                    hasNoShortfall() -> TextState.CharSequenceText(CurrencyType.USD.formatValueWithSign(currentLimit))
                    else -> TextState.CharSequenceText(CurrencyType.USD.formatValueWithSign(shortfallAmount))
                },
                messageTextState = messageTextState
            )
        }
    }

    /**
     * Re-renders only when items are loaded and no purchase result is on screen, so a late user
     * update cannot replace the result view.
     */
    private fun onUserInfoLoaded(user2: User2) {
        userInfo = user2
        if (itemsById.isNotEmpty() && purchaseStep != PurchaseStage.PURCHASE) {
            debouncer.schedule {
                renderItems(itemsById.values.toList(), calculateBalanceLimit().orZero())
            }
        }
    }

    /**
     * Setting paymentCountry goes through its delegate and may start a price estimate.
     * paymentOption is kept for depositFunds.
     */
    private fun onCountryLoaded(country: PaymentCountry?, state: PaymentState?) {
        paymentCountry = country
        paymentOption = state
    }

    /**
     * Runs for each listing result. The map is rebuilt, the Steam and market flags are combined in
     * with OR, and the price and balance observers are registered again with the given currency.
     */
    private fun onItemsLoaded(items: List<Item>, currencyType: ConvertibleCurrency) {
        itemsById.clear()
        items.forEach { item ->
            itemsById[item.itemId] = item
            hasSteamItem = hasSteamItem || item.gameType == TradePlatform.STEAM
            hasSteamItemsNotLocked = hasSteamItemsNotLocked || (!item.isInMarket && item.gameType == TradePlatform.STEAM)
            allItemsNotLocked = allItemsNotLocked || item.isInMarket
        }
        buyInteractor.observeItemsPrice(isSingleItem, source, viewModelScope) { splitPrice -> itemsPrice = splitPrice }
        buyInteractor.observeUserBalance(viewModelScope) { userBalance ->
            onBalanceLoaded(userBalance, currencyType)
        }
    }

    /**
     * Stores the balance first, which may run updateSummary, then shows the USD amount in the
     * header. A balance with no USD entry leaves the header unchanged.
     */
    private fun onBalanceLoaded(userBalance: UserBalance, currencyType: ConvertibleCurrency) {
        this.userBalance = userBalance
        val userBalanceUsd = userBalance.balanceMap[CurrencyType.USD]
        if (userBalanceUsd != null) {
            viewState.value?.let { state ->
                viewState.value = state.copy(
                    balance = currencyType.formatLongWithSign(userBalanceUsd)
                )
            }
        }
    }

    fun onCancelClicked() {
        resetBuyFlow()
    }

    /**
     * Logs the click and starts the purchase immediately. The begin-checkout event is sent from
     * the loadCountries callback, independent of the purchase request.
     */
    fun onBuyClicked() {
        viewEvents.value = ShowLoading
        analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.clickOnBuyPopupEvent())
        isGooglePayFlow = false
        buyInteractor.loadCountries(viewModelScope, ResultHandler.create { filter -> logItemsShown(filter as BuyInteractor.FilterData) })
        performPurchase()
    }

    /**
     * Looks up the item's owner, and ignores unknown item ids. The view is held through a
     * WeakReference while the lookup runs.
     */
    fun loadItemAvatar(itemId: String, userAvatarView: View) {
        val item = itemsById[itemId] ?: return
        val weakRef = WeakReference(userAvatarView)
        buyInteractor.loadAvatar(item.owner, viewModelScope, ResultHandler.create { rateAndTime ->
            loadAvatar(weakRef, rateAndTime as UserDeliveryRateAndTime)
        })
    }

    fun openMyItems() {
        viewEvents.value = NavigateToScreen("my_items")
    }

    /**
     * Requires an estimate result; without googlePayData it shows an error instead of starting
     * Google Pay.
     */
    fun onGooglePayClicked(merchantName: String) {
        viewEvents.value = ShowLoading
        isGooglePayFlow = true
        val googlePayData = this.googlePayData
        if (googlePayData == null) {
            viewEvents.value = ShowError
            return
        }
        requestGooglePayPayment(merchantName, googlePayData)
    }

    /**
     * Handles the results of child screens. A deposit reported as "success" starts the purchase,
     * while other payment results and types are only logged. Steam settings success, or a
     * successful external login through the STEAM provider, runs and clears pendingAction; any
     * other outcome leaves it stored.
     */
    fun onFragmentResult(destinationId: Int, result: Bundle) {
        when (destinationId) {
            ResourceIds.paymentDestination -> {
                if (result.getString("payment_type") == "deposit") {
                    when (result.getString("payment_result")) {
                        "success" -> {
                            performPurchase()
                        }
                        else -> {
                            TelemetryController.instance.getLogger()
                                .warn("Unsupported payment result: " + result.getString("payment_result"))
                        }
                    }
                } else {
                    TelemetryController.instance.getLogger()
                        .warn("Unsupported payment type: " + result.getString("payment_type"))
                }
            }
            ResourceIds.ralvaViaDestination -> {
                if (result.getBoolean("is_steam_settings_setup_successful")) {
                    pendingAction?.invoke()
                    pendingAction = null
                }
            }
            ResourceIds.externalLoginDestination -> {
                if (result.getBoolean("is_external_login_successful")) {
                    if (result.getSerializable("sign_in_provider") == SignInProvider.STEAM) {
                        pendingAction?.invoke()
                        pendingAction = null
                    }
                }
            }
            else -> {
                TelemetryController.instance.getLogger().warn("Unsupported child destination: $destinationId")
            }
        }
    }

    /**
     * Second half of the Google Pay flow. With status 0, the payment data is parsed into token
     * data, turned into payment fields, and sent to createPaymentTransaction. Missing
     * googlePayData, missing payment data, a parse call that yields null, or any other status
     * shows an error.
     */
    fun onGooglePayResult(taskResult: ApiTaskResult<PaymentData>) {
        val googlePayData = this.googlePayData
        if (googlePayData == null) {
            viewEvents.value = ShowError
            return
        }
        when (taskResult.status.statusCode) {
            // success
            0 -> {
                val data = taskResult.result
                if (data == null) {
                    viewEvents.value = ShowError
                } else {
                    TelemetryController.instance.getLogger().info("Google Pay result:", data)

                    buyInteractor.parseGooglePayToken(
                        viewModelScope,
                        data,
                        ResultHandler(
                            onSuccess = { tokenData -> onGooglePayTokenLoaded(googlePayData, tokenData as GooglePayTokenData) },
                            onError = { error -> onGooglePayTokenError(error) },
                        )
                    ) ?: run {
                        viewEvents.value = ShowError
                    }
                }
            }

            // cancelled by the user
            16 -> Unit
            else -> {
                viewEvents.value = ShowError
            }
        }
    }

    /**
     * Only the fields that the payment method lists and the token can fill are added, keyed by
     * field name.
     */
    private fun onGooglePayTokenLoaded(
        googlePayData: BuyInteractor.GooglePayData,
        tokenData: GooglePayTokenData,
    ) {
        val fields = mutableMapOf<String, String>()
        googlePayData.paymentMethod.fieldList.forEach { paymentMethodField ->
            extractTokenField(paymentMethodField, tokenData)?.let { value ->
                fields[paymentMethodField.name] = value
            }
        }
        analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.sumConfirmedEvent())
        createPaymentTransaction(googlePayData, fields)
    }

    private fun onGooglePayTokenError(error: Throwable) {
        TelemetryController.instance.getLogger().error(error, "Cannot get Google Pay token data")
        viewEvents.value = ShowError
    }

    /**
     * During PROCESSING, back is only logged, so the flow is not reset while depositFunds is
     * running.
     */
    fun onBackPressed() {
        when (purchaseStep) {
            PurchaseStage.CHECK, PurchaseStage.PURCHASE -> resetBuyFlow()
            else -> TelemetryController.instance.getLogger()
                .info(SYSTEM_BACK_PRESS_DISABLED_MSG.format(purchaseStep.name))
        }
    }

    /**
     * The boolean that loadWallet returns chooses the next screen.
     */
    fun checkKycStatus() {
        buyInteractor.loadWallet(viewModelScope, ResultHandler.create { isKycValid ->
            handleP2pNavigation(isKycValid as Boolean)
        })
    }

    /**
     * A true result opens the KYC screen, and false opens the p2p transactions screen.
     */
    private fun handleP2pNavigation(isKycValid: Boolean) {
        when {
            isKycValid -> {
                viewEvents.value = NavigateToKycScreen
            }
            else -> {
                viewEvents.value = NavigateToScreen("p2p_transactions")
            }
        }
    }

    /**
     * Refills by the shortfall, or by the whole limit when there is none; a shortfall of 0 with a
     * limit of 4000 starts a payment of 4000. The payment screen opens at once, while the KYC
     * lookup only feeds the refill analytics event.
     */
    fun onRefillClicked() {
        viewEvents.value = ShowLoading
        isGooglePayFlow = false
        val currentLimit = calculateBalanceLimit().orZero()
        val currentShortage = if (shortfallAmount > 0L) {
            shortfallAmount
        } else {
            currentLimit
        }
        analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackWithdrawView())
        analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackPermissionGrant(getFlowName(), "go to refill btn"))
        buyInteractor.loadKycState(
            scope = viewModelScope,
            result = ResultHandler(
                onSuccess = { state ->
                    onKycStateLoaded(currentShortage, state as UserKycState)
                },
                onError = { error -> onKycError(currentShortage, error) },
            )
        )
        viewEvents.value = PaymentFlowStartDestination(currentShortage, getFlowName())
    }

    /**
     * Both KYC outcomes send the same refill event with the amount in the display currency; only a
     * loaded KYC state adds its converted value.
     */
    private fun onKycStateLoaded(amount: Long, state: UserKycState) {
        analytics.sendEvent(
            AnalyticsProvider.FIREBASE,
            AnalyticsEvents.INSTANCE.getGoToRefillEvent(
                getFlowName(),
                currency.formatLong(amount),
                currency.type.symbol,
                state.convertToKycState()
            )
        )
    }

    private fun onKycError(amount: Long, error: Throwable) {
        analytics.sendEvent(
            AnalyticsProvider.FIREBASE,
            AnalyticsEvents.INSTANCE.getGoToRefillEvent(
                getFlowName(),
                currency.formatLong(amount),
                currency.type.symbol
            )
        )
    }

    fun openRefillInfo() {
        viewEvents.value = NavigateToPaymentMethods
    }

    fun openHelp() {
        viewEvents.value = NavigateToHelp
    }

    /**
     * Drops the update if the view has been collected. A blank rate or time is replaced by the
     * empty text before conversion, and the result is posted as an event that carries the view.
     */
    private fun loadAvatar(
        weakRef: WeakReference<View>,
        rateAndTime: UserDeliveryRateAndTime
    ) {
        val view = weakRef.get() ?: return
        val rate = rateAndTime.deliveryRate
        val tagLine = (if (rate.isNullOrBlank()) String.emptyText() else rate).intText()
        val time = rateAndTime.deliveryTime
        val deliveryTime = (if (time.isNullOrBlank()) String.emptyText() else time).longText()
        viewEvents.postValue(
            UserDeliveryViewState(
                view,
                tagLine,
                deliveryTime
            )
        )
    }

    /**
     * Clears the interactor session and then starts observing the listing, each time the presenter
     * starts.
     */
    override fun onStart() {
        buyInteractor.clearSession(viewModelScope)
        buyInteractor.observeListings(
            isSingleItem = isSingleItem,
            source = source,
            scope = viewModelScope
        )
    }

    /**
     * Hides the overlay but leaves isLoadingOpaque as it was, so the next showing derives its
     * opacity afresh.
     */
    private fun clearLoadingState() {
        viewState.value?.let { state ->
            viewState.value = state.copy(isLoadingShown = false)
        }
    }

    /**
     * Numbers items from 1 in the map's iteration order.
     */
    private fun logItemsShown(filter: BuyInteractor.FilterData) {
        val items = itemsById.values.mapIndexed { index, item ->
            item.buildItemListEventBundle(
                index + 1L,
                filter.searchTitle,
                filter.listOptions
            )
        }
        analytics.sendEvent(
            AnalyticsProvider.FIREBASE,
            AnalyticsEvents.INSTANCE.beginCheckoutEvent(
                CurrencyType.USD.formatValueToDouble(calculateBalanceLimit().orZero()),
                CurrencyType.USD.code,
                hasNoShortfall(),
                items
            )
        )
    }

    /**
     * Missing keys read as false. A purchase that was in progress is started again, which
     * re-checks Steam settings and sends a new depositFunds request.
     */
    override fun onRestoreState(parcelable: Parcelable?) {
        (parcelable as? Bundle)?.let { bundle ->
            isPerformingBuy = bundle.getBoolean("is_performing_buy").isTrue()
            isRefillFlow = bundle.getBoolean("is_refill_flow").isTrue()
            isGooglePayFlow = bundle.getBoolean("is_google_pay_flow").isTrue()
        }
        if (isPerformingBuy) {
            performPurchase()
        }
    }

    /**
     * Only these three flags are saved; items, prices, balance and purchaseStep are not part of
     * the saved state.
     */
    override fun onSaveState(): Parcelable {
        return bundleOf(
            "is_performing_buy" to isPerformingBuy,
            "is_refill_flow" to isRefillFlow,
            "is_google_pay_flow" to isGooglePayFlow
        )
    }

}
