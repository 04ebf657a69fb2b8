package app.selection

import trade.sync.ConfigStore
import app.coroutines.CoroutineDispatchers
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logging.Telemetry
import app.market.model.ItemCategory
import app.market.model.TargetListActionResult
import app.market.model.Transfer
import market.TransferStatus
import app.repository.MarketService
import app.review.ReviewManager
import app.scope.AppCoroutineScope
import app.transferdata.TransferData
import app.user.UserRepository
import util.orZero

internal class TradeManager(
    private val scope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val dataSource: UserRepository,
    private val repository: MarketService,
    private val itemCache: FlowProvider,
    private val notifier: ReviewManager,
    private val configStore: ConfigStore,
        private val selectedItemHolder: ItemHolder,
    private val exchangeState: ItemHolder,
    private val favoritesStore: ItemHolder,
        private val selectedMarketItems: ItemListHolder,
    private val selectedUserItems: ItemListHolder,
    private val favoriteSelection: ItemListHolder,
    private val userTargets: ItemListHolder,
) : TradeRepository {

    // Running job, cancelled when the withdraw transfers are cleared
    private var job: Job? = null

    // Cache transfer objects by transfer id
    private val withdrawTransferMap = mutableMapOf<String, TransferData>()

    // Drops items of completed withdraw transfers from the selection, then clears the cached transfers
    override fun clearWithdrawTransfers() {
        Telemetry.instance.logger.log("withdrawTransferMap = %s", withdrawTransferMap)
        job?.cancel()
        job = null
        for (transferData in withdrawTransferMap.values) {
            val transfer = transferData.transfer
            // Only completed or partially completed transfers release their items; any other
            // status leaves its items selected.
            if (transfer.status != TransferStatus.COMPLETED && transfer.status != TransferStatus.PARTIAL_COMPLETED) {
                continue
            }
            val item = exchangeState.getSelectedItem()
            // The single exchange selection is cleared only when its item belongs to this
            // transfer.
            if (item != null && transfer.itemIds.contains(item.itemId)) {
                exchangeState.select(null)
            }
            selectedUserItems.replaceItems(transfer.itemIds)
        }
        // The map is cleared before refreshTransferSet, so the refresh never sees the transfers
        // just handled.
        withdrawTransferMap.clear()
        refreshTransferSet()
        // The user item refresh is dispatched on the io dispatcher and is not awaited by the
        // caller.
        scope.launch(dispatchers.io()) {
            dispatchPairs(ItemCategory.USER_ITEM to "")
        }
    }

    override fun setLoading(loading: Boolean) {
        selectedUserItems.clearSelection(loading)
    }

    override fun getTransactionId(): Flow<Set<Item>> {
        return itemCache.marketItemFlow()
    }

    override fun getPriceRange(): Pair<String, String>? {
        Telemetry.instance.logger.log("selectedUserItemList = %s", selectedUserItems.getSelectedItems())
        return selectedUserItems.getSelectedItems().firstOrNull()?.let {
            it.gameType to it.gameId
        }
    }

    override fun formatTitle(transferId: String): String {
        Telemetry.instance.logger.log("transferId = $transferId")
        return configStore.getTitle()
    }

    override fun getFirstItem(): Item? {
        return exchangeState.getSelectedItem()
    }

    override fun pinItem(item: Item) {
        Telemetry.instance.logger.log("item = $item")
        selectedItemHolder.select(item)
    }

    override suspend fun loadWatchlist() {
        Telemetry.instance.logger.log("selectedUserItem = ${exchangeState.getSelectedItem()}")
        // Nothing is locked when there is no exchange selection.
        val candidateItem = exchangeState.getSelectedItem() ?: return
        // Only USD prices are sent; a missing price yields an empty map rather than a null entry.
        val ceilingPrice = candidateItem.instantPrice?.get(CurrencyType.USD)
        val exchangePrice = candidateItem.exchangePrice?.get(CurrencyType.USD)
        try {
            val result = repository.lockItems(
                CurrencyType.USD,
                emptyList(),
                ceilingPrice?.let { mapOf(candidateItem.itemId to it) } ?: emptyMap(),
                exchangePrice?.let { mapOf(candidateItem.itemId to it) } ?: emptyMap()
            )
            Telemetry.instance.logger.log("User item lock result: $result")
            // Items the lock rejected have their prices refreshed; the others need no further
            // work.
            if (result.failedItemDataList.isNotEmpty()) {
                updateUserItemPrices(result.failedItemDataList)
            }
        } catch (e: Throwable) {
            Telemetry.instance.logger.error(
                e,
                "Cannot lock user item: itemId = ${candidateItem.itemId}"
            )
        }
    }

    override fun unpinItem(item: Item) {
        Telemetry.instance.logger.log("item = $item")
        exchangeState.select(item)
    }

    override fun markItem(item: Item) {
        Telemetry.instance.logger.log("item = $item")
        favoritesStore.select(item)
    }

    override fun formatPrice(transferId: String): String? {
        Telemetry.instance.logger.log("transferId = $transferId")
        // Null when the transfer id is not cached or the cached transfer has no value yet.
        return withdrawTransferMap[transferId]?.let { transfer ->
            transfer.transferValue?.let { data: Transfer ->
                getSteamConfigValue().acceptTradeUrlTemplate.getUrlFromTemplate(
                    data.steamTrade.id
                )
            }
        }
    }

    override fun getLastItem(): Item? {
        return selectedItemHolder.getSelectedItem()
    }

    override fun resetFilters() {
        Telemetry.instance.logger.log(null)
        selectedItemHolder.select(null)
    }

    override suspend fun loadDeposit(): TargetListActionResult {
        val selectedUserTargetList = userTargets.getSelectedItems()
        Telemetry.instance.logger.log("selectedUserTargetList = %s", selectedUserTargetList)
        // Throws IllegalArgumentException on an empty target selection, before any network call.
        require(selectedUserTargetList.isNotEmpty()) { ILEGAL_EMPTY_ARRAY }
        val result = repository.removeTargets(selectedUserTargetList.map { it.itemId })
        // Only targets the service removed successfully are passed on; failed ones are left to
        // replaceItems as it stands.
        userTargets.replaceItems(result.successTargetIdList)
        // gameId may still be null, and an empty string is dispatched then.
        val gameId = selectedUserTargetList.firstOrNull()?.gameId
        dispatchPairs(
            ItemCategory.USER_TARGET to gameId.orEmpty()
        )
        return result
    }

    override suspend fun loadWithdraw(): List<Item> {
        val selectedUserItemListPrice =
            selectedUserItems.getSelectedItems().sumOf { it.exchangePrice?.get(CurrencyType.USD).orZero() }
        val gameId = selectedUserItems.getSelectedItems().firstOrNull()?.gameId
        // Both checks throw IllegalStateException, so a zero total or missing game id never
        // reaches verifyCode.
        check(selectedUserItemListPrice != 0L) { "userItemsSum cant be null" }
        check(!gameId.isNullOrEmpty()) { "gameId is not defined" }
        return repository.verifyCode(
            gameId,
            selectedUserItemListPrice.toString()
        ).also {
            // An empty result leaves the market selection untouched.
            if (it.isNotEmpty()) {
                selectedMarketItems.appendItems(it)
            }
        }
    }

    companion object {
        private const val ILEGAL_EMPTY_ARRAY = "There are no targets to deactivate"
    }
}
