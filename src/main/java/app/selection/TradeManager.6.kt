package app.selection

import app.galvato.AlvaRioManager
import app.config.RemoteConfig
import app.coroutines.CoroutineDispatchers
import app.logging.TelemetryController
import app.market.model.CreateOfferData
import app.market.model.Fee
import app.market.model.ItemCategory
import app.market.model.MarketType
import app.market.model.OffersActionResult
import app.market.model.TargetListActionResult
import app.market.model.TradePlatform
import app.repository.MarketService
import app.review.ReviewManager
import app.review2.NotificationType
import app.scope.AppCoroutineScope
import app.user.UserRepository
import com.garvetor.dmarketmobile.model.Item
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import trade.sync.ConfigStore

class TradeManager(
    private val scope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val depositUseCase: AlvaRioManager,
    private val craftAlvaRioManager: AlvaRioManager,
    private val dataSource: UserRepository,
    private val repository: MarketService,
    private val itemCache: FlowProvider,
    private val notifier: ReviewManager,
    private val configStore: ConfigStore,
    private val analytics: RemoteConfig
) : TradeActions {

    private val selectedItemHolder: SelectedItemStore<Item> = SelectedItemHolder()
    private val exchangeState: SelectedItemStore<Item> = ExchangeState()
    private val favoritesStore: SelectedItemStore<Item> = FavoritesStore()
    private val activateInProgress: SelectedItemStore<Target> = ActivateInProgress()
    private val selectedMarketItems: SelectionList<Item> =
        SelectionList(
            selectedItemContainer = exchangeState
        )
    private val selectedUserItems: SelectionList<Item> = SelectionList()
    private val selectedUserTargets: SelectionList<Item> = SelectionList()

    private val state: MutableStateFlow<Item?> = MutableStateFlow(null)
    private val lazyValue: Lazy<Unit?> = lazy { null }

    override suspend fun putOnSale(itemFeeMap: Map<String, Fee>): OffersActionResult {
        TelemetryController.instance.getLogger().log("itemFeeMap = %s", itemFeeMap)

        var hasP2pItems = false
        var hasDmItems = false
        val items = ArrayList<Item>()
        // Ids not in the current user-item selection are dropped silently, so items and offers
        // hold only matched entries, in the same order.
        val offers = itemFeeMap.mapNotNull { (itemId, fee) ->
            val item = selectedUserItems.getSelectedItemMap()[itemId]
            if (item != null) {
                if (item.isP2p) {
                    hasP2pItems = true
                } else {
                    hasDmItems = true
                }
                items.add(item)
                // Offers are P2P only for Steam items that are not in the DM inventory; every
                // other item becomes a DM offer.
                CreateOfferData(
                    item.gameId,
                    item.title,
                    item.itemId,
                    if (!item.isInDmInventory && item.platform == TradePlatform.STEAM) MarketType.P2P else MarketType.DM,
                    fee.amount,
                    fee.currency,
                    fee.rate
                )
            } else {
                null
            }
        }

        // Throws before any repository call when no id matched, which includes an empty map.
        if (offers.isEmpty()) {
            throw IllegalArgumentException("There are no items to put on sale")
        }

        val result = repository.createOffers(items, offers)
        // On partial failure the selection is narrowed to the failed items; the success
        // notification fires only when nothing failed.
        if (result.failedOffers.isNotEmpty()) {
            // Keep only the items that could not be put on sale selected
            selectedUserItems.emitSelectedItems(result.failedItems.map { it.itemId })
        } else {
            selectedUserItems.clearSelection()
            notifier.onEvent(NotificationType.SELL_SUCCESS)
        }

        // Refreshes use the first offer's game only, so offers spanning several games refresh just
        // that one.
        val gameId = offers.firstOrNull()?.gameId.orEmpty()
        // Waits 2 seconds before dispatching refreshes, and the result is returned only after they
        // are dispatched.
        delay(2000L)
        // Market categories are nulled out when no item of that kind was sold; favorites, user
        // items and user offers are always refreshed.
        dispatchPairs(
            arrayOf(
                if (hasP2pItems) ItemCategory.P2P_MARKET_ITEM to gameId else null,
                if (hasDmItems) ItemCategory.DM_MARKET_ITEM to gameId else null,
                ItemCategory.FAVORITE_ITEMS to gameId,
                ItemCategory.USER_ITEM to gameId,
                ItemCategory.USER_OFFER to gameId
            )
        )
        return result
    }

    override fun selectItemId(itemId: String) {
        TelemetryController.instance.getLogger().log("itemId = $itemId")
        selectedMarketItems.selectItem(itemId)
    }

    override fun getSelectedItemsFlow(): SharedFlow<Item?> = state

    override fun getItemsFlow(): SharedFlow<Any> = selectedUserItems.getItemsFlow()

    override suspend fun clearSelection(): TargetListActionResult {
        val selectedUserTargetList = selectedUserTargets.getSelectedItems()

        TelemetryController.instance.getLogger().log("selectedUserTargetList = %s", selectedUserTargetList)

        // An empty target selection throws without calling the repository.
        if (selectedUserTargetList.isEmpty()) {
            throw IllegalArgumentException("There are no targets to activate")
        } else {
            val activationResult = repository.getStickerItems(selectedUserTargetList.map { it.itemId })
            // The target selection is replaced by the ids in successTargetIdList.
            selectedUserTargets.emitSelectedItems(activationResult.successTargetIdList)
            val gameId = selectedUserTargetList.firstOrNull()?.gameId.orEmpty()
            dispatchPairs(arrayOf(ItemCategory.USER_ITEM to gameId, ItemCategory.USER_TARGET to gameId))
            return activationResult
        }
    }

    override suspend fun removeItem(redeemCode: String): List<Item> {
        // Only whether the code is blank is logged, never the code itself.
        TelemetryController.instance.getLogger().log("Redeem code is not blank: ${redeemCode.isNotBlank()}")

        val response = repository.getTradeHistory(redeemCode)
        TelemetryController.instance.getLogger().log("Got items: %s", response)

        // Names are deduplicated so each distinct name triggers one USER_ITEM dispatch.
        response
            .map { getItemName(it) }
            .toSet()
            .forEach {
                dispatchPairs(arrayOf(ItemCategory.USER_ITEM to it))
            }

        return response
    }

    override suspend fun loadNextPage() {
        val selectedMarketItemList = selectedMarketItems.getSelectedItems()

        TelemetryController.instance.getLogger().log("selectedMarketItemList = %s", selectedMarketItemList)

        if (selectedMarketItemList.isEmpty()) {
            return
        }

        try {
            // Items without an offerId are skipped; any failure is logged and not rethrown.
            repository.getOfferPrices(emptyList(), selectedMarketItemList.mapNotNull { it.extra.offerId })
            TelemetryController.instance.getLogger().log("Market items were unlocked successfully")
        } catch (e: Throwable) {
            TelemetryController.instance.getLogger().logError(e, "Cannot lock market item: itemIds = %s", selectedMarketItemList.map { it.itemId })
        }
    }
}
