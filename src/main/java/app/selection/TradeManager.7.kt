package app.selection

import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import config.RemoteConfig
import app.coroutines.CoroutineDispatchers
import app.logging.TelemetryBootstrap
import app.market.model.BuyResult
import app.market.model.ChangeOfferData
import app.market.model.Fee
import app.market.model.ItemCategory
import app.market.model.MarketType
import app.market.model.OffersActionResult
import app.market.model.TradePlatform
import app.review2.NotificationType
import app.galvato.AlvaRioManager
import app.repository.MarketService
import app.review.ReviewManager
import app.scope.AppCoroutineScope
import trade.sync.ConfigStore
import app.transactions.P2pTransactionsSubChannel
import app.user.UserRepository
import util.orZero

/**
 * Handles buying the selected market item, changing offers and locking selected items.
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
    private val analytics: RemoteConfig,
    private val selectedItemHolder: SelectedItemStore,
    private val exchangeState: SelectedItemStore,
    private val favoritesStore: SelectedItemStore,
    private val activateInProgress: SelectedItemStore,
    private val selectedMarketItems: SelectionList,
    private val selectedUserItems: SelectionList,
    private val favoriteSelection: SelectionList,
    private val userTargets: SelectionList,
    private val lazyValue: Lazy<*>
) : UserItemsRepository {

    override fun errorsFlow() = userTargets.selectedItemsFlow

    override fun exchangeFlow() = exchangeState.selectedItemFlow

    override suspend fun fetchByCategory(arg: String): BuyResult {
        val item = selectedItemHolder.getSelectedItem()
        TelemetryBootstrap.log("selectedMarketItem = $item")

        // The offer id is needed later as the price-map key, so an item without one ends here
        // without a request.
        if (item == null || item.getOffer().getOfferId() == null) {
            return BuyResult.Empty
        }

        // Any non-null inventory sync status blocks buying, whatever that status is.
        if (item.getInventorySync()?.getStatus() != null) {
            return BuyResult.Empty
        }

        // No purchase is sent when the item's getInvTree() equals the current fetchProfile()
        // value.
        if (item.getInvTree() == dataSource.fetchProfile()) {
            return BuyResult.Empty
        }

        // Only items where circuitBreakerRegister() is false need a non-empty user steamId; others
        // skip this user lookup.
        if (!item.circuitBreakerRegister()) {
            val user = dataSource.getUser(false)
            val steamId = user.steamId
            val isEmpty = steamId == null || steamId.length == 0
            if (isEmpty) {
                return BuyResult.Empty
            }
        }

        // A missing USD price is sent as zero through orZero. The market type is P2P only when
        // circuitBreakerRegister() is false and the platform is STEAM; every other case uses DM.
        val result = repository.updatePrices(
            itemList = listOf(item),
            priceMap = mapOf(
                item.getOffer().getOfferId() to Triple(
                    CurrencyType.USD,
                    item.getPrice()?.get(CurrencyType.USD).orZero(),
                    if (!item.circuitBreakerRegister() && item.getProfileCornersInTree() == TradePlatform.STEAM) {
                        MarketType.P2P
                    } else {
                        MarketType.DM
                    }
                )
            ),
            arg = arg
        )

        TelemetryBootstrap.log("Result: $result")

        // Selection state changes only on Success. The item stays selected after a failed
        // purchase, so the user can retry.
        if (result is BuyResult.Success) {
            result.itemGameIdList = listOf(item.getIcon())
            selectedItemHolder.select(null)
            selectedMarketItems.removeItems(item.itemId)
            notifier.notify(NotificationType.BUY_SUCCESS)
        }

        // These categories are dispatched whatever the result, including failures. The market
        // category here follows getActivationState(), not the rule used for the price map.
        dispatchPairs(
            arrayOf(
                if (item.getActivationState()) {
                    ItemCategory.P2P_MARKET_ITEM
                } else {
                    ItemCategory.DM_MARKET_ITEM
                } to item.getIcon(),
                ItemCategory.FAVORITE_ITEMS to item.getIcon(),
                ItemCategory.USER_ITEM to item.getIcon()
            )
        )

        return result
    }

    override suspend fun fetchByOrder(fee: Fee): OffersActionResult {
        val item = favoritesStore.getSelectedItem()
        TelemetryBootstrap.log("item = $item, itemFee = $fee")

        // Unlike fetchByCategory, a missing item or offer id throws IllegalArgumentException
        // instead of returning an empty result.
        requireNotNull(item) { "There is no offer to modify" }
        requireNotNull(item.getOffer().getOfferId()) { "There is no offer to modify" }

        val result = repository.getItemPrices(
            itemList = listOf(item),
            offerDataList = listOf(
                ChangeOfferData(
                    gameId = item.getIcon(),
                    classId = item.buildSourcesSection(),
                    itemId = item.itemId,
                    offerId = item.getOffer().getOfferId(),
                    marketType = if (item.getActivationState()) {
                        MarketType.P2P
                    } else {
                        MarketType.DM
                    }.code,
                    currencyType = fee.currencyType,
                    priceValue = fee.priceValue,
                    profitValue = fee.profit
                )
            )
        )

        // The selection is cleared only when the returned lock list contains this item.
        if (result.getOfferLock().any { it.itemId == item.itemId }) {
            favoritesStore.select(null)
        }

        // The favorite selection is rebuilt from the lock list, so it holds exactly the ids
        // returned.
        favoriteSelection.replaceAllItems(
            result.getOfferLock().map { it.itemId }
        )

        dispatchPairs(
            arrayOf(
                if (item.getActivationState()) {
                    ItemCategory.P2P_MARKET_ITEM
                } else {
                    ItemCategory.DM_MARKET_ITEM
                } to item.getIcon(),
                ItemCategory.FAVORITE_ITEMS to item.getIcon(),
                ItemCategory.USER_OFFER to item.getIcon()
            )
        )

        return result
    }

    override suspend fun fetchCount(source: Source) {
        val selectedItems = selectedUserItems.getSelectedItems()
        val marketItems = selectedMarketItems.getSelectedItems()

        TelemetryBootstrap.log(
            "selectedUserItemList = %s, selectedMarketItemList = %s",
            selectedItems,
            marketItems
        )

        // With nothing selected on either side, no lock request is made.
        if (selectedItems.isEmpty() && marketItems.isEmpty()) return

        try {
            // Market items without an offer id are left out. User items appear in a price map only
            // when they have a USD price for that kind. With duplicate itemIds, toMap keeps the
            // last price.
            val result = repository.getMarketStats(
                correlationId = CurrencyType.USD,
                offerIdList = marketItems.mapNotNull { it.getOffer().getOfferId() },
                targetIdWithInstantPrices = selectedItems
                    .mapNotNull { item ->
                        val instantPrice = item.getJsonExtraCursor()
                        val priceValue = instantPrice?.get(CurrencyType.USD)
                        if (instantPrice != null && priceValue != null) {
                            item.itemId to priceValue
                        } else {
                            null
                        }
                    }
                    .toMap(),
                targetIdWithExchangePrices = selectedItems
                    .mapNotNull { item ->
                        val exchangePrice = item.getUriInfo()
                        val priceValue = exchangePrice?.get(CurrencyType.USD)
                        if (exchangePrice != null && priceValue != null) {
                            item.itemId to priceValue
                        } else {
                            null
                        }
                    }
                    .toMap()
            )

            TelemetryBootstrap.log("User and market items lock result: $result")

            if (result.getOfferLock().isNotEmpty()) {
                updateUserItemPrices(result.getOfferLock())
            }

            syncSelectedItem(result)
        } catch (throwable: Throwable) {
            // Failures are only logged, not rethrown, so callers cannot tell a failed lock from a
            // successful one.
            TelemetryBootstrap.logWarningVarargs(
                "Cannot lock user items: %s, and market items: %s",
                selectedItems.map { it.itemId },
                marketItems.map { it.itemId }
            )
        }
    }

}
