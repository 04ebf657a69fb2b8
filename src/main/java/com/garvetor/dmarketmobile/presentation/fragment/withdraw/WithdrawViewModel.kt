/*
 * Drives a withdraw screen. A session-manager call first loads the display currency, then fills
 * two observable inputs: item groups keyed by a nullable group id (null holds the ungrouped items)
 * and the current set of transfers. Every assignment to either input recomputes the view state,
 * which matches one transfer to each group and turns that into per-group elements and screen
 * texts. Single-group and batch transfer requests track their in-flight and failed group ids in
 * sets that the recompute reads. When every grouped transfer has completed, or when a started
 * transfer hits an invalid trade URL, the model emits a one-off event.
 */
package com.garvetor.dmarketmobile.presentation.fragment.withdraw

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import analytics3.AnalyticsEvents
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager
import app.coroutines.ResultHandler
import app.payment2.SessionManager
import app.itemview.ItemViewBuilder.buildItemViewState
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import app.logging.TelemetryBootstrap
import app.market.model.TradeErrorCode
import app.market.model.TradePlatform
import app.market.model.TradeState
import app.market.model.Transfer
import app.market.model.TransferStatus
import app.market.model.WithdrawUserItems
import app.currency4.ConvertibleCurrency
import analytics.event.AnalyticsProvider
import app.resources3.ResourceIds
import app.withdraw.WithdrawErrorState
import app.withdraw.WithdrawNavigationState
import app.withdraw.WithdrawTransferredState
import app.withdraw.WithdrawUrlState
import app.filter.label.TextState
import app.withdraw.WithdrawState
import app.analytics2.EventRouter
import app.mvi2.BaseViewModel

/**
 * itemSelectionType decides whether the session is marked active for a single item and whether it
 * is cleared when the flow finishes.
 */
class WithdrawViewModel(
    private val itemSelectionType: ItemSelectionType,
    private val withdrawInteractor: SessionManager,
    private val analytics: EventRouter,
    private val featureToggleManager: FeatureToggleManager
) : BaseViewModel<WithdrawViewState, WithdrawState>() {

    /**
     * Read once at construction and passed to every item view as the safeguard flag, so a later
     * toggle change does not reach this screen.
     */
    private val p2pTradingEnabled = featureToggleManager.isEnabled(FeatureToggle.P2P_TRADING)

    /**
     * Group ids with a request in flight; while non-empty, the back button stays hidden and those
     * groups show loading and cannot be started again.
     */
    private val pendingGroupIds = mutableSetOf<String?>()
    /**
     * Group ids whose last request failed or came back in the errors map; they show the
     * unknown-reason error and hide their create button until restarted.
     */
    private val failedGroupIds = mutableSetOf<String?>()
    /**
     * Transfer matched to each group in the last full recompute, including null entries for
     * unmatched groups; startTransfer and onLinkClick read transfer ids from it.
     */
    private val groupTransferMap = mutableMapOf<String?, Transfer?>()
    /**
     * The observable delegate runs updateState on every assignment, even when the new map equals
     * the old one.
     */
    private var itemListMap: Map<String?, List<Item>>? by Delegates.observable<Map<String?, List<Item>>?>(null) { _, _, _ -> updateState() }
    /**
     * Like itemListMap, each assignment triggers a recompute; the recompute does nothing until
     * both inputs are non-null.
     */
    private var transferSet: Set<Transfer>? by Delegates.observable<Set<Transfer>?>(null) { _, _, _ -> updateState() }
    /**
     * Non-null while a batch request runs; single-item selection and batch start are ignored until
     * onBatchFinished clears it.
     */
    private var transferJob: Job? = null
    /**
     * Set once a transfer is started and cleared when the invalid-trade-URL error is reported, so
     * that error fires at most once per start.
     */
    private var hasPendingChanges = false
    private var currency: ConvertibleCurrency = ConvertibleCurrency.DEFAULT

    /**
     * Sets an empty state first, because updateState only copies an existing state value. Loading
     * items and transfers waits for the currency callback.
     */
    init {
        state.setValue(
            WithdrawViewState(
                isBackButtonVisible = false,
                elementList = emptyList(),
                descriptionResourceId = null,
                createButtonResourceId = null
            )
        )
        // The loaded result is cast to ConvertibleCurrency before onCurrencyLoaded runs, and that
        // method starts both list loads.
        withdrawInteractor.loadSession(
            viewModelScope,
            ResultHandler.create { onCurrencyLoaded(it as ConvertibleCurrency) }
        )
        analytics.sendEvent(
            channel = AnalyticsProvider.FIREBASE,
            event = AnalyticsEvents.INSTANCE.trackOnboardingView()
        )
    }

    /**
     * Rebuilds groupTransferMap and the view state from itemListMap and transferSet, and emits the
     * transferred and invalid-link events when their conditions hold.
     */
    private fun updateState() {
        TelemetryBootstrap.logger.info(
            "itemListMap = %s, transferSet = %s",
            itemListMap, transferSet
        )

        var showFinalAction = true
        var transferredItemCount = 0
        var hasInvalidLink = false

        // The previous matches are copied before clearing so that status transitions can be
        // detected. The clear runs before the null checks, so while either input is null the map
        // stays empty.
        val transferMap = groupTransferMap.toMap()
        groupTransferMap.clear()
        val elementMap = itemListMap ?: return
        val transfers = transferSet ?: return
        elementMap.forEach { (groupId, items) ->
            val transfer = transfers.firstOrNull {
                it.totalAssetIdList.containsAll(items.map(Item::itemId))
            }
            val previousTransfer = transferMap[groupId]
            // Fires the completion analytics only on a transition: the transfer is now completed
            // or partially completed, and before this pass it was unmatched or processing. Later
            // passes with the same status send nothing.
            if (groupId != null
                && transfer != null
                && transfer.status != TransferStatus.PROCESSING
                && (previousTransfer == null || previousTransfer.status == TransferStatus.PROCESSING)
                && (transfer.status == TransferStatus.COMPLETED || transfer.status == TransferStatus.PARTIAL_COMPLETED)
            ) {
                analytics.sendEvent(
                    channel = AnalyticsProvider.FIREBASE,
                    event = AnalyticsEvents.INSTANCE.trackWalletRefresh()
                )
                analytics.sendEvent(
                    channel = AnalyticsProvider.FIREBASE,
                    event = AnalyticsEvents.INSTANCE.trackNotificationView()
                )
            }
            // Null transfers and the null group are stored as well, so each group id in
            // itemListMap has an entry after the pass.
            groupTransferMap[groupId] = transfer
            // Any group, including the ungrouped one, can raise the invalid-link flag.
            if (transfer?.transferError == TradeErrorCode.INVALID_TRADE_URL) {
                hasInvalidLink = true
            }
            // The ungrouped entry is never transferred, so it must not block the final action or
            // add to the count.
            if (groupId == null) return@forEach
            // && binds tighter than ||, so this reads as: no transfer, or a status that is neither
            // completed nor partially completed.
            if (transfer == null
                || transfer.status != TransferStatus.COMPLETED
                && transfer.status != TransferStatus.PARTIAL_COMPLETED
            ) {
                showFinalAction = false
            } else {
                // Counts assets that were actually processed; two finished groups with 3 and 2
                // processed ids give 5.
                transferredItemCount += transfer.processedAssetIdList.size
            }
        }
        // Needs every grouped entry finished and at least one processed asset, so a map holding
        // only the null group never emits this.
        if (showFinalAction && transferredItemCount > 0) {
            withdrawInteractor.closeSession()
            eventLiveData.send(
                WithdrawTransferredState(
                    transferredItemCount = transferredItemCount
                )
            )
        }

        // The invalid trade link error is only reported once after a transfer was started
        if (hasPendingChanges && hasInvalidLink) {
            // The flag is cleared before the event is sent, so a recompute triggered by the
            // session reset cannot report the same error again.
            hasPendingChanges = false
            withdrawInteractor.resetSession()
            eventLiveData.send(
                WithdrawErrorState(
                    errorCode = TradeErrorCode.INVALID_TRADE_URL.statusCode
                )
            )
        }

        TelemetryBootstrap.logger.info(
            "transferMap = %s",
            groupTransferMap
        )

        // Platform and game id come from the first item of the first group in map order; with no
        // groups or an empty first group, they stay UNKNOWN and an empty string.
        var tradePlatform = TradePlatform.UNKNOWN
        val items = elementMap.values.firstOrNull()
        val gameId = if (items != null) {
            val item = items.firstOrNull()
            if (item != null) {
                tradePlatform = item.gameType
                item.gameId
            } else {
                ""
            }
        } else {
            ""
        }

        // A group counts as startable when it has an id, no request in flight, and a transfer that
        // is missing, failed or otherwise not processing or finished. startAllTransfers uses the
        // same filter.
        val isOtherGroupAvailableForTransfer = elementMap.any { entry ->
            val groupId = entry.key
            groupId != null
                && groupTransferMap[groupId]?.status != TransferStatus.PROCESSING
                && groupTransferMap[groupId]?.status != TransferStatus.PARTIAL_COMPLETED
                && groupTransferMap[groupId]?.status != TransferStatus.COMPLETED
                && groupId !in pendingGroupIds
        }
        // Checks every transfer in the set, not only matched ones, so an unrelated processing
        // transfer also hides the back button.
        state.value?.let { currentState ->
            val isTransferPending = pendingGroupIds.isNotEmpty()
                || transfers.any { transfer ->
                transfer.status == TransferStatus.PROCESSING
            }
            state.setValue(
                currentState.copy(
                    isBackButtonVisible = !isTransferPending,
                    elementList = buildItems(
                        elementMap = elementMap,
                        transferMap = groupTransferMap
                    ),
                    descriptionResourceId = when {
                        // With any grouped entry, the description is the create-tradelink text for
                        // Steam and null for other platforms. With only ungrouped items, Steam
                        // gets the inventory text, and the life_beyond game id gets the buy-back
                        // text.
                        elementMap.keys.any { it != null } ->
                            ResourceIds.string.wt_create_tradelink.takeIf { tradePlatform == TradePlatform.STEAM }
                        tradePlatform == TradePlatform.STEAM -> ResourceIds.string.wt_inventory_link
                        gameId == "life_beyond" -> ResourceIds.string.wt_buy_back_link
                        else -> null
                    },
                    createButtonResourceId = if (isOtherGroupAvailableForTransfer) {
                        // As a when expression with no else branch, it must cover every
                        // TradePlatform value; UNKNOWN shares the blockchain text.
                        when (tradePlatform) {
                            TradePlatform.STEAM -> ResourceIds.string.wt_transfer_all_steam_items
                            TradePlatform.BLOCKCHAIN -> ResourceIds.string.wt_transfer_all_blockchain_items
                            TradePlatform.UNKNOWN -> ResourceIds.string.wt_transfer_all_blockchain_items
                        }
                    } else {
                        null
                    }
                )
            )
        }
    }

    /**
     * The currency is stored before the loads start, so every element built afterwards uses it for
     * prices.
     */
    private fun onCurrencyLoaded(currency: ConvertibleCurrency) {
        this.currency = currency
        loadItemList()
        loadTransferSet()
    }

    /**
     * Produces one element per group in map order, reading match results from transferMap rather
     * than matching again.
     */
    private fun buildItems(
        elementMap: Map<String?, List<Item>>,
        transferMap: Map<String?, Transfer?>
    ): List<WithdrawViewState.Element> {
        return elementMap.map { entry ->
            val groupId = entry.key
            val setupData = entry.value
            // Taken from the first item, so an empty group has a null game type and never shows a
            // create button.
            val gameType = setupData.firstOrNull()?.gameType
            val transfer = transferMap[groupId]
            WithdrawViewState.Element(
                id = groupId,
                titleTextState = when (groupId) {
                    // The ungrouped entry gets a fixed title; grouped titles fill a template with
                    // the group's item count.
                    null -> TextState.StringRes(ResourceIds.string.wt_group_title_ungrouped)
                    else -> TextState.StringResTemplate(
                        ResourceIds.string.wt_group_title_grouped,
                        arrayOf<TextState>(TextState.CharSequenceText(setupData.size.toString()))
                    )
                },
                isCreateButtonVisible = groupId != null
                    && transfer == null
                    && gameType == TradePlatform.STEAM
                    && groupId !in pendingGroupIds
                    && groupId !in failedGroupIds,
                itemElementList = setupData.map {
                    buildItemViewState(
                        item = it,
                        isRareVisible = true,
                        isPriceVisible = false,
                        isRareInfoVisible = false,
                        isFloatVisible = false,
                        isCompareRareVisible = false,
                        isCheckboxVisible = false,
                        isBestPriceVisible = false,
                        useDbPrice = true,
                        isAmountVisible = false,
                        isPriceDetailsVisible = true,
                        isMarketIconVisible = true,
                        isRarityVisible = false,
                        displayCurrency = currency,
                        isSafeGuardVisible = p2pTradingEnabled,
                        statusText = null,
                        isSelected = false,
                        selectedForeground = null,
                        checkAvailability = false
                    )
                },
                timerFinishValueMs = transfer
                    ?.takeIf {
                        it.status == TransferStatus.PROCESSING
                            && it.steamTrade.status == TradeState.TRADE_OFFER_ACTIVE
                    }
                    ?.cancelAt,
                errorTextState = when {
                    // A failed request takes priority over any transfer error. Otherwise, only
                    // failed or refused transfers get an error text.
                    groupId in failedGroupIds -> TextState.StringRes(
                        ResourceIds.string.wt_group_error_unknown_reason
                    )

                    else -> transfer
                        ?.takeIf { it.status == TransferStatus.FAILED || it.status == TransferStatus.REFUSED }
                        ?.let { transferInfo ->
                            TextState.ConcatText(
                                TextState.StringRes(
                                    when {
                                        // Transfer error codes are checked before the trade state,
                                        // so a countered offer reports as countered whatever its
                                        // trade state is.
                                        transferInfo.transferError == TradeErrorCode.TRADE_OFFER_COUNTERED -> {
                                            ResourceIds.string.wt_group_error_trade_offer_countered
                                        }

                                        transferInfo.transferError == TradeErrorCode.NETWORK_ISSUE -> {
                                            ResourceIds.string.wt_group_error_network
                                        }

                                        transferInfo.steamTrade.status == TradeState.TRADE_OFFER_DECLINED -> {
                                            ResourceIds.string.wt_group_error_trade_offer_declined
                                        }

                                        transferInfo.steamTrade.status == TradeState.TRADE_OFFER_CANCELED -> {
                                            ResourceIds.string.wt_group_error_trade_offer_cancelled
                                        }

                                        else -> ResourceIds.string.wt_group_error_unknown_reason
                                    }
                                ),
                                TextState.CharSequenceText(
                                    transferInfo.transferError.statusCode
                                        .takeUnless { it.isEmpty() }
                                        ?.let { value -> "\n$value" }
                                        .orEmpty()
                                )
                            )
                        }
                },
                showCompletion = transfer?.status == TransferStatus.COMPLETED
                    || transfer?.status == TransferStatus.PARTIAL_COMPLETED,
                isLoadingShown = groupId in pendingGroupIds
                    || transfer != null
                    && transfer.status == TransferStatus.PROCESSING
                    && transfer.steamTrade.status == TradeState.UNKNOWN_TRADE_STATE
            )
        }
    }

    /**
     * The flag is true only for single selection; the callback assigns itemListMap, which triggers
     * a recompute.
     */
    private fun loadItemList() {
        withdrawInteractor.setSessionActive(
            itemSelectionType == ItemSelectionType.SINGLE,
            viewModelScope
        ) { items -> itemListMap = items }
    }

    /**
     * The callback assigns transferSet, which triggers a recompute.
     */
    private fun loadTransferSet() {
        withdrawInteractor.refreshSession(
            viewModelScope,
            { set -> transferSet = set }
        )
    }

    /**
     * Closes the session and, for single selection, also clears it, then navigates with a null
     * route.
     */
    private fun finishFlow() {
        withdrawInteractor.closeSession()
        if (itemSelectionType == ItemSelectionType.SINGLE) {
            withdrawInteractor.clearSession()
        }
        eventLiveData.send(WithdrawNavigationState(withdrawTabRoute = null))
    }

    /**
     * Marks the group pending and recomputes before sending anything, so loading shows at once.
     * hasPendingChanges is set after that recompute, so it cannot report an earlier invalid-link
     * result.
     */
    private fun startTransfer(groupId: String) {
        pendingGroupIds.add(groupId)
        failedGroupIds.remove(groupId)
        updateState()
        hasPendingChanges = true
        // The request is sent only when the group has items in the current map.
        itemListMap?.get(groupId)?.let { items ->
            val transferId = groupTransferMap[groupId]?.id
            val transferItem = Triple(transferId, groupId, items)
            analytics.sendEvent(
                channel = AnalyticsProvider.FIREBASE,
                event = AnalyticsEvents.INSTANCE.trackWalletView()
            )
            analytics.sendEvent(
                channel = AnalyticsProvider.FIREBASE,
                event = AnalyticsEvents.INSTANCE.trackThemeView()
            )
            // Success updates failures from the result maps, error marks this group failed, and
            // completion clears its pending mark.
            withdrawInteractor.loadSessionItems(
                listOf(transferItem),
                viewModelScope,
                ResultHandler(
                    onSuccess = { onTransferSuccess(it as WithdrawUserItems) },
                    onError = { error -> onTransferError(groupId, error) },
                    onCompletion = { onTransferFinished(groupId) }
                )
            )
        }
    }

    private fun onTransferSuccess(result: WithdrawUserItems) {
        // Null keys are dropped by filterIsInstance. Groups with trades are cleared and groups
        // listed in the errors map are marked failed; a group in both ends up failed because the
        // add runs last.
        failedGroupIds.removeAll(result.transfersByTrades.keys.filterIsInstance<String>())
        failedGroupIds.addAll(result.errorsByTrades.keys.filterIsInstance<String>())
        updateState()
    }

    private fun onTransferError(groupId: String, error: Throwable) {
        failedGroupIds.add(groupId)
        updateState()
    }

    /**
     * Runs after success or error, so the final recompute shows the group as no longer loading.
     */
    private fun onTransferFinished(groupId: String) {
        pendingGroupIds.remove(groupId)
        updateState()
    }

    /**
     * Starts every startable group in one request; both inputs must already be loaded.
     */
    private fun startAllTransfers() {
        val elementMap = itemListMap ?: return
        transferSet ?: return
        val groupIdList = mutableListOf<String?>()
        val transferItems = elementMap
            .asSequence()
            .filter { (groupId, _) ->
                groupId != null
                    && groupId !in pendingGroupIds
                    && groupTransferMap[groupId]?.status != TransferStatus.PROCESSING
                    && groupTransferMap[groupId]?.status != TransferStatus.PARTIAL_COMPLETED
                    && groupTransferMap[groupId]?.status != TransferStatus.COMPLETED
            }
            .mapNotNull { (groupId, items) ->
                groupId?.let {
                    // Ids are collected as a side effect of the lazy sequence, so groupIdList is
                    // filled only when toList runs.
                    groupIdList += groupId
                    Triple(groupTransferMap[groupId]?.id, it, items)
                }
            }
            .toList()
        // Marks the batch pending and clears old failures, then recomputes before
        // hasPendingChanges is set, for the same reason as in startTransfer.
        pendingGroupIds.addAll(groupIdList)
        failedGroupIds.removeAll(groupIdList)
        updateState()
        hasPendingChanges = true
        // Start analytics are sent only for groups whose first item carries a link id.
        transferItems.forEach { (_, _, items) ->
            if (items.firstOrNull()?.extra?.linkId != null) {
                analytics.sendEvent(
                    channel = AnalyticsProvider.FIREBASE,
                    event = AnalyticsEvents.INSTANCE.trackWalletView()
                )
                analytics.sendEvent(
                    channel = AnalyticsProvider.FIREBASE,
                    event = AnalyticsEvents.INSTANCE.trackThemeView()
                )
            }
        }
        // The returned job is kept so that single and batch starts are blocked until
        // onBatchFinished.
        transferJob = withdrawInteractor.loadSessionItems(
            transferItems,
            viewModelScope,
            ResultHandler(
                onSuccess = { result -> onBatchSuccess(groupIdList, result as WithdrawUserItems) },
                onError = { error -> onBatchError(groupIdList, error) },
                onCompletion = { onBatchFinished(groupIdList) }
            )
        )
    }

    private fun onBatchSuccess(groupIdList: List<String?>, result: WithdrawUserItems) {
        TelemetryBootstrap.logger.info(
            "Withdraw transfer request for groups %s was performed successfully: transferIdList = $result ",
            groupIdList
        )
        // Same failure bookkeeping as onTransferSuccess, applied to the batch result.
        failedGroupIds.removeAll(result.transfersByTrades.keys.filterIsInstance<String>())
        failedGroupIds.addAll(result.errorsByTrades.keys.filterIsInstance<String>())
        updateState()
    }

    private fun onBatchError(groupIdList: List<String?>, error: Throwable) {
        TelemetryBootstrap.logger.error(
            error,
            "Withdraw transfer request for groups %s has failed",
            groupIdList
        )
        // A failed batch request marks every group in it failed, so each shows the unknown-reason
        // error.
        failedGroupIds.addAll(groupIdList)
        updateState()
    }

    private fun onBatchFinished(groupIdList: List<String?>) {
        // Clears the job before the pending ids, so the recompute that follows allows new starts.
        transferJob = null
        pendingGroupIds.removeAll(groupIdList)
        updateState()
    }

    /* Public API */

    fun onItemSelected(elementId: String) {
        // Taps are ignored while a batch runs, so a group cannot be requested twice.
        if (transferJob == null) startTransfer(groupId = elementId)
    }

    /**
     * Unlike onItemSelected, this starts the transfer even while a batch job runs.
     */
    fun retryTransfer(elementId: String) = startTransfer(groupId = elementId)

    fun onFragmentResult(requestCode: Int, result: Bundle) {
        // Only this request code is handled; a missing go_to_screen string sends nothing.
        if (requestCode == ResourceIds.request_code.o2f_result_code) {
            result.getString("go_to_screen")?.let { screen ->
                eventLiveData.send(WithdrawNavigationState(withdrawTabRoute = screen))
            }
        }
    }

    fun onScreenStarted() {
        // A visible back button means nothing is pending or processing, so returning to the screen
        // closes the flow.
        if (state.value?.isBackButtonVisible == true) {
            finishFlow()
        }
    }

    fun onScreenResumed() {
        // Same check as onScreenStarted, so the flow also closes when the screen resumes after
        // pending work has ended.
        if (state.value?.isBackButtonVisible == true) {
            finishFlow()
        }
    }

    /* View Action */

    fun onTransferRequested() {
        // Batch start requires a non-null create button, which is set while another group is
        // available for transfer.
        if (state.value?.createButtonResourceId != null && transferJob == null) {
            startAllTransfers()
        }
    }

    fun onLinkClick(elementId: String) {
        // Uses the transfer matched in the last recompute; nothing is sent when there is no
        // transfer or the session manager returns no token.
        groupTransferMap[elementId]
            ?.let { transfer ->
                withdrawInteractor.getSessionToken(transfer.id)
                    ?.also { token ->
                        analytics.sendEvent(
                            channel = AnalyticsProvider.FIREBASE,
                            event = AnalyticsEvents.INSTANCE.trackTransferLinkOpen()
                        )
                        eventLiveData.send(WithdrawUrlState(url = token))
                    }
            }
    }

    companion object
}
