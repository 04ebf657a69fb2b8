/*
 * Implements ItemOffersApi by running each operation as a coroutine in a scope the caller passes
 * in. Methods that take a ResultHandler or UnitCallbacks hand a builder lambda to asyncWithHandler
 * or launchWithHandler, and that lambda starts one of the private async functions below. Methods
 * that take an observer launch a collector that keeps forwarding values until the caller's scope
 * is cancelled, so each call adds one more collector. Untyped lists and maps are cast to typed
 * collections before use. The pricing paths work out a PriceType by comparing the offer the
 * repository returns with the item's appraised prices, and use CustomizedPrice when nothing
 * matches.
 */
package app.payment2

import app.clipboard.ClipboardManager
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.currency3.CurrencyRateManager
import app.deposit.SellSource
import app.filter.FilterManager
import app.market.model.AppraiseOfferDetails
import app.market.model.MarketType
import app.market.model.PriceType
import app.market.model.User2
import app.payment2.ItemOffersApi.FilterData
import app.payment2.ItemOffersApi.ItemListFeesAndOfferDetailsResult
import app.repository.GarvetorRepository
import app.repository.MarketService
import app.selection.UserItemsRepository
import app.user.BalanceRepository
import app.user.UserRepository
import app.util.asyncWithHandler
import app.util.launchWithHandler
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TradeActionsImpl2(
    private val dispatchers: CoroutineDispatchers,
    private val repository: GarvetorRepository,
    private val clipboard: ClipboardManager,
    private val tradeManager: UserItemsRepository,
    private val userManager: UserRepository,
    private val filterManager: FilterManager,
    private val onboardingManager: BalanceRepository,
    private val currencyConverterManager: CurrencyRateManager,
) : ItemOffersApi {

    /**
     * The casts on List<*> and Map<*, *> are unchecked because of erasure, so a wrong element type
     * only fails later, when an element is read inside asyncLoadSellPrices.
     */
    override fun loadAcceptPricePageInfo(
        itemsList: List<*>,
        offerTypeMap: Map<*, *>,
        appriseOfferDetailsMap: Map<*, *>,
        priceMap: Map<*, *>,
        isUserItems: Boolean,
        sellFlow: Boolean,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = scope.asyncWithHandler(
        {
            // The `this` passed here is the lambda's CoroutineScope receiver, so the Deferred
            // becomes a child of the scope that asyncWithHandler sets up.
            asyncLoadSellPrices(
                itemsList as List<Item>,
                isUserItems,
                sellFlow,
                priceMap as Map<String, Long>,
                offerTypeMap as Map<String, MarketType>,
                appriseOfferDetailsMap as Map<String, AppraiseOfferDetails>,
                this
            )
        },
        asyncHandler,
    )

    override fun loadMoreItems(
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = scope.asyncWithHandler(
        { asyncLoadUserItemsOptions(this) },
        asyncHandler
    )

    /**
     * The loading flag picks which repository flow is observed: false streams whole item lists,
     * while true streams a single nullable value that is turned into a list of zero or one
     * element.
     */
    override fun changeLoadingMode(
        loading: Boolean,
        scope: CoroutineScope,
        observer: (List<Item>) -> Unit
    ) {
        scope.launch {
            when (loading) {
                false -> tradeManager.getItemsFlow().collect { observer(it as List<Item>) }
                true -> tradeManager.getCurrencyType().collect { item ->
                    observer(
                        if (item == null) emptyList()
                        else listOf(item as Item)
                    )
                }
            }
        }
    }

    /**
     * Works like changeLoadingMode: errors=false forwards each list from the sort flow, and
     * errors=true wraps each nullable value in a list of zero or one element.
     */
    override fun refreshOffers(
        errors: Boolean,
        scope: CoroutineScope,
        observer: (List<Item>) -> Unit
    ) {
        scope.launch {
            when (errors) {
                false -> tradeManager.getSortFlow().collect { observer(it as List<Item>) }
                true -> tradeManager.getSuccessGameIdList().collect { item ->
                    observer(
                        if (item == null) emptyList()
                        else listOf(item as Item)
                    )
                }
            }
        }
    }

    /**
     * Fetches the current currency rate on the network dispatcher and delivers it through the
     * handler.
     */
    override fun loadItems(scope: CoroutineScope, asyncHandler: ResultHandler): Job =
        scope.asyncWithHandler({ asyncLoadCurrencyRates(this) }, asyncHandler)

    /**
     * The clipboard write runs in a child job on the network dispatcher, so the returned outer Job
     * finishes only after the copy has completed.
     */
    override fun loadFilteredItems(
        clip: String,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ): Job = scope.launchWithHandler(
        { launch(dispatchers.network) { clipboard.copy(clip) } },
        launchHandler,
    )

    override fun saveSearchTitle(itemId: String) {
        tradeManager.deselectUserItem(itemId, true) // deselect user item from selection
    }

    /**
     * Null emissions from the KYC state flow are dropped, so the observer only ever receives a
     * non-null User2.
     */
    override fun loadFilterData(
        scope: CoroutineScope,
        observer: (User2) -> Unit
    ) {
        scope.launch {
            userManager.observeKycState().collect { user ->
                if (user != null) {
                    observer(user)
                }
            }
        }
    }

    /**
     * The Deferred from async is discarded, so the caller cannot await the write. MANAGE records
     * nothing, and the other three sources each mark their own notification as shown.
     */
    override fun setSellNotificationShown(
        screenType: SellSource,
        coroutineScope: CoroutineScope,
    ) {
        coroutineScope.async(dispatchers.network) {
            when (screenType) {
                SellSource.INSTANT_SELL -> onboardingManager.setInstantSellNotificationShown()
                SellSource.DM_SELL -> onboardingManager.setDmBotSellNotificationShown()
                SellSource.P2P_SELL -> onboardingManager.setP2pSellNotificationShown()
                SellSource.MANAGE -> Unit
            }
        }
    }

    override fun loadItemListFeesAndOfferDetailsAsync(
        itemsList: List<*>,
        priceMap: Map<*, *>,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = scope.asyncWithHandler(
        { asyncLoadItemPrices(itemsList as List<Item>, priceMap as Map<String, Long>, this) },
        asyncHandler,
    )

    override fun createOffer(
        item: Item,
        offersDetails: AppraiseOfferDetails?,
        price: Long,
        replaceUserFees: Boolean,
        offerType: MarketType,
        instantSell: Boolean,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = scope.asyncWithHandler(
        { asyncLoadSellOffer(item, price, replaceUserFees, offerType, instantSell, offersDetails, this) },
        asyncHandler,
    )

    /**
     * The result is a Pair of the requested screenType and whether its notification should be
     * shown.
     */
    override fun createUserOfferAsync(
        screenType: SellSource,
        flag: Boolean,
        currencyType: CurrencyType,
        coroutineScope: CoroutineScope,
        asyncHandler: ResultHandler,
    ): Job = coroutineScope.asyncWithHandler(
        { asyncCheckScreenAvailability(screenType, flag, currencyType, this) },
        asyncHandler,
    )

    override fun loadSellPageInfo(
        coroutineScope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = coroutineScope.asyncWithHandler(
        { asyncLoadOnboarding(this) },
        asyncHandler,
    )

    override fun loadSellInfoAsync(
        itemsList: List<*>,
        offerTypesMap: Map<*, *>,
        isUserItems: Boolean,
        sellFlow: Boolean,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = scope.asyncWithHandler(
        {
            asyncLoadSellOffers(
                isUserItems,
                itemsList as List<Item>,
                offerTypesMap as Map<String, MarketType>,
                sellFlow,
                this,
            )
        },
        asyncHandler,
    )

    /**
     * Runs on the scope's own context, unlike most builders here, which switch to the network or
     * computation dispatcher.
     */
    private fun asyncLoadOnboarding(
        scope: CoroutineScope,
    ) = scope.async {
        onboardingManager.shouldShowP2pSellOnboarding()
    }

    private fun asyncCheckScreenAvailability(
        screenType: SellSource,
        flag: Boolean,
        currency: CurrencyType,
        scope: CoroutineScope,
    ) = scope.async {
        // Only INSTANT_SELL passes the currency on to the check. MANAGE is always false without
        // asking the repository.
        val available = when (screenType) {
            SellSource.INSTANT_SELL -> onboardingManager.shouldShowInstantSellNotification(flag, currency)
            SellSource.DM_SELL -> onboardingManager.shouldShowDmBotSellNotification(flag)
            SellSource.P2P_SELL -> onboardingManager.shouldShowP2pSellNotification(flag)
            SellSource.MANAGE -> false
        }
        screenType to available
    }

    private fun asyncLoadCurrencyRates(
        scope: CoroutineScope,
    ) = scope.async(dispatchers.network) {
        currencyConverterManager.getCurrentRate()
    }

    /**
     * Resolves each item's offer and then labels it with the appraised PriceType it matches,
     * returning a list of Triple(itemId, PriceType, offer).
     */
    private fun asyncLoadSellPrices(
        items: List<Item>,
        isUserItems: Boolean,
        sellFlow: Boolean,
        mapItemIdToPrice: Map<String, Long>,
        mapItemIdToMarketType: Map<String, MarketType>,
        itemOffers: Map<String, AppraiseOfferDetails>,
        coroutineScope: CoroutineScope,
    ) = coroutineScope.async(dispatchers.computation) {
        // An explicit market type from the map takes precedence; otherwise steam-off-market items
        // default to P2P and all others to DM. The price stays null when the item has no entry in
        // the price map.
        val newOfferWithExtItems = items
            .map { item ->
                val marketType = mapItemIdToMarketType[item.itemId] ?:
                    if (item.isSteamOffMarket) MarketType.P2P else MarketType.DM
                // Triple<Item, Price?, MarketType>
                Triple(item, mapItemIdToPrice[item.itemId], marketType)
            }

        // Offers are always quoted in USD. sellFlow selects the INSTANT_SELL offer type instead of
        // SELL, and isUserItems is passed as isProfit.
        val offerMap = repository.getOffersByType(
                items = newOfferWithExtItems,
                currencyType = CurrencyType.USD,
                isProfit = isUserItems,
                offerType = if (sellFlow) {
                    MarketService.OfferType.INSTANT_SELL
                } else {
                    MarketService.OfferType.SELL
                }
            )

        // Items without an offer in offerMap are dropped. The PriceType is the first enum constant
        // whose appraised price equals the offer; if the item has no details or no price matches,
        // it is CustomizedPrice.
        items.mapNotNull { item ->
            offerMap[item.itemId]?.let { offer ->
                // Triple<ItemId, PriceType, Offer>
                Triple(
                    item.itemId,
                    itemOffers[item.itemId]?.let { details ->
                        PriceType.values().find { details.prices[it] == offer }
                    } ?: PriceType.CustomizedPrice,
                    offer
                )
            }
        }
    }

    private fun asyncLoadItemPrices(
        items: List<Item>,
        mapItemIdToPrice: Map<String, Long>,
        coroutineScope: CoroutineScope,
    ) = coroutineScope.async(dispatchers.computation) {
        // Items without a price are filtered out before the bulk call. For example, three items of
        // which two have prices send two (Item, price) pairs.
        items.mapNotNull { item ->
            mapItemIdToPrice[item.itemId]?.let {
                // Pair<Item, Price>
                item to it
            }
        }
            .let { newItems -> repository.getOverpriceBulkInfo(newItems) }
    }

    private fun asyncLoadUserItemsOptions(
        scope: CoroutineScope,
    ) = scope.async(dispatchers.network) {
        // Combines the refreshed option list and the stored holder name, both for the USER_ITEMS
        // filter holder.
        FilterData(
            listOptions = filterManager
                .refreshHolder(FilterHolderType.USER_ITEMS),
            searchTitle = filterManager
                .getHolderName(FilterHolderType.USER_ITEMS)
        )
    }

    private fun asyncLoadSellOffer(
        item: Item,
        price: Long,
        replaceUserFees: Boolean,
        marketType: MarketType,
        instantSell: Boolean,
        extItemPrices: AppraiseOfferDetails?,
        coroutineScope: CoroutineScope,
    ) = coroutineScope.async(dispatchers.computation) {
        // Calculates the fee for one item at the given price in USD. instantSell chooses
        // INSTANT_SELL instead of SELL.
        val itemOffer = repository.getFee(
            item.gameId,
            item.title,
            CurrencyType.USD,
            price,
            replaceUserFees,
            marketType,
            if (instantSell) {
                MarketService.OfferType.INSTANT_SELL
            } else {
                MarketService.OfferType.SELL
            }
        )
        // Labels the fee result with the first PriceType whose appraised price equals it, and uses
        // CustomizedPrice when there is no match; the result is returned as Pair(PriceType,
        // offer).
        val priceType = PriceType.values()
            .find { extItemPrices?.prices?.get(it) == itemOffer }
            ?: PriceType.CustomizedPrice
        priceType to itemOffer
    }

    private fun asyncLoadSellOffers(
        isUserItems: Boolean,
        items: List<Item>,
        mapItemIdToMarketType: Map<String, MarketType>,
        sellFlow: Boolean,
        scope: CoroutineScope,
    ) = scope.async(dispatchers.network) {
        // Despite its name, `user` holds the USD currency, which every lookup and price read below
        // uses.
        val user = CurrencyType.USD
        // isUserItems=true maps to MARKET_ITEM and false maps to USER_ITEM, as written.
        val itemList =
            if (isUserItems) MarketService.ItemSource.MARKET_ITEM else MarketService.ItemSource.USER_ITEM
        val filteredItems = repository.getItemsByType(
                itemSource = itemList,
                items = items,
                currency = user,
                assetIds = mapItemIdToMarketType
            )
        // Offers are fetched only when isUserItems or sellFlow is set; otherwise the list is null
        // and the else branch further down works from appraised prices instead. In sellFlow the
        // USD instant price is tried first and the plain USD price is the fallback, so an item
        // without an instant price is quoted at item.price.
        val itemOffersList = when {
            isUserItems || sellFlow -> repository.getOffersByType(
                    items.map { item ->
                        Triple(
                            // Triple<Item, Price?, MarketType>
                            item,
                            (if (sellFlow) item.instantPrice?.get(user) else null)
                                ?: item.price?.get(user),
                            mapItemIdToMarketType[item.itemId]
                                ?: if (item.isSteamOffMarket) MarketType.P2P else MarketType.DM
                        )
                    },
                    user,
                    true,
                    if (sellFlow) {
                        MarketService.OfferType.INSTANT_SELL
                    } else {
                        MarketService.OfferType.SELL
                    }
                )
            else -> null
        }

        // Price types whose total is zero or negative are dropped, and the remaining keys become
        // the candidate types for the else branch. The final map is wrapped together with
        // filteredItems in the result.
        filteredItems
            .sellPricePriceTotals
            .filter { it.value > 0 } // Keep price types with a positive total
            .let { availablePrices ->
                // Pair<itemId, Triple<instant sell, price type, offer>?>
                filteredItems.offerDetailsMap.mapNotNull { (itemId, itemOffers) ->
                    when {
                        // The `to` binds after the safe-call chain, so an item without an offer
                        // still yields a Pair with a null value and keeps its entry in the map.
                        isUserItems || sellFlow -> itemId to itemOffersList?.get(itemId)
                            ?.run {
                                Triple(
                                    sellFlow,
                                    PriceType.values().find {
                                        // Compares against this item's own appraised prices, and
                                        // uses CustomizedPrice when none of them equals the
                                        // fetched offer.
                                        itemOffers.prices[it] == this
                                    } ?: PriceType.CustomizedPrice,
                                    this
                                )
                            }

                        else -> {
                            // findLast picks the last item with a matching id when ids repeat, and
                            // gives null when the id is absent from items.
                            val extItem = items.findLast { it.itemId == itemId }
                            val mType = extItem
                                ?.let {
                                    mapItemIdToMarketType[it.itemId]
                                        ?: if (it.isSteamOffMarket) MarketType.P2P else MarketType.DM
                                }
                            // Takes the first candidate price type, in the totals' iteration
                            // order, for which this item has an appraised offer. If there is none,
                            // the item is left out of the map entirely. sellFlow is always false
                            // in this branch, so the instant flag is true only for a DM item whose
                            // USD instant price equals the offer's profit.
                            availablePrices.keys.firstNotNullOfOrNull { priceType ->
                                priceType?.let { itemOffers.prices[it] }?.let { offer ->
                                    priceType to offer
                                }
                            }?.let { (priceType, offer) ->
                                itemId to Triple(
                                    sellFlow
                                            || extItem != null
                                            && mType == MarketType.DM
                                            && extItem.instantPrice?.get(user) == offer.profit,
                                    priceType,
                                    offer
                                )
                            }
                        }
                    }
                }.toMap()
            }
            .let { pricesByItemIdMap ->
                ItemListFeesAndOfferDetailsResult(
                    sellOffersDetails = filteredItems,
                    itemListFeesResult = pricesByItemIdMap
                )
            }
    }
}
