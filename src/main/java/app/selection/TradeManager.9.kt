package app.selection

import app.galvato.AlvaRioManager
import app.coroutines.CoroutineDispatchers
import app.deposit.DepositToConfigUseCase
import app.logging.AppLog
import app.market.model.ExchangeTradeResult
import app.market.model.ItemCategory
import app.market.model.TradePlatform
import app.market.model.UpdateTargetListResult
import app.repository.MarketService
import app.review.ReviewManager
import app.review2.NotificationType
import app.scope.AppCoroutineScope
import app.user.UserRepository
import app.util.isNotFalse
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.model.Target
import com.garvetor.dmarketmobile.model.TargetProperty
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.delay
import trade.sync.ConfigStore

class TradeManager(
    private val dispatchers: CoroutineDispatchers,
    private val scope: AppCoroutineScope,
    private val alvaRioManager: AlvaRioManager,
    private val craftAlvaRioManager: AlvaRioManager,
    private val dataSource: UserRepository,
    private val repository: MarketService,
    private val notifier: ReviewManager,
    private val depositUseCase: DepositToConfigUseCase,
    private val configStore: ConfigStore,
) : UserItemsRepository {

    private val selectedUserItems    = SelectionList()
    private val selectedMarketItems  = SelectionList()
    private val userTargets          = SelectionList()
    private val favoriteSelection    = SelectionList()

    private val selectedItemHolder        = SelectedItemStore()
    private val exchangeState   = SelectedItemStore()
    private val favoritesStore   = SelectedItemStore()
    private val activateInProgress        = SelectedItemStore()

    override val itemsFlow      get() = selectedUserItems.updatesFlow
    override val targetsFlow   get() = favoriteSelection.selectedItemsFlow

    override suspend fun fetchByIds(targetList: List<Target>): UpdateTargetListResult {
        AppLog.debug("targetList = %s", targetList)
        val result = repository.cancelOffers(targetList)
        // Refresh happens only when at least one target id was updated.
        if (result.updatedIdMap.keys.isNotEmpty()) {
            userTargets.updateItems(result.updatedIdMap.keys)
            // Refresh the user targets of the affected games after a short delay
            delay(2000)
            // One pair per target, so several targets of one game repeat that game id.
            val pairs = targetList.map { ItemCategory.USER_TARGET to it.getProperty(TargetProperty.GAME_ID) }
            dispatchPairs(*pairs.toTypedArray())
        }
        return result
    }

    override fun setSelected(item: Item, marketItem: Boolean) {
        AppLog.debug("item = $item")
        selectedUserItems.addItem(item, marketItem)
    }

    override fun setItemSelected(itemId: String, marketItem: Boolean) {
        AppLog.debug("itemId = $itemId")
        selectedUserItems.removeItem(itemId, marketItem)
    }

    // Clears the selected exchange item.
    override fun getMarketItemsPriceMap() {
        AppLog.debug(null)
        exchangeState.select(null)
    }

    override suspend fun fetchFiltered(
        source: Source,
        currencyType: CurrencyType,
        targetPriceMap: Map<String, Long>,
        targetsMap: Map<String, Long>,
    ): ExchangeTradeResult {
        val userId = dataSource.fetchProfile()
        AppLog.debug("currencyType = %s, selectedUserItemList = %s, selectedMarketItemList = %s", currencyType.name, selectedUserItems.getSelectedItems(), selectedMarketItems.getSelectedItems())
        // Falls back to an empty game id when nothing is selected, and the refresh still runs with
        // it.
        val userGameId = selectedUserItems.getSelectedItems().firstOrNull()?.gameId ?: ""
        val obsGameId = selectedMarketItems.getSelectedItems().firstOrNull()?.gameId ?: ""
        // Only market items not owned by the current profile, free of errors and priced in the
        // requested currency can be exchanged.
        val byCurrency = selectedMarketItems.getSelectedItems().filterNot { it.owner == userId || it.errors != null }.filterNot { it.price?.get(currencyType) == null }
        val selectedItemMap = byCurrency.mapNotNull { item -> item.price?.get(currencyType)?.let { item.itemId to it } }.toMap()
        // Keyed by item id first, so a repeated item id contributes one offer id; items without an
        // offer id are dropped.
        val offersDataMap = byCurrency.mapNotNull { item -> item.extra.offerId?.let { item.itemId to it } }.toMap().values.toList()

        // Throws when either side of the exchange is empty, before any repository call is made.
        if (targetsMap.isEmpty() || offersDataMap.isEmpty()) {
            AppLog.error("There is no suitable for exchange selected user/market items")
            throw IllegalStateException("There is no suitable for exchange selected user/market items")
        }

        val exchangeResult = repository.getMarketItems(currencyType, targetPriceMap, targetsMap, offersDataMap)
        AppLog.debug("Exchange trade result: %s", exchangeResult)

        // Success fields and the success notification are set only when no offer or target failed;
        // otherwise the result is returned as the repository built it.
        if (exchangeResult.failedOfferDataList.isEmpty() && exchangeResult.failedTargetDataList.isEmpty()) {
            // No failures: fill in the success data.
            exchangeResult.successGameIdList = selectedUserItems.getSelectedItems().map { it.gameId } + selectedMarketItems.getSelectedItems().map { it.gameId }
            exchangeResult.targetsMap = targetsMap
            exchangeResult.marketPriceMap = selectedItemMap
            // Only selected user items whose ids appear as keys of targetsMap count as exchanged.
            exchangeResult.userSuccessItemsList = selectedUserItems.getSelectedItems().filter { targetsMap.keys.contains(it.itemId) && !exchangeResult.failedTargetDataList.map { target -> target.assetId }.contains(it.itemId) }
            exchangeResult.obsSuccessItemsList = byCurrency.filterNot { exchangeResult.failedOfferDataList.map { offer -> offer.offerId }.contains(it.extra.offerId) }
            notifier.onEvent(NotificationType.EXCHANGE_SUCCESS)
        }

        // Reset the user and market selections, then refresh the affected games.
        selectedUserItems.clearSelection()
        selectedMarketItems.clearSelection()

        // Waits 2000 ms before asking for the affected games to be refreshed.
        delay(2000)
        dispatchPairs(
            ItemCategory.DM_MARKET_ITEM to obsGameId,
            ItemCategory.FAVORITE_ITEMS to obsGameId,
            ItemCategory.USER_ITEM to userGameId,
            ItemCategory.EXCHANGE_USER_ITEM to userGameId,
        )
        return exchangeResult
    }

    override suspend fun depositUserItems(displayItems: Boolean, targetItemIds: List<String>?): Pair<TradePlatform, Any?> {
        AppLog.debug("selectedUserItemList = %s", selectedUserItems.getSelectedItems())
        val displayItemList = selectedUserItems.getSelectedItems()
        // Platform comes from the first selected item, or UNKNOWN when nothing is selected.
        val platform = displayItemList.firstOrNull()?.gameType ?: TradePlatform.UNKNOWN
        // Items already in the market are skipped; with displayItems set, only items that have an
        // instant price remain.
        val items = displayItemList.filterNot { it.isInMarket }.filter { targetItemIds?.contains(it.itemId).isNotFalse() }.filter { item -> if (displayItems) { item.instantPrice != null } else { true } }
        val result = depositUseCase(items)
        return platform to result
    }
}
