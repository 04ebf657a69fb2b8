package app.selection

import app.coroutines.CoroutineDispatchers
import app.logging.TelemetryBootstrap
import app.market.model.ItemCategory
import app.market.model.TradePlatform
import app.market.model.TransferStatus
import app.market.model.WithdrawResponse
import app.repository.MarketService
import app.scope.AppCoroutineScope
import app.transferdata.TransferData
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

// This file is one piece of the TradeManager class. It handles the withdraw transfer
// flow: tracking transfers, locking and unlocking market items, and exposing the
// selection flows. Members used here and declared in other parts:
// private suspend fun dispatchPairs(pairs: Array<Pair<ItemCategory, String>>): Any?
// private fun refreshTransferSet()
// private fun applyLockResult(result: LockResult)
class TradeManager(
    private val scope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val repository: MarketService,
    private val selectedItemHolder: SelectedItemHolder,
    private val exchangeState: SelectedItemHolder,
    private val activateInProgress: SelectedItemHolder,
    private val errorState: SelectedItemHolder,
    private val selectedMarketItems: SelectedItemsHolder,
    private val selectedUserItems: SelectedItemsHolder,
    private val favoriteSelection: SelectedItemsHolder,
    private val userTargets: SelectedItemsHolder
) : UserItemsRepository {
    private var job: Job? = null

    private val removeItems = mutableMapOf<String, TransferData>()

    override fun bumpItem(item: Item) {
        TelemetryBootstrap.logger.v("item = $item")
        selectedMarketItems.addItem(item)
    }

    override fun setCategory(offerItemId: String) {
        TelemetryBootstrap.logger.v("offerItemId = $offerItemId")
        favoriteSelection.removeItem(offerItemId)
    }

    override fun setCurrency(offerItemId: String) {
        selectedMarketItems.removeItem(offerItemId)
    }

    override fun setSource(targetItemId: String) {
        TelemetryBootstrap.logger.v("targetItemId = $targetItemId")
        userTargets.removeItem(targetItemId)
    }

    override fun setQuery(transferId: String) {
        TelemetryBootstrap.logger.v("transferId = $transferId")
        // The running job is cancelled before the finished transfer is handled.
        job?.cancel()
        job = null
        // Only tracked transfers update the selections and reload user items; the entry is removed
        // and the set refreshed either way.
        removeItems[transferId]?.transferData?.let {
            if (it.status == TransferStatus.COMPLETED || it.status == TransferStatus.PARTIAL_COMPLETED) {
                // The exchange selection is cleared when its item was among the processed assets.
                exchangeState.selectedItem?.let { item ->
                    if (it.processedAssetIds.contains(item.itemId)) {
                        exchangeState.select(null)
                    }
                }
                selectedUserItems.addItems(it.processedAssetIds)
            }
            // Launched in the app scope on the background dispatcher because this method does not
            // suspend; the reload runs for any tracked status.
            scope.launch(dispatchers.background) { dispatchPairs(arrayOf(ItemCategory.USER_ITEM to "")) }
        }
        removeItems.remove(transferId)
        refreshTransferSet()
    }

    override val allItems: List<Item>
        get() = selectedMarketItems.selectedItems

    override val errorFlow: SharedFlow<Item?>
        get() = errorState.selectedItemFlow

    override val priceFlow: SharedFlow<Float>
        get() = selectedUserItems.exchangePrices

    override val visibleItems: List<Item>
        get() = selectedMarketItems.selectedItems

    override val pageFlow: SharedFlow<Int>
        get() = selectedMarketItems.selectedItemsFlow

    override val totalFlow: SharedFlow<Item?>
        get() = activateInProgress.selectedItemFlow

    override suspend fun loadTotal() {
        val selectedMarketItemList = selectedMarketItems.selectedItems
        TelemetryBootstrap.logger.v("selectedMarketItemList = %s", selectedMarketItemList)
        // An empty selection returns without a request.
        if (selectedMarketItemList.isEmpty()) return
        runCatching {
            val result = repository.getMarketStats(
                CurrencyType.USD, selectedMarketItemList.mapNotNull { it.extra.offerId }, emptyMap(), emptyMap()
            )
            TelemetryBootstrap.logger.v("Market items lock result: $result")
            applyLockResult(result)
        }.onFailure {
            TelemetryBootstrap.logger.error(
                it, "Cannot lock market items: itemIds = %s", selectedMarketItemList.map {
                    it.itemId
                })
        }
    }

    override suspend fun loadAll() {
        TelemetryBootstrap.logger.v("selectedMarketItem = ${selectedItemHolder.selectedItem}")
        val item = selectedItemHolder.selectedItem ?: return
        // No request is made when the selected item has no offerId.
        item.extra.offerId?.let { offerId ->
            runCatching {
                repository.getMarketDump(emptyList(), listOf(offerId))
                TelemetryBootstrap.logger.v("Market item was unlocked successfully")
            }.onFailure {
                TelemetryBootstrap.logger.error(it, "Cannot unlock market item: itemId = ${item.itemId}")
            }
        }
    }

    override suspend fun addFavoriteItem(itemId: String, key: String): Int {
        val result = repository.addFavorite(key)
        // Reload the market and favorite lists so they show the changed item
        dispatchPairs(arrayOf(ItemCategory.MARKET_ITEM to itemId, ItemCategory.FAVORITE_ITEMS to itemId))
        return result
    }

    override suspend fun removeFavoriteItem(itemId: String, key: String): Int {
        val result = repository.removeFavorite(key)
        // Reload the market and favorite lists so they show the changed item
        dispatchPairs(arrayOf(ItemCategory.MARKET_ITEM to itemId, ItemCategory.FAVORITE_ITEMS to itemId))
        return result
    }

    /**
     * Every stored transfer gets the game type of the first item in the first entry, or UNKNOWN
     * when the list or its first item list is empty.
     */
    override suspend fun removeItems(withdrawItemsList: List<Pair<String, List<Item>>>): WithdrawResponse {
        TelemetryBootstrap.logger.v("withdrawItemsList = %s", withdrawItemsList)
        // A fresh random UUID is sent with each call; each transfer id maps to (itemId, classId,
        // gameId) triples for its items.
        val feedback = repository.postFeedback(
            UUID.randomUUID().toString(),
            withdrawItemsList
                .associate { (transferId, items) -> transferId to items.map { Triple(it.itemId, it.classId, it.gameId) } }
        )
        val ids = feedback.transfersByTrades.values.toList()
        // With no transfer ids nothing is looked up or tracked, but the transfer set is still
        // refreshed before returning.
        if (ids.isEmpty()) {
            refreshTransferSet()
            return feedback
        }

        // Transfers whose lookup returns a null item are not tracked, so a later setQuery for them
        // only refreshes the transfer set.
        repository.getItemsByIds(ids).forEach { (transferId, item) ->
            item?.let {
                removeItems[transferId] = TransferData(
                    withdrawItemsList.firstOrNull()?.second?.firstOrNull()?.gameType ?: TradePlatform.UNKNOWN, it
                )
            }
        }
        refreshTransferSet()
        return feedback
    }

    companion object
}
