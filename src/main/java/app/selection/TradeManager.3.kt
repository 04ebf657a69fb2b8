package app.selection

import app.galvato.AlvaRioManager
import app.configrequest.SteamConfigRequest
import app.coroutines.CoroutineDispatchers
import app.logging.TelemetryController
import app.market.model.AssetPriceUpdate
import app.market.model.ConfigBase
import app.market.model.InstantPriceChangedMessage
import app.market.model.ItemCategory
import app.market.model.ItemError
import app.market.model.LockResult
import app.market.model.MarketOfferEvent
import app.market.model.OfferLockChangedAlvaRio
import app.market.model.OfferRemovedAlvaRio
import app.market.model.PackOpenRtEvent
import app.market.model.PriceUpdateError
import app.market.model.SealedParcelable
import app.market.model.Transfer
import app.market.model.TradeErrorCode
import app.market.model.TradePlatform
import app.market.model.TransferStatus
import app.remoteconfig.RemoteConfig
import app.repository.MarketService
import app.scope.AppCoroutineScope
import app.transactions.P2pTransactionsSubChannel
import app.transferdata.TransferData
import app.user.UserRepository
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.remote.config.api.model.SteamConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import trade.sync.ConfigStore

class TradeManager(
    private val scope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    @param:DepositAlvaRioManager private val depositUseCase: AlvaRioManager,
    @param:PackOpeningAlvaRioManager private val craftAlvaRioManager: AlvaRioManager,
    private val dataSource: UserRepository,
    private val repository: MarketService,
    private val analyticsLogger: P2pTransactionsSubChannel,
    private val itemCache: FlowProvider,
    private val configStore: ConfigStore,
    private val analytics: RemoteConfig,
    @param:ExchangeItemHolder private val selectedItemHolder: ItemHolder2,
    @param:UserItemHolder private val exchangeState: ItemHolder2,
    @param:SelectedMarketItemListHolder private val selectedMarketItems: ItemListHolder,
    @param:SelectedListHolder private val selectedUserItems: ItemListHolder,
    @param:SelectedFavoriteListHolder private val favoriteSelection: ItemListHolder,
    @param:SelectedTargetListHolder private val userTargets: ItemListHolder,
) : UserItemsRepository {

    private val _state: MutableStateFlow<Any> =
        MutableStateFlow(Any())
    private val withdrawTransferMap: MutableMap<String, TransferData> = mutableMapOf()
    /**
     * Every assignment replaces the value in _state, so userItemsFlow() collectors always see the
     * whole current transfer set, never a partial change.
     */
    private var withdrawTransferSet: Set<Transfer> by
        Delegates.observable(setOf()) { _, _, newValue -> _state.update { newValue } }

    /**
     * Fetched on first access only; getOrThrow makes that access throw if the fetch failed, and a
     * failed lazy initializer runs again on the next access.
     */
    private val steamConfig: SteamConfig by lazy { analytics.fetch(SteamConfigRequest()).getOrThrow() }

    private var job: Job? = null

    override fun userItemsFlow(): Flow<Any> = _state

    private suspend fun dispatchPairs(itemInfoArray: Array<out Pair<ItemCategory, String>>) {
        itemCache.fetchFlow(*itemInfoArray)
    }

    private fun launchTransferSetUpdate(delayMillis: Long) {
        TelemetryController.getInstance().getLogger().d("Requested active withdraw transfer set update")
        // Cancelling the pending job makes repeated requests restart the wait, so only the most
        // recent request reaches performActiveTransferSetUpdate.
        job?.cancel()
        job = scope.launch(dispatchers.background) {
            delay(delayMillis)
            performActiveTransferSetUpdate()
        }
    }

    private suspend fun performActiveTransferSetUpdate() {
        TelemetryController.getInstance().getLogger().d("Performing active withdraw transfer set update")
        // Only transfers still in PROCESSING are queried again; finished or failed ones keep their
        // last stored state.
        val transferIds = withdrawTransferMap.values
            .asSequence()
            .map { it.getTransferFromState }
            .filter { it.isProcessingTransfer }
            .map { it.getTransferId }
            .toList()

        val map = repository.getItemsByIds(transferIds)
        map.forEach { (itemId, transferData) ->
            val platformType = withdrawTransferMap[itemId]?.platform
                ?: TradePlatform.UNKNOWN

            // A missing result marks a non-Steam transfer FAILED. For Steam, a missing result
            // leaves the stored entry untouched, because a null newTransfer writes nothing.
            val newTransfer = if (transferData == null &&
                platformType != TradePlatform.STEAM
            ) {
                withdrawTransferMap[itemId]?.transfer?.copy(
                    status = TransferStatus.FAILED
                )
            } else {
                transferData
            }

            newTransfer?.let {
                withdrawTransferMap[itemId] = TransferData(
                    platform = platformType,
                    transfer = it
                )
            }
        }
        // The set is rebuilt once after all writes, so observers get a single state update per
        // pass.
        refreshTransferSet()
    }

    private fun refreshTransferSet() {
        withdrawTransferSet = withdrawTransferMap.values
            .asSequence()
            .map { it.getTransferOfState }
            .toSet()
    }

    override suspend fun loadCachedItems() {
        TelemetryController.getInstance().getLogger().d("selectedUserItem = ${exchangeState.getSelectedItem2()}")
        val userItem = exchangeState.getSelectedItem2()
        val price = userItem?.instantPrice?.get(CurrencyType.USD)
        // Without a selected item or a USD instant price, no request is made.
        if (userItem == null ||  price== null) return
        try {
            repository.getOfferPrices(listOf(userItem.itemId), emptyList())
            TelemetryController.getInstance().getLogger().d("User item was unlocked successfully")
        } catch (unlockLockError: Throwable) {
            TelemetryController.getInstance().getLogger()
                .e(unlockLockError, "Cannot unlock user item: itemId = ${userItem.itemId}")
        }
    }

    private suspend fun notifyContentUpdate(rtEvent: SealedParcelable) = when (rtEvent) {
        is PackOpenRtEvent -> {
            TelemetryController.getInstance().getLogger().d("Notify content update on PackOpenRtEvent")
            // The empty string goes with USER_ITEM as the pair's second value.
            dispatchPairs(arrayOf(ItemCategory.USER_ITEM to ""))
        }
    }

    private fun updateUserItemPrices(assetIds: List<AssetPriceUpdate>) {
        // Only updates whose error is InstantPriceChanged or InstantPriceNotAvailable are applied.
        // For a duplicate asset id, toMap keeps the last entry.
        val result = assetIds
            .asSequence()
            .filter { it.hasPriceUpdate() }
            .map { it.toPriceUpdatePair() }
            .toMap()
        applyPriceUpdates(result)
    }

    /**
     * In each pair, the first value is the instant price map and the second is the exchange price
     * map. A null map replaces the item's price with null instead of keeping the old one.
     */
    private fun applyPriceUpdates(priceUpdate: Map<String, Pair<Map<CurrencyType, Long>?, Map<CurrencyType, Long>?>>) {
        priceUpdate.keys.forEach { key ->
            if (exchangeState.getSelectedItem2()?.itemId == key) {
                priceUpdate[key]?.apply {
                    val (instantPriceMap, exchangePriceMap) = this

                    exchangeState.getSelectedItem2()?.apply {
                        exchangeState.select(
                            copy(
                                instantPrice = instantPriceMap,
                                exchangePrice = exchangePriceMap
                            )
                        )

                        TelemetryController.getInstance().getLogger().d(
                            "Changed selected user item instant price: itemId = %s, instantPriceMap = %s",
                            itemId,
                            instantPriceMap
                        )
                    }
                }
            }
        }

        // Every key is passed to the list holder. updateData returns items whose id is not in the
        // map unchanged.
        selectedUserItems.updateItems(
            assetIds = priceUpdate.keys,
            updateFunction = {
                priceUpdate.updateData(it)
            }
        )
    }

    private fun syncSelectedItem(lockResult: LockResult) {

        selectedItemHolder.getSelectedItem2()?.apply {
            // Only a selected item listed among the failed offers changes. It is marked as no
            // longer in a deal and carries that offer's error.
            lockResult.failedOfferDataList.find { it.assetId == this.itemId }?.let { failedOffer ->
                selectedItemHolder.select(
                    copy(
                        isPelveVex = false,
                        errors = ItemError(
                            offerError = failedOffer.error
                        )
                    )
                )
            }

        }
        // With duplicate asset ids, the last failed offer's error wins.
        val mapResult = lockResult.failedOfferDataList.associate { it.assetId to it.error }
        val assetIds = lockResult.failedOfferDataList.map { it.assetId }

        selectedMarketItems.updateItems(
            assetIds = assetIds,
            updateFunction = {
                it.applyErrorToItem(mapResult)
            }
        )
    }

    companion object {
        private fun applyUpdateFunction(
            updateFunctionDelegate: Lazy<Item.() -> Item>,
            item: Item
        ) = updateFunctionDelegate.unwrapUpdateFunction().invoke(item)

        private fun Lazy<Item.() -> Item>.unwrapUpdateFunction() = value

        private fun Item.passThroughItem() = this

        /**
         * The caller must pass an OfferLockChangedAlvaRio; any other type throws
         * ClassCastException.
         */
        private fun Item.applyLockState(alvaRio: ConfigBase) = copy(
            isPelveVex = (alvaRio as OfferLockChangedAlvaRio).isLocked
        )

        private fun Item.markOfferSold() = copy(
            isPelveVex = false,
            errors = ItemError(offerError = MarketOfferEvent.MARKET_OFFER_SOLD)
        )

        private fun Item.applyChangedReason(alvaRio: ConfigBase): Item {
            // The caller must pass an OfferRemovedAlvaRio; any other type throws
            // ClassCastException.
            val message = alvaRio as OfferRemovedAlvaRio
            TelemetryController.getInstance().getLogger()
                .d("Changed selected market item: itemId = $itemId, reason = ${message.reason.name}")

            return copy(
                isPelveVex = false,
                errors = ItemError(offerError = message.reason.label),
            )
        }

        /**
         * Any message other than InstantPriceChangedMessage yields null. Otherwise the result is a
         * single-entry map, for example USD to the instant amount.
         */
        private val ConfigBase.transferPriceMap: Map<CurrencyType, Long>?
            get() = if (this is InstantPriceChangedMessage) mapOf(
                priceCurrencyType to instantPriceAmount
            ) else null

        private fun Lazy<Map<CurrencyType, Long>?>.unwrapPriceMap() = value

        private val ConfigBase.transferExchangePriceMap: Map<CurrencyType, Long>?
            get() = if (this is InstantPriceChangedMessage) mapOf(
                priceCurrencyType to exchangePriceAmount
            ) else null

        private fun Lazy<Map<CurrencyType, Long>?>.unwrapExchangePriceMap() = value

        private val TransferData.getTransferFromState: Transfer
            get() = transfer

        private val Transfer.isProcessingTransfer: Boolean
            get() = status == TransferStatus.PROCESSING

        private val Transfer.getTransferId: String
            get() = transferId

        private val TransferData.getTransferOfState: Transfer
            get() = transfer

        /**
         * The item takes the new asset id recorded for it in the transfer, or keeps its own id if
         * none is recorded. It is always marked as in the market.
         */
        private fun Item.applyTransferPrice(transfer: Transfer): Item {
            val newId = transfer.assetMap[itemId]
            return copy(itemId = newId ?: itemId, isInMarket = true)
        }

        private val Transfer.isInvalidTradeUrl: Boolean
            get() = transferError == TradeErrorCode.INVALID_TRADE_URL

        private val Transfer.getTransferItemId: String
            get() = transferId

        private val Item.getItemName
            get() = gameId

        private fun AssetPriceUpdate.hasPriceUpdate() = error is
                PriceUpdateError.InstantPriceChanged || error is PriceUpdateError.InstantPriceNotAvailable

        /**
         * The result is assetId to (instant, exchange). A null priceData gives (null, null), which
         * clears both prices when applied.
         */
        private fun AssetPriceUpdate.toPriceUpdatePair() = assetId to (priceData?.instantPrice to
                priceData?.exchangePrice)

        private fun Map<String, Pair<Map<CurrencyType, Long>?, Map<CurrencyType, Long>?>>.updateData(
            oldItem: Item
        ): Item {
            // An item whose id is absent from the map is returned as the same instance, with no
            // copy and no log.
            val mapPrice = this[oldItem.itemId]
            if (mapPrice == null) return oldItem

            val (instantPriceMap, exchangePriceMap) = mapPrice
            val instantPrice = oldItem.copy(
                instantPrice = instantPriceMap,
                exchangePrice = exchangePriceMap
            )
            TelemetryController.getInstance().getLogger().d(
                "selectionItemId = ${oldItem.itemId}, oldItemInstantPrice = ${oldItem.instantPrice}" +
                    ", newItemInstantPrice = ${instantPrice.instantPrice}" +
                    ", oldItemExchangePrice = ${oldItem.exchangePrice}" +
                    ", newItemExchangePrice = ${instantPrice.exchangePrice}"
            )
            return instantPrice
        }
    }
}
