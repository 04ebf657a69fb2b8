package app.selection

import app.galvato.AlvaRioManager
import app.coroutines.CoroutineDispatchers
import app.logging.TelemetryController
import app.market.model.CreateOfferData
import app.market.model.Fee
import app.market.model.ItemCategory
import app.market.model.MarketType
import app.market.model.OffersActionResult
import app.market.model.TargetListActionResult
import app.market.model.TransferStatus
import app.repository.MarketService
import app.review.ReviewManager
import app.review2.NotificationType
import app.scope.AppCoroutineScope
import app.transactions.P2pTransactionsSubChannel
import app.user.UserRepository
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import config.RemoteConfig
import trade.sync.ConfigStore

/**
 * Keeps the sell, target and offer selections in holders and runs the matching market requests
 * against them.
 */
class TradeManager(
    private val scope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val depositUseCase: AlvaRioManager,
    private val craftAlvaRioManager: AlvaRioManager,
    private val dataSource: UserRepository,
    private val repository: MarketService,
    private val analyticsLogger: P2pTransactionsSubChannel,
    private val itemCache: FlowProvider,
    private val notifier: ReviewManager,
    private val configStore: ConfigStore,
    private val analytics: RemoteConfig
) : UserItemsRepository {

    private val selectedItemHolder = ItemHolder()
    private val exchangeState = ItemHolder()
    private val favoritesStore = ItemHolder()
    private val activateInProgress = ItemHolder()
    private val selectedUserItems = ItemListHolder()      // списки
    private val favoriteSelection = ItemListHolder()      // списки
    private val userTargets = ItemListHolder()      // списки
    override suspend fun fetchPage(
        fee: Fee
    ): OffersActionResult {
        val item = exchangeState.readSelected()

        TelemetryController.instance.getLogger().log("item = $item, itemFee = $fee")

        // Throws IllegalArgumentException before any request is sent when no item is selected.
        requireNotNull(
            value = item,
            lazyMessage = { "There is no item to put on sale" }
        )

        // Sends one offer for one item. The market type is P2P for Steam off-market items and DM
        // otherwise, and the refresh category below follows the same rule.
        val offers = repository.getOffersBatch(
            itemList = listOf(item),
            feeList = listOf(
                CreateOfferData(
                    item.gameId,
                    item.classId,
                    item.itemId,
                    if (item.isSteamOffMarket) MarketType.P2P else MarketType.DM,
                    fee.currencyType,
                    fee.priceValue,
                    fee.profit
                )
            )
        )

        // The item is cleared only when its own id came back as a success, so after a failure it
        // stays selected for a retry.
        if (offers.successItemsList.any { it.itemId == item.itemId }) {
            exchangeState.update(null)
        }

        val successItemIdList = offers.successItemsList.map { it.itemId }

        selectedUserItems.apply {
            cut(successItemIdList)
        }

        // This event is sent whatever the number of successful offers.
        notifier.sendEvent(NotificationType.SELL_SUCCESS)

        // Suspends for 2 s (it does not block a thread) before the refreshes are dispatched.
        delay(2_000L)

        dispatchPairs(
            *arrayOf(
                (if (item.isSteamOffMarket) ItemCategory.P2P_MARKET_ITEM else ItemCategory.DM_MARKET_ITEM) to item.gameId,
                ItemCategory.FAVORITE_ITEMS to item.gameId,
                ItemCategory.USER_ITEM to item.gameId,
                ItemCategory.USER_OFFER to item.gameId
            )
        )

        return offers
    }

    override suspend fun reloadAll() {
        val selectedUserItemList = selectedUserItems.all()

        TelemetryController.instance.getLogger().log("selectedUserItemList = %s", selectedUserItemList)

        // An empty selection returns early without calling the market.
        if (selectedUserItemList.isEmpty()) return

        try {
            // Only items that have a USD price go into each map. For example, if three items are
            // selected and only two have a USD instant price, the map holds two entries keyed by
            // itemId.
            val instantPriceMap = selectedUserItemList.mapNotNull { item ->
                item.instantPrice?.get(CurrencyType.USD)?.let { item.itemId to it }
            }.toMap()

            val ingamePriceMap = selectedUserItemList.mapNotNull { item ->
                item.exchangePrice?.get(CurrencyType.USD)?.let { item.itemId to it }
            }.toMap()

            // The item list is left empty because the prices are carried by the two maps.
            val lockResult = repository.getMarketStats(
                currencyType = CurrencyType.USD,
                itemIdList = emptyList(),
                instantPriceMap = instantPriceMap,
                exchangePriceMap = ingamePriceMap
            )

            TelemetryController.instance.getLogger().log("User items lock result: $lockResult")

            if (lockResult.failedTargetDataList.isNotEmpty()) {
                updateUserItemPrices(lockResult.failedTargetDataList)
            }

        } catch (error: Throwable) {
            // Any error inside the try block is only logged, and the caller gets no exception.
            val itemIds = selectedUserItemList.map { it.itemId }

            TelemetryController.instance.getLogger().error(error, "Cannot lock user items: itemIds = %s", itemIds)
        }
    }

    override fun selectItem(item: Item) {
        TelemetryController.instance.getLogger().log("item = $item")

        activateInProgress.update(item)
    }

    override suspend fun loadSelection(
    ): TargetListActionResult {
        val selectedUserTargetList = userTargets.all()

        TelemetryController.instance.getLogger().log("selectedUserTargetList = %s", selectedUserTargetList)

        // Throws IllegalArgumentException before any request when no targets are selected.
        require(
            value = selectedUserTargetList.isNotEmpty(),
            lazyMessage = { "There are no targets to delete" }
        )

        val result = repository.removeFavorites(
            targetIdList = selectedUserTargetList.map { it.itemId }
        )

        // Only the targets that were removed leave the selection. Failed ones stay selected.
        userTargets.cut(result.successTargetIdList)

        // Only the first target's gameId is used for the refresh.
        val firstId = selectedUserTargetList.firstOrNull()?.gameId

        dispatchPairs(
            ItemCategory.USER_TARGET to firstId.orEmpty()
        )

        return result
    }

    override fun unselectItem(offerItem: Item) {
        TelemetryController.instance.getLogger().log("offerItem = $offerItem")

        favoriteSelection.apply {
            lift(offerItem)
        }
    }

    override suspend fun fetchByCurrency(
        type: CurrencyType
    )  = deleteOffers(
        favoriteSelection.all().map { it.itemId },
        type
    )

    override fun getCurrencyType() {
        val depositTransfer = configStore.transferData()

        TelemetryController.instance.getLogger().log("depositTransfer = %s", depositTransfer)

        // Without transfer data, nothing is updated or refreshed.
        depositTransfer ?: return

        val transfer = depositTransfer.transferValue

        // Only completed or partially completed transfers change local state. Other statuses still
        // reach the refresh below.
        when (transfer.status) {
            TransferStatus.COMPLETED, TransferStatus.PARTIAL_COMPLETED -> {
                val chosenItem = exchangeState.readSelected()

                chosenItem?.let { item ->
                    val processedAssets = transfer.processedAssetIds

                    // A processed item takes its new id from assetMap, or keeps its old id if
                    // there is no entry. For example, an item a1 with assetMap[a1] = d9 becomes d9
                    // and is marked as in market.
                    if (processedAssets.contains(item.itemId)) {
                        val dmItemId = transfer.assetMap[item.itemId]

                        exchangeState.update(
                            item.copy(
                                itemId = dmItemId ?: item.itemId,
                                isInMarket = true
                            )
                        )
                    }
                }

                selectedUserItems.apply {
                    swapItems(transfer.processedAssetIds, true) { oldData ->
                        applyTransferPrice(
                            transfer = transfer,
                            item = oldData
                        )
                    }
                }
            }

            else -> Unit
        }

        // The refresh is launched on the background dispatcher, so this call returns before the
        // refresh finishes.
        scope.launch(dispatchers.background) {
            dispatchPairs(ItemCategory.USER_ITEM to "")
        }
    }

    override fun hideItem(targetItem: Item) {
        TelemetryController.instance.getLogger().log("targetItem = $targetItem")

        userTargets.apply {
            lift(targetItem)
        }
    }

}
