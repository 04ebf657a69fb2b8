/*
 * Tracks one deposit transfer from creation until it settles and publishes each new state to
 * observers. Every write to transferData goes through an observable delegate into
 * updateTransferData, which emits the transfer into a state flow. While the transfer is PROCESSING
 * and its trade timer has time left, it also schedules a delayed refetch and listens for pushed
 * status messages. Pushed events and refetches both write transferData again, so tracking re-arms
 * itself until the status leaves PROCESSING or the timer runs out. consumeTransferData clears the
 * state, which cancels both jobs.
 */
package trade.sync

import config.RemoteConfig
import app.remoteconfig.requests.SteamConfigRequest
import app.centrifugo.AlvaRioManager
import app.coroutines.CoroutineDispatchers
import app.market.model.ProtoMessage
import app.market.model.Transfer
import app.market.model.TransferStatus
import app.market.model.TransferStatusChangedAlvaRio
import app.market.model.TransferType
import app.market.model.TradePlatform
import app.repository.MarketService
import app.scope.AppCoroutineScope
import app.transferdata.TransferData
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.remote.config.api.model.SteamConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

class TradeOfferManager(
    private val applicationScope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val repository: MarketService,
    private val marketplaceAlvaRioManager: AlvaRioManager,
    private val remoteConfig: RemoteConfig,
) : ConfigStore {
    /**
     * Starts at null and keeps the last transfer emitted; a state flow skips values equal to the
     * current one, so re-emitting an unchanged transfer does not reach collectors.
     */
    private val transferDataState = MutableStateFlow<Transfer?>(null)
    private val transferDataFlow = transferDataState.asSharedFlow()
    private var collectJob: Job? = null
    private var refreshJob: Job? = null
    /**
     * Every assignment, including null and the writes made by event handling and refetching, calls
     * updateTransferData with the new value.
     */
    private var transferData: TransferData? by Delegates.observable<TransferData?>(null) { _, _, newValue ->
        updateTransferData(newValue)
    }
    /**
     * The config is read once and then reused; if getOrThrow throws, the error reaches the caller
     * and the next access tries again.
     */
    private val steamConfigLazy = lazy { loadSteamConfig() }

    /**
     * Setting the field to null publishes null and cancels the refresh and collect jobs, so a
     * second call returns null.
     */
    override fun consumeTransferData(): TransferData? {
        val currentTransferData = transferData
        transferData = null
        return currentTransferData
    }

    override fun getTransferDataFlow(): SharedFlow<Transfer?> = transferDataFlow

    /**
     * The platform comes from the first item only, and an empty list gives UNKNOWN; the assignment
     * on the following lines starts tracking the new transfer.
     */
    override suspend fun createTradeOffers(items: List<Item>): String? {
        val platform = items.firstOrNull()?.gameType ?: TradePlatform.UNKNOWN
        val itemPairs = items.map { Triple(it.itemId, it.classId, it.gameId) }

        val transferId = repository.depositUserItems(itemPairs) as String
        val transfer = repository.getDepositTransfer(transferId) as Transfer
        transferData = TransferData(platform, transfer)

        return transferId
    }

    /**
     * Returns null until a transfer is stored; otherwise the Steam trade id is passed to the
     * configured template.
     */
    override fun getAcceptTradeUrl(): String? {
        val transfer = transferData?.transfer ?: return null
        return getSteamConfig().acceptTradeUrlTemplate.getUrlFromTemplate(transfer.steamTrade.tradeId)
    }

    private fun cancelRefreshJob() {
        refreshJob?.cancel()
        refreshJob = null
    }

    private fun cancelCollectJob() {
        collectJob?.cancel()
        collectJob = null
    }

    private fun startCollectingTradeEvents() {
        // This guard keeps repeated updates from starting a second collector while one is still
        // running.
        if (collectJob?.isActive == true) return
        collectJob = applicationScope.launch(dispatchers.background) {
            marketplaceAlvaRioManager.observeMessages(TransferStatusChangedAlvaRio::class)
                .distinctUntilChanged()
                .tradeEventFilter()
                .collect {
                    handleTradeEvent(it)
                }
        }
    }

    private fun getSteamConfig(): SteamConfig {
        return steamConfigLazy.value
    }

    private fun loadSteamConfig(): SteamConfig {
        return remoteConfig.getConfig(SteamConfigRequest()).getOrThrow()
    }

    /**
     * Emission runs in its own coroutine, so the scheduling below it happens right away without
     * waiting for the emit.
     */
    private fun updateTransferData(transferData: TransferData?) {
        applicationScope.launch(dispatchers.background) {
            val newTransfer = transferData?.transfer

            // finished transfers are published after a short pause
            if (newTransfer?.status == TransferStatus.COMPLETED || newTransfer?.status == TransferStatus.PARTIAL_COMPLETED) {
                // A COMPLETED or PARTIAL_COMPLETED transfer reaches observers 3000 ms after it was
                // set.
                delay(3000)
            }

            transferDataState.emit(newTransfer)
        }

        if (transferData != null) {
            // Example: with createdAt 0, a duration of 60000 ms and an interval of 5000 ms,
            // tracking is re-armed only before 55000 ms, so the last refresh fires before the
            // timer ends.
            if (transferData.transfer.status == TransferStatus.PROCESSING) {
                // keep tracking only while the trade timer has time left
                if (System.currentTimeMillis() < transferData.transfer.createdAt +
                    getSteamConfig().tradeTimerDurationMs - getSteamConfig().tradeTimerUpdateIntervalMs
                ) {
                    scheduleRefresh(getSteamConfig().tradeTimerUpdateIntervalMs)
                    startCollectingTradeEvents()
                }
            }
        } else {
            // Null means nothing is tracked, so any pending poll and the message collector are
            // stopped.
            cancelRefreshJob()
            cancelCollectJob()
        }
    }

    private fun handleTradeEvent(transferStatusChangedAlvaRio: TransferStatusChangedAlvaRio) {
        // Events that arrive after the data was consumed are ignored.
        val currentTransferData = transferData ?: return

        // check if this alvaRio is related with our current offer
        if (transferStatusChangedAlvaRio.transferType == TransferType.DEPOSIT &&
            transferStatusChangedAlvaRio.transfer.id == currentTransferData.transfer.id
        ) {
            // An event of the current transfer drops its pending refresh; other events leave it.
            cancelRefreshJob()
            val newTransferData =
                currentTransferData.copy(transfer = transferStatusChangedAlvaRio.transfer)

            // If the copy differs, the assignment runs updateTransferData, which reschedules if
            // the transfer is still PROCESSING. If it is equal, nothing would re-arm the poll, so
            // it is rescheduled here.
            if (currentTransferData != newTransferData) {
                transferData = newTransferData
            } else {
                // Trade state hasn't changed. So just schedule new check after the default interval
                scheduleRefresh(getSteamConfig().tradeTimerUpdateIntervalMs)
            }
        }
    }

    /**
     * Only one delayed poll is pending at a time, because a new schedule replaces the previous
     * one.
     */
    private fun scheduleRefresh(interval: Long) {
        refreshJob?.cancel()
        refreshJob = applicationScope.launch(dispatchers.background) {
            delay(interval)
            fetchAndUpdateTransferData()
        }
    }

    private suspend fun fetchAndUpdateTransferData() {
        val currentTransferData = transferData ?: return
        // runCatching turns both a failed request and a failed cast into null.
        val transfer = runCatching {
            repository.getDepositTransfer(currentTransferData.transfer.id) as Transfer
        }.getOrNull()
        if (transfer != null) {
            transferData = TransferData(currentTransferData.gameType, transfer)
        } else {
            // Non-Steam transfers are marked FAILED, which is not PROCESSING, so tracking stops.
            // Steam transfers keep the old state and try again after the usual interval.
            if (currentTransferData.gameType != TradePlatform.STEAM) {
                transferData = TransferData(
                    currentTransferData.gameType, currentTransferData.transfer.copy(
                        status = TransferStatus.FAILED
                    )
                )
            } else {
                scheduleRefresh(getSteamConfig().tradeTimerUpdateIntervalMs)
            }
        }
    }

    // passes on only transfer status messages
    private class FilteredTradeFlow(private val upstream: Flow<ProtoMessage>) :
        Flow<TransferStatusChangedAlvaRio> {
        /**
         * Forwards only TransferStatusChangedAlvaRio values from upstream and drops every other
         * message.
         */
        override suspend fun collect(collector: FlowCollector<TransferStatusChangedAlvaRio>) {
            // Each upstream value goes through the wrapper below, and only the matching values
            // reach the given collector.
            upstream.collect(TradeEventFilterCollector(collector))
        }

        private class TradeEventFilterCollector(private val downstream: FlowCollector<TransferStatusChangedAlvaRio>) :
            FlowCollector<ProtoMessage> {
            override suspend fun emit(value: ProtoMessage) {
                if (value is TransferStatusChangedAlvaRio) {
                    downstream.emit(value)
                }
            }
        }
    }

    /**
     * Used by startCollectingTradeEvents to narrow the message stream before it is collected.
     */
    private fun Flow<ProtoMessage>.tradeEventFilter(): Flow<TransferStatusChangedAlvaRio> =
        FilteredTradeFlow(this)
}
