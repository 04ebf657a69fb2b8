package app.selection

import app.galvato.AlvaRioManager
import app.config.RemoteConfig
import app.coroutines.CoroutineDispatchers
import app.logging.TelemetryBootstrap
import app.market.model.DeleteOfferData
import app.market.model.InstantSaleError
import app.market.model.InstantSaleResult
import app.market.model.ItemCategory
import app.market.model.OffersActionResult
import app.market.model.TradePlatform
import app.repository.MarketService
import app.review.ReviewManager
import app.review2.NotificationType
import app.scope.AppCoroutineScope
import app.transactions.P2pTransactionsSubChannel
import app.user.UserRepository
import app.util.orZero
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import trade.sync.ConfigStore

/**
 * Implements the trade gateway over several selection lists and stores; the lateinit members must
 * be assigned before any method that reads them runs.
 */
class TradeManager(
    private val scope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val alvaRioManager: AlvaRioManager,
    private val craftAlvaRioManager: AlvaRioManager,
    private val dataSource: UserRepository,
    private val repository: MarketService,
    private val analyticsLogger: P2pTransactionsSubChannel,
    private val notifier: ReviewManager,
    private val configStore: ConfigStore,
    private val analytics: RemoteConfig
) : TradeTransactionGateway {
    private val selectedItemHolder: SelectedItemStore = SelectedItemStore()
    private lateinit var exchangeState: SelectedItemStore
    private val favoritesStore: SelectedItemStore = SelectedItemStore()
    private lateinit var selectedUserItemParams: SelectedItemStore
    private lateinit var marketList: SelectionList
    private lateinit var userItemsList: SelectionList
    private val favoriteSelection: SelectionList = SelectionList()
    private val userTargets: SelectionList = SelectionList()
    private lateinit var withdrawalRuntime: Lazy<*>

    private var transferJob: Job? = null
    private val withdrawTransferMap: MutableMap<String, Long> = mutableMapOf()

    override val selectedItems: List<Item>
        get() = userItemsList.selectedItems

    override suspend fun searchItems(itemId: String?): Pair<TradePlatform, *> {
        // A requested item id has to match the selected user item
        val selectedUserItem = exchangeState.selectedItem.let { if (itemId != null && itemId != it?.itemId) null else it }
        TelemetryBootstrap.d("selectedUserItem = $selectedUserItem")
        // This is reached both when nothing is selected and when the given id names a different
        // item than the selected one.
        if (selectedUserItem == null) {
            throw IllegalStateException("There is no user item to deposit")
        }

        // Get transaction details
        val tradePlatform = selectedUserItem.gameType
        val dmcPreference = configStore.getDetails(listOf(selectedUserItem))
        val details = dmcPreference

        return tradePlatform to details
    }

    suspend fun DeleteOffersBatch(itemIdList: List<String>, currencyType: CurrencyType): OffersActionResult {
        TelemetryBootstrap.d("itemIdList = %s, currencyType = %s", itemIdList, currencyType.name)
        var hasSteamOffMarketItem = false
        var hasOtherSourceItem = false
        val selectedItemsList = mutableListOf<Item>()
        val deleteOffersDataList = mutableListOf<DeleteOfferData>()

        // Build delete offer data list
        itemIdList.forEach { itemId ->
            val targetItem = favoriteSelection.itemsById[itemId]
            // Ids not found among the favorite selection are skipped. The category flags are set
            // before the offer id check, so an item without an offer id still adds its category to
            // the refresh below but is not deleted.
            val deleteData = targetItem?.let {
                when (targetItem.isSteamOffMarket) {
                    true -> hasSteamOffMarketItem = true
                    else -> hasOtherSourceItem = true
                }
                it.extra.offerId?.let { offerId ->
                    selectedItemsList.add(it)
                    DeleteOfferData(
                        gameId = it.gameId,
                        classId = it.classId,
                        itemId = it.itemId,
                        offerId = offerId,
                        currencyType = currencyType,
                        price = it.price?.get(currencyType).orZero()
                    )
                }
            }
            // Items and delete data are added only together, so both lists stay the same length
            // and in the same order.
            deleteData?.let { deleteOffersDataList.add(it) }
        }

        // Throw an exception if no items to delete
        if (deleteOffersDataList.isEmpty()) {
            // This is reached when none of the ids is found or none of the found items has an
            // offer id.
            throw IllegalArgumentException("There are no offers to delete")
        }

        // Delete offers batch
        val result = repository.getItemStates(selectedItemsList, deleteOffersDataList)
        // Only the offers reported as successful leave the selection; failed ones stay selected.
        favoriteSelection.removeItems(result.successItemsList.map { it.itemId })

        // The list is known to be non-empty here, so this is always the first deleted item's id,
        // and every refreshed category is keyed by it.
        val firstItemId = deleteOffersDataList.firstOrNull()?.itemId.orEmpty()
        dispatchPairs(
            arrayOf(
                if (hasSteamOffMarketItem) ItemCategory.P2P_MARKET_ITEM to firstItemId else null,
                if (hasOtherSourceItem) ItemCategory.DM_MARKET_ITEM to firstItemId else null,
                ItemCategory.FAVORITE_ITEMS to firstItemId,
                ItemCategory.USER_ITEM to firstItemId,
                ItemCategory.USER_OFFER to firstItemId,
            )
        )
        return result
    }

    override fun pause() {
        TelemetryBootstrap.d("withdrawTransferMap = %s", withdrawTransferMap)

        transferJob?.cancel()
        transferJob = null

        withdrawTransferSet
            .asSequence()
            .filter { isInvalidTradeUrl(it) }
            .map { getTransferItemId(it) }
            .toList()
            .forEach { itemId ->
                withdrawTransferMap -= itemId
            }
        refreshTransferSet()
    }

    override val stateFlow: SharedFlow<Any>
        get() = configStore.observeState()

    override val showMarketItemFlow: SharedFlow<List<Item>>
        get() = marketList.selectedItemsFlow

    override val selectedUserItemSource: SharedFlow<Item>
        get() = selectedItemHolder.snapshotFlow

    override fun resume() {
        TelemetryBootstrap.d(null)

        favoritesStore.select(null)
    }

    override suspend fun loadHistory() {
        // Unlock the selected user items that have a USD instant price
        val selectedMarketItemList = userItemsList.selectedItems
        TelemetryBootstrap.d("selectedUserItemList = %s", selectedMarketItemList)
        // Only items with a USD instant price are sent. A failed request is logged and not
        // rethrown, so this method does not fail because of it.
        selectedMarketItemList
            .mapNotNull { it.instantPrice?.get(CurrencyType.USD)?.let { price -> it.itemId } }
            .let { userItemIdList ->
                if (userItemIdList.isEmpty()) {
                    return@let
                }
                runCatching {
                    repository.getOfferPrices(userItemIdList, emptyList())
                    TelemetryBootstrap.d("User items were unlocked successfully")
                }
                .onFailure {
                    TelemetryBootstrap.e(
                        it,
                        "Cannot unlock user items: itemIds = %s",
                        selectedMarketItemList.map { item -> item.itemId }
                    )
                }
            }
        return
    }

    override fun addItem(offerItem: Item) {
        marketList.selectItem(offerItem)
    }

    override suspend fun fetchByFiltersCurrency(currencyType: CurrencyType, itemIdList: Map<String, Long?>): InstantSaleResult {
        TelemetryBootstrap.d("currencyType = %s, itemIdList = %s", currencyType.name, itemIdList)

        // Prepare selected trade data
        val badResponseTradeIdList = itemIdList
            .mapNotNull { it.takeIf { it.value == null }?.key }
        val localRtTradesError = badResponseTradeIdList
            .associateWith { InstantSaleError.InstantPriceNotAvailable }
        val priceLocal = itemIdList
            .mapNotNull { entry -> entry.value?.let { entry.key to it } }
            .toMap()
        // This also covers ids with no price. Ids not in the user item list are dropped.
        val localGameId = itemIdList.keys
            .mapNotNull { userItemsList.itemsById[it]?.gameId }

        // Execution of selected trades in balance
        val targetCurrencyResponse = repository.getUserBalance(currencyType, priceLocal)
        val activationTargetData = targetCurrencyResponse.failedTargetData

        // When any item fails, no item is reported as activated, even if some of them sold.
        val result = if (activationTargetData.isNotEmpty()) {
            // Some items were not sold: update them and report their errors
            updateUserItemPrices(activationTargetData)
            InstantSaleResult(
                transactionId = targetCurrencyResponse.transactionId,
                activatedTargets = listOf(),
                retriedTargetIds = listOf(),
                failedTargets = activationTargetData.associate { it.assetId to it.error }
                    .plus(localRtTradesError),
                currencyType = currencyType,
                totalValue = activationTargetData
                    .filter { it.error is InstantSaleError.InstantPriceChanged }
                    .mapNotNull { it.priceData?.priceDmInstant?.get(currencyType) }
                    .sum()
            )
        } else {
            // Everything was sold: drop the sold items from the selection
            val activatedItems = userItemsList.selectedItems
                .filter { priceLocal[it.itemId] != null }

            if (exchangeState.selectedItem?.let { it.itemId in priceLocal.keys } == true) {
                exchangeState.select(null)
            }
            // The whole selection is cleared, including items that were not sent for lack of a
            // price.
            userItemsList.clearSelection(true)

            notifier.showNotification(NotificationType.INSTANT_SELL_SUCCESS)
            InstantSaleResult(
                transactionId = targetCurrencyResponse.transactionId,
                activatedTargets = activatedItems,
                retriedTargetIds = localGameId,
                failedTargets = localRtTradesError,
                currencyType = currencyType,
                totalValue = priceLocal.values.sum()
            )
        }

        // The user item refresh happens two seconds after either outcome.
        delay(2000)
        dispatchPairs(
            arrayOf(
                ItemCategory.USER_ITEM to "",
            )
        )
        return result
    }
}
