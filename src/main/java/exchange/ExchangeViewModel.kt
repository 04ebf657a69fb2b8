/*
 * Runs a trade flow that exchanges the user's items for market items, with an item deposit and a
 * balance refill first when either is needed. Construction starts three loads and a balance
 * observer: the user's source items, inventory prices, and whether a deposit is needed. These fill
 * private price maps and flags. restoreState waits for the loads and then starts performDeposit or
 * performExchange. Deposit outcomes arrive through the implemented navigator callbacks, which
 * rename asset ids and run the exchange again. Every step reaches the UI as an effect on
 * eventLiveData, while viewState holds the balance text and step progress; saveState keeps only
 * which operation was running.
 */
package exchange

import app.analytics2.EventRouter
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.fragment.exchange.ExchangeScreen
import analytics3.AnalyticsEvents
import analytics3.TradeMode
import facebook.FacebookEvents
import ui.buildExchangeItemEventBundle
import ui.buildItemListEventBundle
import ui.wrapInParentheses
import app.coroutines.ResultHandler
import app.payment2.FilterDataSource as ExchangeInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.TelemetryController.logger as AppLog
import com.garvetor.dmarketmobile.R
import app.market.model.ExchangeTradeResult
import app.market.model.TradeErrorCode
import app.market.model.TradePlatform
import app.market.model.TransferStatus
import app.market.model.UserBalance
import app.mvi2.BaseViewModel
import app.mvi2.ViewEvent
import trade.progress.TradeProgressNavigator
import tradeurl.RestrictionState
import app.result.BalanceResultView
import trade.timer.TradeTimerNavigator
import analytics.event.AnalyticsPropertyKey
import analytics.event.AnalyticsProvider
import analytics.event.GamerType
import app.util.orZero
import com.garvetor.dmarketmobile.R as DesignR
import com.garvetor.dmarketmobile.R as TypographyR

/**
 * Implements the result and navigator interfaces so that callbacks from child screens in the flow
 * arrive here. Each one becomes a navigation effect, an exchange retry or a log entry.
 */
class ExchangeViewModel(
    private val source: Source,
    private val userGameId: String,
    private val marketGameId: String,
    private val exchangeInteractor: ExchangeInteractor,
    private val analytics: EventRouter
) : BaseViewModel<ExchangeViewState, ExchangeEffect>(), BalanceResultView, RestrictionState,
    TradeProgressNavigator, TradeTimerNavigator {

    companion object {
        /**
         * Bundle keys written by saveState and read back by restoreState; both sides must use the
         * same strings.
         */
        private const val KEY_IS_PERFORMING_TRADE_CREATION = "is_performing_trade_creation"
        private const val KEY_IS_PERFORMING_EXCHANGE = "is_performing_exchange"
    }

    /**
     * Read from the getter once, on first use, and sent as the color id array for title parameters
     * in the deposit error screen bundles.
     */
    private val titleColorIds by lazy { defaultTitleColorIds }

    private val titleFontIds by lazy { defaultTitleFontIds }

    private val defaultTitleColorIds: IntArray
        get() {
            return intArrayOf(DesignR.color.colorPrimaryAlternative)
        }

    private val defaultTitleFontIds: IntArray
        get() {
            return intArrayOf(TypographyR.font.nunito_sans_400)
        }

    /**
     * All price lookups, refill formatting and balance display use this single currency. Balance
     * entries in other currencies are ignored.
     */
    private val currency: CurrencyType = CurrencyType.USD

    /**
     * Item id to USD price for the items in the user's source. Its sum is the amount the trade
     * must cover in calculateRefillAmount.
     */
    private var itemPrices: Map<String, Long> = emptyMap()
    /**
     * Amount still missing after the exchange assets and balance are counted; setRefillAmount
     * keeps it at zero or above.
     */
    private var refillAmount: Long = 0
    /**
     * Set by the deposit check. It decides whether restoreState deposits before exchanging, and it
     * adds one step to the progress count.
     */
    private var isItemsDepositNeeded = false
    /**
     * Inventory asset id to instant price, sent to applyFilters. After a transfer, updateAssetMaps
     * rewrites its keys to the new asset ids.
     */
    private var inventoryAssetPrices: Map<String, Long> = emptyMap()
    /**
     * Asset id to exchange price. Its sum reduces the refill amount, and the map is sent to
     * applyFilters with the inventory map.
     */
    private var exchangeAssetPrices: Map<String, Long> = emptyMap()
    /**
     * Stays null until a USD balance arrives; calculateRefillAmount then counts it as zero.
     */
    private var balanceAmount: Long? = null
    /**
     * The load jobs are kept so restoreState can join them before it chooses a step; each
     * completion handler sets its job back to null.
     */
    private var balanceJob: Job? = null
    private var userItemsJob: Job? = null
    private var inventoryItemsJob: Job? = null
    /**
     * Both flags are persisted by saveState. Each is set when its operation starts and cleared by
     * that operation's completion handler.
     */
    private var isPerformingTradeCreation: Boolean = false
    private var isPerformingExchange: Boolean = false

    init {
        // Starts with an empty balance and no step titles; onUserBalanceLoaded and
        // onDepositNeededChanged fill these in later.
        viewState.value = ExchangeViewState(
            isBackButtonVisible = false,
            balance = "",
            stepTitlesResourceId = null,
            completedStepCount = 0
        )

        // Observe changes of user's balance
        exchangeInteractor.observeFilters(viewModelScope) { result: UserBalance ->
            onUserBalanceLoaded(result)
        }

        // Fetch items from user's source
        val userItemsHandler = ResultHandler(
            onSuccess = { onUserItemsLoaded(it as List<Item>) },
            onError = ::onUserItemsError,
            onCompletion = ::clearUserItemsJob
        )
        // The returned job lets restoreState wait until itemPrices is filled before the refill is
        // computed.
        userItemsJob = exchangeInteractor.loadSource(
            viewModelScope,
            source,
            userItemsHandler
        )

        // Fetch inventory items
        val inventoryItemsHandler = ResultHandler(
            onSuccess = { onInventoryItemsLoaded(it as List<Item>) },
            onError = ::onInventoryError,
            onCompletion = ::clearInventoryJob
        )
        // Joined in restoreState so both inventory price maps exist before any exchange starts.
        inventoryItemsJob = exchangeInteractor.clearFilters(
            viewModelScope,
            inventoryItemsHandler
        )

        // Check whether an item deposit is needed
        val balanceHandler = ResultHandler(
            onSuccess = { onDepositNeededChanged(it as Boolean) },
            onError = ::onBalanceError,
            onCompletion = ::clearBalanceJob
        )
        // The result feeds onDepositNeededChanged, which must run before restoreState chooses
        // between deposit and exchange.
        balanceJob = exchangeInteractor.fetchFilters(viewModelScope, balanceHandler)
    }

    private fun onBalanceError(error: Throwable) {
        AppLog.exception(error)
    }

    private fun clearBalanceJob() {
        balanceJob = null
    }

    /**
     * If there is no USD entry it returns early, leaving the stored amount and the shown balance
     * as they were. For example, a map of {USD: 1500} stores 1500 and shows it formatted with its
     * sign.
     */
    private fun onUserBalanceLoaded(userBalance: UserBalance) {
        val balance = userBalance.balanceMap[currency] ?: return
        balanceAmount = balance
        val currentViewState = viewState.value ?: return
        viewState.value = currentViewState.copy(
            balance = currency.formatValueWithSign(balanceAmount ?: 0)
        )
    }

    /**
     * Items with no USD price are dropped. If two items share an itemId, toMap keeps the price of
     * the later one.
     */
    private fun onUserItemsLoaded(items: List<Item>) {
        this.itemPrices = items.mapNotNull {
            it.price?.get(CurrencyType.USD)?.let { usdPrice -> it.itemId to usdPrice }
        }.toMap()
    }

    private fun onUserItemsError(error: Throwable) {
        AppLog.exception(error)
    }

    private fun clearUserItemsJob() {
        userItemsJob = null
    }

    /**
     * Example: item prices 500 + 300 = 800, exchange prices summing to 200, and a balance of 100
     * give 800 - 200 - 100 = 500. With a balance of 700 the result is -100, which is stored as 0.
     */
    private fun calculateRefillAmount() {
        setRefillAmount(itemPrices.values.sum() - exchangeAssetPrices.values.sum() - (balanceAmount.orZero()))
    }

    /**
     * A successful transfer gives new asset ids; updateAssetMaps renames the prices to them and
     * starts the exchange again.
     */
    override fun onTransferSucceeded(
        transferStatus: TransferStatus,
        assetMap: Map<String, String>
    ) {
        updateAssetMaps(transferStatus, assetMap)
    }

    override fun appUpdate() {
        eventLiveData.value = NavigateToScreenEvent(null)
    }

    override fun openGuideArticleViewer() {
        eventLiveData.value = NavigateToScreenEvent("my_items")
    }

    /**
     * Routed to the same error navigation as openTransferError.
     */
    override fun onTransferFailed(
        transferStatus: TransferStatus,
        transferError: TradeErrorCode
    ) {
        postTransferError(transferStatus, transferError)
    }

    /**
     * Handled exactly as onTransferSucceeded: the asset ids are renamed and the exchange is
     * retried.
     */
    override fun openTransferAssets(
        transferStatus: TransferStatus,
        assetMap: Map<String, String>
    ) {
        updateAssetMaps(transferStatus, assetMap)
    }

    override fun openTransferError(
        transferStatus: TransferStatus,
        transferError: TradeErrorCode
    ) {
        postTransferError(transferStatus, transferError)
    }

    /**
     * Maps a transfer error code to a deposit error screen. Three groups of codes get the same
     * title parameter bundle: the status code, one color id and one font id, sent as parallel
     * single-element arrays.
     */
    private fun postTransferError(
        transferStatus: TransferStatus,
        transferError: TradeErrorCode
    ) {
        AppLog.debug("transferStatus = ${transferStatus.name}, transferError = ${transferError.name}")
        // The error's status code is formatted by wrapInParentheses and used as the single title
        // parameter.
        val titleParameters = transferError.statusCode.wrapInParentheses()
        val titleParameterColorIds = titleColorIds
        val titleParameterFontIds = titleFontIds

        // Any code not listed here, including codes added to TradeErrorCode later, falls through
        // to DEPOSIT_FAIL.
        val event = when (transferError) {
            // Only this screen receives the raw status code, under "error_code", rather than a
            // formatted title parameter.
            TradeErrorCode.INVALID_TRADE_URL -> NavigateEffect(
                ExchangeScreen.DEPOSIT_TRADE_URL,
                bundleOf("error_code" to transferError.statusCode)
            )
            TradeErrorCode.TRADE_OFFER_CANCELED ->
                NavigateEffect(ExchangeScreen.DEPOSIT_TIMEOUT)
            TradeErrorCode.TRADE_OFFER_DECLINED ->
                NavigateEffect(ExchangeScreen.DEPOSIT_DECLINED)
            // These three codes all share the network-issue screen.
            TradeErrorCode.TRADING_UNAVAILABLE,
            TradeErrorCode.NETWORK_ISSUE,
            TradeErrorCode.ASSET_NOT_AVAILABLE ->
                NavigateEffect(
                    ExchangeScreen.DEPOSIT_NETWORK_ISSUE,
                    bundleOf(
                        "title_parameters" to arrayOf(titleParameters),
                        "title_parameter_color_ids" to titleParameterColorIds,
                        "title_parameter_font_ids" to titleParameterFontIds
                    )
                )
            TradeErrorCode.TRADE_OFFER_COUNTERED ->
                NavigateEffect(
                    ExchangeScreen.DEPOSIT_COUNTER_OFFER,
                    bundleOf(
                        "title_parameters" to arrayOf(titleParameters),
                        "title_parameter_color_ids" to titleParameterColorIds,
                        "title_parameter_font_ids" to titleParameterFontIds
                    )
                )
            TradeErrorCode.PRIVATE_INVENTORY ->
                NavigateEffect(
                    ExchangeScreen.DEPOSIT_PRIVATE_INVENTORY,
                    bundleOf(
                        "title_parameters" to arrayOf(titleParameters),
                        "title_parameter_color_ids" to titleParameterColorIds,
                        "title_parameter_font_ids" to titleParameterFontIds
                    )
                )
            else -> NavigateEffect(ExchangeScreen.DEPOSIT_FAIL)
        }
        eventLiveData.value = event
    }

    /**
     * When getSourceName returns a value, an open-URL effect is posted first. A null-destination
     * navigation is posted in every case.
     */
    override fun onTradeUrlReady() {
        val url = exchangeInteractor.getSourceName()
        if (url != null) {
            eventLiveData.value = ExchangeOpenUrlEffect(url)
        }
        eventLiveData.value = NavigateToScreenEvent(null)
    }

    override fun onTransferFailed() {
        eventLiveData.value = NavigateToScreenEvent(null)
    }

    /**
     * assetMap maps each old asset id to its new id. A price stored under an old key moves to the
     * new key in both maps, and ids not named in assetMap stay unchanged. Example: {"a1": "b7"}
     * turns inventory {"a1": 40} into {"b7": 40}. The work happens on copies, and both fields are
     * assigned only after every entry is processed.
     */
    private fun updateAssetMaps(
        transferStatus: TransferStatus,
        assetMap: Map<String, String>
    ) {
        AppLog.debug("transferStatus = ${transferStatus.name}, assetMap = %s", assetMap)
        val inventoryPricesUpdate = inventoryAssetPrices.toMutableMap()
        val exchangePricesUpdate = exchangeAssetPrices.toMutableMap()

        assetMap.forEach { entry ->
            val oldKey = entry.key
            val newKey = entry.value

            // remove returns a price only when the old key was in this map, so a key missing from
            // one map adds nothing to it.
            inventoryPricesUpdate.remove(oldKey)?.let { price ->
                inventoryPricesUpdate[newKey] = price
            }
            exchangePricesUpdate.remove(oldKey)?.let { price ->
                exchangePricesUpdate[newKey] = price
            }
        }

        inventoryAssetPrices = inventoryPricesUpdate
        exchangeAssetPrices = exchangePricesUpdate
        // The exchange starts again on its own with the renamed ids; it may redirect to refill if
        // the amounts no longer cover the trade.
        performExchange()
    }

    override fun onCloseEvent() {
        eventLiveData.value = CloseEvent
    }

    override fun onSellDepositRetryClick() {
        performDeposit()
    }

    /**
     * Sends two analytics events, then asks the UI to refill by refillAmount as computed during
     * the last performExchange.
     */
    override fun onOpenMarketplaceEvent(appSelector: Long?) {
        analytics.trackEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackWithdrawCancel())
        analytics.trackEvent(
            AnalyticsProvider.FIREBASE,
            AnalyticsEvents.INSTANCE.getGoToRefillEvent("trade flow", currency.formatValueToString(refillAmount), currency.code)
        )
        eventLiveData.value = UsdActionEvent(refillAmount)
    }

    override fun openPhysicalCardGuideArticleViewer() {
        eventLiveData.value = NavigateToScreenEvent("home")
    }

    override fun onSellDepositRetryValidationClick() {
        performDeposit()
    }

    /**
     * This interface callback is not expected in this flow; it is only logged as unexpected and
     * has no other effect.
     */
    override fun onSellSuccess() {
        AppLog.wtf("Unexpected call")
    }

    /**
     * Logged as unexpected, like onSellSuccess; nothing else happens.
     */
    override fun onSellInstantRetryClick() {
        AppLog.wtf("Unexpected call")
    }

    /**
     * Logged as unexpected, like onSellSuccess; nothing else happens.
     */
    override fun openFilter() {
        AppLog.wtf("Unexpected call")
    }

    fun onCloseClicked() {
        eventLiveData.value = NavigateToScreenEvent(null)
    }

    /**
     * Only a result from paymentFragment3 with payment_type "deposit" is handled; other payment
     * types are ignored without logging. On "success", performExchange runs again and recomputes
     * the refill from the latest observed balance.
     */
    fun onChildResult(destinationId: Int, result: Bundle) {
        when (destinationId) {
            R.id.paymentFragment3 -> {
                when (result.getString("payment_type")) {
                    "deposit" -> {
                        when (result.getString("payment_result")) {
                            "success" -> performExchange()
                            "fail" -> AppLog.debug("Balance deposit has failed")
                            else -> AppLog.warn(
                                "Unsupported payment result: ${result.getString("payment_result")}"
                            )
                        }
                    }
                }
            }
            else -> AppLog.warn("Unsupported child destination: $destinationId")
        }
    }

    /**
     * Back is handled only on the trade URL screen, where it navigates with a null destination. On
     * every other screen back is logged and ignored.
     */
    fun onSystemBack(currentScreen: ExchangeScreen) {
        when (currentScreen) {
            ExchangeScreen.DEPOSIT_TRADE_URL -> {
                eventLiveData.value = NavigateToScreenEvent(null)
            }
            else -> AppLog.info("System back handling is disabled for screen: ${currentScreen.name}")
        }
    }

    /**
     * The back button shows only on DEPOSIT_TRADE_URL. The step count grows by one when a deposit
     * comes first. Example: SUCCESS gives 2 with a deposit and 1 without; PROCESSING_EXCHANGE
     * gives 1 and 0.
     */
    fun updateScreenState(screen: ExchangeScreen) {
        val currentViewState = viewState.value ?: return
        viewState.value = currentViewState.copy(
            isBackButtonVisible = screen == ExchangeScreen.DEPOSIT_TRADE_URL,
            completedStepCount = when (screen) {
                // This when is used as a value and has no else branch, so every ExchangeScreen
                // value must appear in it.
                ExchangeScreen.PROCESSING_EXCHANGE,
                ExchangeScreen.FAIL,
                ExchangeScreen.DEPOSIT_SUCCESS_TO_REFILL -> {
                    if (isItemsDepositNeeded) 1 else 0
                }
                ExchangeScreen.SUCCESS -> {
                    if (isItemsDepositNeeded) 2 else 1
                }
                ExchangeScreen.DEPOSIT_TRADE_URL,
                ExchangeScreen.PROCESSING_DEPOSIT,
                ExchangeScreen.DEPOSIT_CREATION_FAIL,
                ExchangeScreen.DEPOSIT_PROGRESS,
                ExchangeScreen.DEPOSIT_TIMER,
                ExchangeScreen.DEPOSIT_TIMEOUT,
                ExchangeScreen.DEPOSIT_DECLINED,
                ExchangeScreen.DEPOSIT_COUNTER_OFFER,
                ExchangeScreen.DEPOSIT_NETWORK_ISSUE,
                ExchangeScreen.DEPOSIT_PRIVATE_INVENTORY,
                ExchangeScreen.DEPOSIT_FAIL -> 0
            }
        )
    }

    /**
     * Waits for the three loads so the price maps and the deposit flag are set. A null state is a
     * fresh start, which runs the deposit or the exchange depending on isItemsDepositNeeded. A
     * saved Bundle resumes whichever operation was running, with trade creation checked first. If
     * neither flag is set, or the state is not a Bundle, nothing starts.
     */
    override fun restoreState(state: Parcelable?) {
        viewModelScope.launch {
            // A join on a job that is already null is skipped by the safe call.
            userItemsJob?.join()

            inventoryItemsJob?.join()

            balanceJob?.join()

            if (state == null) {
                // Start exchange if no deposit is needed, otherwise proceed to deposit
                if (isItemsDepositNeeded) {
                    performDeposit()
                } else {
                    performExchange()
                }
            } else {
                val savedState = state as? Bundle
                if (savedState != null) {
                    isPerformingTradeCreation =
                        savedState.getBoolean(KEY_IS_PERFORMING_TRADE_CREATION)
                    if (isPerformingTradeCreation) {
                        performDeposit()
                    } else {
                        isPerformingExchange =
                            savedState.getBoolean(KEY_IS_PERFORMING_EXCHANGE)
                        if (isPerformingExchange) {
                            performExchange()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the two in-progress flags are saved; the init block loads the prices and balance again.
     */
    override fun saveState(): Parcelable {
        return bundleOf(
            KEY_IS_PERFORMING_TRADE_CREATION to isPerformingTradeCreation,
            KEY_IS_PERFORMING_EXCHANGE to isPerformingExchange
        )
    }

    /**
     * The flag is set before the request starts and stays set until clearDepositFlag runs on
     * completion, so saveState in the meantime resumes the deposit.
     */
    private fun performDeposit() {
        isPerformingTradeCreation = true
        analytics.trackEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackHelpView("trade flow", null))
        eventLiveData.value = NavigateEffect(ExchangeScreen.PROCESSING_DEPOSIT)
        val depositTransferIdHandler = ResultHandler(
            onSuccess = { onDepositTransfer(it as Pair<TradePlatform, String>) },
            onError = ::onDepositError,
            onCompletion = ::clearDepositFlag
        )
        // The success value is a pair of trade platform and transfer id, handled by
        // onDepositTransfer.
        exchangeInteractor.loadSavedFilters(
            viewModelScope,
            depositTransferIdHandler
        )
    }

    private fun onDepositTransfer(result: Pair<TradePlatform, String>) {
        val gameType = result.first
        val transferId = result.second
        AppLog.debug("gameType = ${gameType.name}, transferId = $transferId")
        // An empty transfer id counts as a failed creation. STEAM deposits go to the timer screen
        // and every other platform goes to the progress screen.
        val screen = when {
            transferId.isEmpty() -> ExchangeScreen.DEPOSIT_CREATION_FAIL
            gameType == TradePlatform.STEAM -> ExchangeScreen.DEPOSIT_TIMER
            else -> ExchangeScreen.DEPOSIT_PROGRESS
        }
        eventLiveData.value = NavigateEffect(screen)
    }

    /**
     * Any error while creating the deposit leads to the same screen as an empty transfer id.
     */
    private fun onDepositError(error: Throwable) {
        AppLog.error(error, "Cannot create deposit items trade")
        eventLiveData.value = NavigateEffect(ExchangeScreen.DEPOSIT_CREATION_FAIL)
    }

    private fun clearDepositFlag() {
        isPerformingTradeCreation = false
    }

    /**
     * The refill is computed again on every call, so a retry after a balance deposit uses the new
     * balance.
     */
    private fun performExchange() {
        isPerformingExchange = true
        calculateRefillAmount()
        // A positive refill shows the refill screen with the amount and sends no exchange request.
        // A later "success" from the payment screen in onChildResult calls this method again.
        if (refillAmount > 0) {
            eventLiveData.value = NavigateEffect(
                ExchangeScreen.DEPOSIT_SUCCESS_TO_REFILL,
                bundleOf("refill_amount" to refillAmount)
            )
        } else {
            eventLiveData.value = NavigateEffect(ExchangeScreen.PROCESSING_EXCHANGE)
            val exchangeResultHandler = ResultHandler(
                onSuccess = { onExchangeResult(it as ExchangeTradeResult) },
                onError = ::onExchangeError,
                onCompletion = ::clearExchangeFlag
            )
            // Sends the source together with both asset price maps. The result goes to
            // onExchangeResult, or to onExchangeError if the request fails.
            exchangeInteractor.applyFilters(
                viewModelScope,
                source,
                inventoryAssetPrices,
                exchangeAssetPrices,
                exchangeResultHandler
            )
        }
    }

    /**
     * The exchange counts as failed if there is no transaction id or if any target or offer
     * failed. Only full success sends analytics and shows SUCCESS.
     */
    private fun onExchangeResult(exchangeResult: ExchangeTradeResult) {
        AppLog.debug("Items exchange result: $exchangeResult")
        if (exchangeResult.transactionId == null ||
            exchangeResult.failedTargetDataList.isNotEmpty() ||
            exchangeResult.failedOfferDataList.isNotEmpty()
        ) {
            eventLiveData.value = NavigateEffect(ExchangeScreen.FAIL)
        } else {
            // Game ids with no matching GamerType are dropped, and the set removes duplicate game
            // types.
            val userGames: HashSet<GamerType> = HashSet<GamerType>().apply {
                exchangeResult.successGameIdList.forEach {
                    GamerType.fromGameId(it)?.let(::add)
                }
            }
            // The two side totals are added together for the amount-change event and reported
            // separately in the purchase events.
            val userItemsPrice = exchangeResult.userItemsPriceMap.values.sum()
            val marketItemsPrice = exchangeResult.marketItemsPriceMap.values.sum()
            val provider = AnalyticsProvider.FIREBASE
            with(analytics) {
                setGroupValues(provider, AnalyticsPropertyKey.USER_GAME, userGames)
                setGroupValue(provider, AnalyticsPropertyKey.USER_TYPE, GamerType.TRADER)
                sendEvent(
                    provider,
                    AnalyticsEvents.INSTANCE.trackAmountChange(
                        exchangeResult.currencyType.code,
                        exchangeResult.currencyType.formatValueToDouble(
                            userItemsPrice + marketItemsPrice
                        )
                    )
                )
            }
            // The purchase events need filter data, so they are sent when refreshFilters delivers
            // it. Navigation to SUCCESS below does not wait for that.
            exchangeInteractor.refreshFilters(
                viewModelScope,
                ResultHandler.create { filterData ->
                    analytics.sendTradeAnalytics(
                        provider,
                        exchangeResult,
                        marketItemsPrice,
                        userItemsPrice,
                        filterData as ExchangeInteractor.FilterData
                    )
                }
            )
            analytics.sendEvent(AnalyticsProvider.FACEBOOK, FacebookEvents.purchase())
            eventLiveData.value = NavigateEffect(ExchangeScreen.SUCCESS)
        }
    }

    /**
     * Sends one purchase event for the market side, valued at the market total, and one for the
     * inventory side, valued at the user total. Items in each list are numbered from 1.
     */
    private fun EventRouter.sendTradeAnalytics(
        provider: AnalyticsProvider,
        exchangeResult: ExchangeTradeResult,
        marketItemsPrice: Long,
        userItemsPrice: Long,
        filterData: ExchangeInteractor.FilterData
    ) {
        sendEvent(
            provider,
            AnalyticsEvents.INSTANCE.getItemsPurchaseEvent(
                TradeMode.EXCHANGE,
                exchangeResult.transactionId.orEmpty(),
                exchangeResult.currencyType.code,
                exchangeResult.currencyType.formatValueToDouble(marketItemsPrice),
                "trade flow",
                exchangeResult.marketSuccessItemsList
                    .mapIndexed { index, item ->
                        item.buildItemListEventBundle(index + 1L, filterData.searchTitle, filterData.listOptions)
                    },
                "trade market side"
            )
        )
        sendEvent(
            provider,
            AnalyticsEvents.INSTANCE.getItemsPurchaseEvent(
                TradeMode.EXCHANGE,
                exchangeResult.transactionId.orEmpty(),
                exchangeResult.currencyType.code,
                exchangeResult.currencyType.formatValueToDouble(userItemsPrice),
                "trade flow",
                exchangeResult.userSuccessItemsList
                    .mapIndexed { index, item ->
                        buildExchangeItemEventBundle(
                            itemIndex = index + 1L,
                            item = item,
                            exchangePriceInUsd = item.exchangePrice,
                            titleKey = filterData.searchTitle,
                            priceOptions = filterData.listOptions
                        )
                    },
                "trade inventory side"
            )
        )
    }

    /**
     * Any exchange error leads to the same FAIL screen as a partial failure.
     */
    private fun onExchangeError(error: Throwable) {
        AppLog.error(error, "Items exchange has failed")
        eventLiveData.value = NavigateEffect(ExchangeScreen.FAIL)
    }

    /**
     * Runs on completion, so isPerformingExchange is cleared after both success and error.
     */
    private fun clearExchangeFlag() {
        isPerformingExchange = false
    }

    /**
     * A negative amount (funds already cover the trade) is stored as 0, so no refill is needed.
     */
    private fun setRefillAmount(amount: Long) {
        refillAmount = amount.coerceAtLeast(0)
    }

    /**
     * Items with errors or without a USD exchange price are left out of both maps. An item with an
     * exchange price but no instant price goes into the exchange map only.
     */
    private fun onInventoryItemsLoaded(items: List<Item>) {
        val filteredItems = items.filter { item ->
            item.errors == null && item.exchangePrice?.get(currency) != null
        }
        this.inventoryAssetPrices = filteredItems.mapNotNull { item ->
            item.instantPrice?.get(currency)?.let { item.itemId to it }
        }.toMap()
        this.exchangeAssetPrices = filteredItems.mapNotNull { item ->
            item.exchangePrice?.get(currency)?.let { item.itemId to it }
        }.toMap()
    }

    private fun onInventoryError(error: Throwable) {
        AppLog.exception(error)
    }

    private fun clearInventoryJob() {
        inventoryItemsJob = null
    }

    /**
     * The flag is stored before the view state check, so restoreState still sees it even if no
     * view state exists. The step titles array depends on it, and an analytics event is sent only
     * when a deposit is needed.
     */
    private fun onDepositNeededChanged(isItemsDepositNeeded: Boolean) {
        AppLog.debug("isItemsDepositNeeded = $isItemsDepositNeeded")
        if (isItemsDepositNeeded) {
            analytics.trackEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackListingPublish())
        }
        this.isItemsDepositNeeded = isItemsDepositNeeded
        val currentViewState = viewState.value ?: return
        viewState.value = currentViewState.copy(
            stepTitlesResourceId = if (isItemsDepositNeeded) {
                R.array.trade_progress_screen_steps_deposit
            } else {
                R.array.trade_progress_screen_steps_without_deposit
            }
        )
    }
}
