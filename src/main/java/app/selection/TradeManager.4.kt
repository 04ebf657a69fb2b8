package app.selection

import app.coroutines.CoroutineDispatchers
import app.craft.CraftGatewayUseCase
import app.logging.TelemetryController
import app.market.model.AssetPriceUpdate2
import app.market.model.ChangeOfferData
import app.market.model.Fee
import app.market.model.InstantSaleResult2
import app.market.model.ItemCategory
import app.market.model.MarketType
import app.market.model.OffersActionResult
import app.market.model.TradePlatform
import app.repository.MarketGateway
import app.scope.AppCoroutineScope
import app.transactions.P2pTransactionsSubChannel
import app.user.UserGateway
import app.util.orZero
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.delay
import trade.sync.ConfigStore
import app.config.RemoteConfig

/**
 * Implements UserItemsRepository on top of several SelectedItemStore and SelectionList instances;
 * each method reads or updates only some of them.
 */
class TradeManager(
    private val scope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val depositUseCase: CraftGatewayUseCase,
    private val craftAlvaRioManager: CraftGatewayUseCase,
    private val dataSource: UserGateway,
    private val repository: MarketGateway,
    private val analyticsLogger: P2pTransactionsSubChannel,
    private val itemCache: ItemCache,
    private val configStore: ConfigStore,
    private val analytics: RemoteConfig,
    private val selectedItemHolder: SelectedItemStore,
    private val exchangeState: SelectedItemStore,
    private val favoritesStore: SelectedItemStore,
    private val activateInProgress: SelectedItemStore,
    private val selectedMarketItems: SelectionList,
    private val selectedUserItems: SelectionList,
    private val favoriteSelection: SelectionList,
    private val userTargets: SelectionList,
) : UserItemsRepository {
    /**
     * Fixed 2-second wait in fetchByPrice before USER_ITEM is dispatched.
     */
    private val delayMillis = 2000L

    override suspend fun fetchBySource(source: Source) {
        val selectedUserItemList = selectedUserItems.selectedItems
        val selectedMarketItemList = selectedMarketItems.selectedItems

        TelemetryController.log.d(
            "selectedUserItemList = %s, selectedMarketItemList = %s",
            selectedUserItemList,
            selectedMarketItemList,
        )
        // The repository is called only when at least one selection list has items.
        if (selectedUserItemList.isNotEmpty() || selectedMarketItemList.isNotEmpty()) {
            try {
                // User items with no USD entry in priceMap and market items with no offerId are
                // left out of the request. A failure is logged and swallowed, so callers never see
                // it.
                repository.getOfferPrices(
                    userItems = selectedUserItemList.mapNotNull { item ->
                        item.itemId.takeIf { item.priceMap?.get(CurrencyType.USD) != null }
                    },
                    marketItems = selectedMarketItemList.mapNotNull { it.extra.offerId },
                ).also {
                    TelemetryController.log.d("User and market items unlock result: $it")
                }
            } catch (t: Throwable) {
                TelemetryController.log.w(
                    "Cannot unlock user items: %s, and market items: %s",
                    selectedUserItemList.map(Item::itemId),
                    selectedMarketItemList.map(Item::itemId),
                )
            }
        }
    }

    override suspend fun fetchByFilters(itemFeeMap: Map<String, Fee>): OffersActionResult {
        TelemetryController.log.d("itemFeeMap = %s", itemFeeMap)
        var isSteamPresented = false
        var isDmPresented = false
        // The platform flags are set before the offerId check, so an item without an offerId is
        // dropped yet still causes its market category to be dispatched. Ids missing from
        // favoriteSelection are skipped entirely.
        val items = itemFeeMap.mapNotNull { (itemId, fee) ->
            val item = favoriteSelection.selectedItemsById[itemId] ?: return@mapNotNull null
            if (item.isP2p) isSteamPresented = true else isDmPresented = true
            val marketId = item.extra.offerId ?: return@mapNotNull null
            item to ChangeOfferData(
                item.gameId,
                item.classId,
                item.itemId,
                marketId,
                if (!item.isDm && item.gameType == TradePlatform.STEAM) {
                    MarketType.P2P
                } else {
                    MarketType.DM
                }.code,
                fee.currencyType,
                fee.priceValue,
                fee.profit,
            )
        }.unzip()
        // unzip keeps items and offers paired by index.
        val offers = items.second
        // Throws IllegalArgumentException before any repository call when every entry was skipped.
        require(offers.isNotEmpty()) { "There are no offers to modify" }
        return repository.getItemPrices(items.first, offers).also { result ->
            favoriteSelection.select(
                id = result.successItemsList.map(Item::itemId),
            )
        }.also {
            val offerItemId = offers.firstOrNull()?.itemId ?: ""
            // Null entries stand for platforms with no items. FAVORITE_ITEMS and USER_OFFER are
            // always sent, and every category gets the first offer's itemId.
            dispatchPairs(
                arrayOf(
                    if (isSteamPresented) ItemCategory.P2P_MARKET_ITEM to offerItemId else null,
                    if (isDmPresented) ItemCategory.DM_MARKET_ITEM to offerItemId else null,
                    ItemCategory.FAVORITE_ITEMS to offerItemId,
                    ItemCategory.USER_OFFER to offerItemId,
                ),
            )
        }
    }

    override suspend fun refreshItems() {
        TelemetryController.log.d("selectedMarketItem = ${selectedItemHolder.selectedItem}")
        val marketItem = selectedItemHolder.selectedItem
        // Returns silently when nothing is selected or the item has no offerId.
        val marketItemId = marketItem?.extra?.offerId ?: return
        try {
            repository.getMarketStats(
                currencyType = CurrencyType.USD,
                marketItemNames = listOf(marketItemId),
                posX = emptyMap(),
                favoriteItems = emptyMap(),
            ).also {
                TelemetryController.log.d("Market item lock result: $it")
                syncSelectedItem(it)
            }
        } catch (t: Throwable) {
            TelemetryController.log.e(
                t,
                "Cannot lock market item: itemId = ${marketItem.itemId}",
            )
        }
    }

    override suspend fun fetchByPrice(
        currencyType: CurrencyType,
        itemPrice: Long?,
    ): InstantSaleResult2 {
        TelemetryController.log.d(null)
        val selectedItem = exchangeState.selectedItem
        TelemetryController.log.d("item = $selectedItem, currencyType = ${currencyType.name}")
        // requireNotNull throws IllegalArgumentException when nothing is selected.
        val item = requireNotNull(selectedItem) {
            "There is no item to put on sale"
        }
        // Without a price the item cannot be sold instantly
        val instantSaleResult = if (itemPrice == null) InstantSaleResult2(
            txId = null,
            items = emptyList(),
            recommendedItemIds = emptyList(),
            writeEffect = mapOf(
                item.itemId to AssetPriceUpdate2.InstantPriceNotAvailable.instance
            ),
            currencyType = currencyType,
            newPrice = 0L,
        ) else {
            val lockResult = repository.getUserBalance(
                currencyType = currencyType,
                payloadArr = mapOf(item.itemId to itemPrice),
            )
            // Success only when no target failed. The item is then cleared from exchangeState and
            // from the user selection.
            if (lockResult.failedTargetData.isEmpty()) {
                exchangeState.select(null)
                selectedUserItems.clearSelections(item.itemId)
                InstantSaleResult2(
                    txId = lockResult.transactionId,
                    items = listOf(item),
                    recommendedItemIds = listOf(item.gameId),
                    writeEffect = emptyMap(),
                    currencyType = currencyType,
                    newPrice = itemPrice,
                )
            } else {
                // Only the first failure goes into writeEffect. newPrice is its instant price in
                // the requested currency, or 0 when absent.
                processFailedItems(lockResult.failedTargetData)
                val failedTargetDatum = lockResult.failedTargetData.first()
                InstantSaleResult2(
                    txId = lockResult.transactionId,
                    items = emptyList(),
                    recommendedItemIds = emptyList(),
                    writeEffect = mapOf(
                        failedTargetDatum.assetId to failedTargetDatum.error,
                    ),
                    currencyType = currencyType,
                    newPrice = lockResult.failedTargetData.firstOrNull()
                        ?.priceData?.instantPrice?.get(currencyType).orZero(),
                )
            }
        }
        // Runs on all three paths, so this call always takes at least 2 seconds.
        delay(delayMillis)
        dispatchPairs(
            arrayOf(ItemCategory.USER_ITEM to item.gameId)
        )
        return instantSaleResult
    }

}
