package app.selection

import app.galvato.AlvaRioManager
import app.coroutines.CoroutineDispatchers
import app.feedback.ReviewTrigger
import app.logging.AppLog
import app.market.model.BuyResult
import app.market.model.CreateTargetListResult
import app.market.model.ItemCategory
import app.market.model.MarketType
import app.repository.MarketService
import app.review.ReviewManager
import app.scope.AppCoroutineScope
import app.user.UserRepository
import app.util.orZero
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.Target
import com.garvetor.dmarketmobile.model.TargetProperty
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import trade.sync.ConfigStore

class TradeManager @Inject constructor(
    private val repository: MarketService,
    private val getStickerPrices: FlowProvider,
    private val user: UserRepository,
    private val dispatchers: CoroutineDispatchers,
    scope: AppCoroutineScope,
    private val notifier: ReviewManager,
    configStore: ConfigStore,
    private val analytics: RemoteConfig,
) : UserItemsRepository {

    private val depositUseCase = AlvaRioManager(getStickerPrices, scope, dispatchers, configStore)
    private val craftAlvaRioManager = AlvaRioManager(getStickerPrices, scope, dispatchers, configStore)
    private val configStore: ConfigStore = configStore
    private val selectedItemHolder = SelectedItemStore(scope, false)
    private val exchangeState = SelectedItemStore(scope, false)
    private val favoritesStore = SelectedItemStore(scope, true)
    private val activateInProgress = SelectedItemStore(scope, false)
    private val selectedMarketItems = SelectionList(scope, Dispatchers.Default, true, this, false)
    private val selectedUserItems = SelectionList(scope, Dispatchers.Default, true, this, false)
    private val favoriteSelection = SelectionList(scope, Dispatchers.Default, false, this, true)
    private val userTargets = SelectionList(scope, Dispatchers.Default, false, this, true)
    private val itemCache: FlowProvider by lazy { getStickerPrices }

    companion object {
        val REWARD_DELAY_MS = 2000L
    }

    override suspend fun fetchById(targetId: String): BuyResult {
        // Keeps items not owned by the current profile that are either in the market or bought by
        // a user with a Steam id.
        val selected = selectedMarketItems.selectedItems.filter { item ->
            item.owner != user.fetchProfile() && (item.isInMarket || !user.getUser(ignoreSelectedCurrency = false).steamId.isNullOrEmpty())
        }
        AppLog.d("selectedMarketItemList = %s", selected)
        if (selected.isEmpty()) return BuyResult.Empty

        val prices = LinkedHashMap<String, Triple<CurrencyType, Long, MarketType>>()
        // Items that are already reserved are left out of the price map
        for (item in selected.filter { it.reservation?.id == null }) {
            // Items without an id share one key, so only the last of them keeps its entry.
            val key = item.extra.id ?: ""
            // An item with no USD price goes in at 0.
            val price = item.price?.get(CurrencyType.USD).orZero()
            val market = if (item.isSteamOffMarket) MarketType.P2P else MarketType.DM
            prices[key] = Triple(CurrencyType.USD, price, market)
        }
        // Returns Empty also when every eligible item is already reserved, without calling the
        // repository.
        if (prices.isEmpty()) return BuyResult.Empty
        // Both flags come from the full filtered list, reserved items included, and are read
        // before the selection is cleared.
        val hasP2p = selected.any { it.isSteamOffMarket }
        val hasDm = selected.any { it.isSteamOffMarket.not() }

        val result = repository.updatePrices(selected, prices, targetId)
        AppLog.d("Result: $result")
        if (result is BuyResult.Success) {
            // Read the game ids before clearSelection(), which would otherwise leave this list
            // empty.
            result.setItemGameIdList(selectedMarketItems.selectedItemMap.values.map { it.gameId })
            AppLog.d("Clearing selected market items")
            selectedMarketItems.clearSelection()
            notifier.notifyEvent(ReviewTrigger.BUY_SUCCESS)
        }

        val dispatchParam = selected.firstOrNull()?.gameId ?: ""
        // Runs whether or not the buy succeeded. The favorite and user item categories are always
        // sent, and P2P or DM only when such an item was selected. Every pair carries the first
        // item's game id.
        dispatchPairs(
            if (hasP2p) ItemCategory.P2P_MARKET_ITEM to dispatchParam else null,
            if (hasDm)  ItemCategory.DM_MARKET_ITEM  to dispatchParam else null,
            ItemCategory.FAVORITE_ITEMS              to dispatchParam,
            ItemCategory.USER_ITEM                   to dispatchParam,
        )
        return result
    }

    override suspend fun selectItems(items: List<Target>, fromUser: Boolean): CreateTargetListResult {
        AppLog.d("targetList = %s", items)
        val result = repository.getStickerPrices(items)
        when {
            result.resultDataList.isEmpty() -> { }
            // Nothing changes unless at least one target was created. If so, the selection is
            // updated and one USER_TARGET pair is sent per requested target.
            result.resultDataList.any { it.isSuccess } -> {
                selectedItemHolder.select(null)
                selectedMarketItems.removeSelected(items.map { it.itemId })
                // Suspends for 2000 ms before the dispatch.
                delay(REWARD_DELAY_MS)
                dispatchPairs(
                    *items.map { ItemCategory.USER_TARGET to it.getProperty(TargetProperty.GAME_ID) }
                        .toTypedArray<Pair<ItemCategory, String>>()
                )
            }
        }
        return result
    }

    override suspend fun fetchByFilterType(filterType: FilterHolderType) {
        when (filterType) {
            FilterHolderType.MARKET_ALL_ITEMS,
            FilterHolderType.MARKET_DM_ITEMS,
            FilterHolderType.MARKET_P2P_ITEMS,
            FilterHolderType.EXCHANGE_MARKET_ITEMS -> selectedMarketItems.syncSelectionLists()
            FilterHolderType.USER_ITEMS,
            FilterHolderType.EXCHANGE_USER_ITEMS -> selectedUserItems.syncSelectionLists()
            FilterHolderType.USER_TARGET_ITEMS   -> userTargets.syncSelectionLists()
            FilterHolderType.USER_OFFER_ITEMS    -> favoriteSelection.syncSelectionLists()
            // Favorites have no selection list to sync here.
            FilterHolderType.FAVORITE_ITEMS      -> Unit
        }
    }

}
