/*
 * Keeps a named, insertion-ordered selection of items and publishes it as a list and as
 * per-currency price totals. While the user is logged in, it also mirrors each change to a remote
 * listing repository. Every mutation writes into itemsById and then calls publishItems, which
 * snapshots the map into selectedItemList. The observable delegate on that property launches a job
 * that emits the list and recomputes every supported price calculation. Construction starts
 * collectors that clear and resync the list when the game changes, and that re-emit prices on
 * login-state changes. Remote calls go through sendSelectionAction, which turns ids into listing
 * scopes for the first handled filter holder.
 */
package app.selection

import app.currency4.SplitPrice
import app.filter.FilterManager
import app.logging.TelemetryBootstrap
import app.repository.MarketListingApi
import app.user.UserRepository
import app.util.listsContentEqual
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager
import java.util.Collections
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Construction throws IllegalStateException when filterHolderTypes is empty, and it launches
 * collectors in applicationScope right away.
 */
class SelectionList(
    private val applicationScope: CoroutineScope,
    private val filterManager: FilterManager,
    private val filterHolderTypes: Array<FilterHolderType>,
    private val supportedPriceCalculations: Array<PriceCalculation>,
    private val selectionListName: String,
    private val userManager: UserRepository,
    private val cartSelectionRepository: MarketListingApi,
    featureToggleManager: FeatureToggleManager
) {

    /**
     * Keeps insertion order. Putting an existing id replaces the item but leaves it in its
     * original position. This is the live synchronized map: writes through it bypass
     * publishItems, and iterating it requires synchronizing on the map.
     */
    val itemsById = Collections.synchronizedMap(LinkedHashMap<String, Item>())

    /**
     * Starts as an empty list and is exposed read-only as selectedItemsFlow, so only the
     * delegate's job emits into it.
     */
    private val itemsFlow = MutableStateFlow<List<Item>>(emptyList())
    /**
     * These price flows are created on first access and start at zero for every currency. Only
     * flows for supported calculations are reached through emitAllPrices or requireFlow.
     */
    private val regularFlow by lazy {
        MutableStateFlow(emptyPrices)
    }
    private val instantFlow by lazy {
        MutableStateFlow(emptyPrices)
    }
    private val exchangeFlow by lazy {
        MutableStateFlow(emptyPrices)
    }

    /**
     * Read once at construction, so syncSelectionLists does not see later toggle changes.
     */
    private val isP2pTrading = featureToggleManager.isEnabled(FeatureToggle.P2P_TRADING)

    /**
     * Runs after every assignment from publishItems. It launches only when the content differs
     * from the old list, so republishing an unchanged map emits nothing.
     */
    private var selectedItemList by Delegates.observable(listOf<Item>()) { _, oldValue, newValue ->
        TelemetryBootstrap.d("Selected %s list: %s", selectionListName, newValue)
        if (!oldValue.listsContentEqual(newValue)) {
            // The older job is cancelled and then joined, so its emissions finish or stop before
            // the newer list is emitted. An intermediate list may therefore never reach the flows.
            job?.cancel()
            val previousJob = job
            job = applicationScope.launch(Dispatchers.Default) {
                previousJob?.join()
                TelemetryBootstrap.d("Send selected %s list: %s", selectionListName, newValue)
                itemsFlow.emit(newValue)
                emitAllPrices(newValue)
            }
        }
    }

    /**
     * Holds the latest emit job and is chained through the delegate above. It is null until the
     * first content change.
     */
    private var job: Job? = null

    val selectedItemsFlow: SharedFlow<List<Item>> = itemsFlow
    val selectedItems get() = selectedItemList
    /**
     * Each access calls requireFlow and throws IllegalStateException if REGULAR or EXCHANGE is not
     * among supportedPriceCalculations.
     */
    val regularPrices: SharedFlow<Map<CurrencyType, SplitPrice>> get() = requireFlow(PriceCalculation.REGULAR)
    val exchangePrices: SharedFlow<Map<CurrencyType, SplitPrice>> get() = requireFlow(PriceCalculation.EXCHANGE)

    init {
        if (filterHolderTypes.isEmpty()) {
            throw IllegalStateException()
        }

        filterHolderTypes.forEach { filterHolderType ->
            applicationScope.launch(Dispatchers.Default) {
                // There is one collector per holder type, and a game change reported by any of
                // them clears the whole list.
                filterManager.observeHolder(filterHolderType).collect { filterUpdateHolder ->
                    TelemetryBootstrap.d("selectionListName = $selectionListName, filterUpdateHolder = $filterUpdateHolder")
                    if (filterUpdateHolder.wasGameChanged) {
                        TelemetryBootstrap.d("Clearing %s list", selectionListName)
                        // With the default notify, this also sends REMOVE for the current items
                        // when logged in, before the resync.
                        clearSelection()
                        if (userManager.isLoggedIn()) {
                            syncSelectionLists()
                        }
                    }
                }
            }
        }
        // Prices are recomputed on every login-state emission from the current snapshot. The
        // collector is skipped when no calculations are supported.
        if (supportedPriceCalculations.isNotEmpty()) {
            applicationScope.launch(Dispatchers.Default) {
                userManager.observeLoginState().collect {
                    emitAllPrices(selectedItemList)
                }
            }
        }
        // A logged-in user gets the stored selection merged in at construction time.
        if (userManager.isLoggedIn()) {
            syncSelectionLists()
        }
    }

    /**
     * Ids not present in the map are skipped, and transformItems never notifies the repository. A
     * transformed item whose id changed gets a new entry at the end. The old entry stays there too
     * unless removeOldKeys is true.
     */
    fun transformItems(
        itemIdList: Collection<String>,
        removeOldKeys: Boolean = false,
        transformFunction: (Item) -> Item
    ) {
        TelemetryBootstrap.d("selectionListName = %s, itemIdList = %s", selectionListName, itemIdList)
        var hasChanged = false

        itemIdList.forEach {
            val oldItem = itemsById[it] ?: return@forEach
            val newItem = transformFunction(oldItem)
            if (removeOldKeys && it != newItem.itemId) {
                itemsById.remove(it)
            }
            itemsById[newItem.itemId] = newItem

            // Uses Item equality, so the list is republished only if at least one transform
            // produced an unequal item.
            if (!hasChanged && oldItem != newItem) {
                hasChanged = true
            }
        }

        if (hasChanged) {
            publishItems()
        }
    }

    /**
     * Returns the removed item, or null without publishing or notifying when the id is absent.
     */
    fun removeItem(itemId: String, notify: Boolean = true): Item? {
        TelemetryBootstrap.d("selectionListName = %s, itemId = %s", selectionListName, itemId)
        itemsById.remove(itemId)?.let {
            publishItems()
            if (userManager.isLoggedIn() && notify) {
                sendSelectionAction(SelectionAction.REMOVE, listOf(it))
            }
            return it
        }
        return null
    }

    /**
     * When nothing was removed, the REMOVE sent while logged in carries an empty list.
     * sendSelectionAction then builds no scopes and makes no repository call.
     */
    fun removeItems(itemIdList: Collection<String>, notify: Boolean = true) {
        TelemetryBootstrap.d("selectionListName = %s, itemIdList = %s", selectionListName, itemIdList)
        var hasChanged = false

        val removedItems = mutableListOf<Item>()
        itemIdList.forEach {
            itemsById.remove(it)?.let { item ->
                removedItems.add(item)
                if (!hasChanged) {
                    hasChanged = true
                }
            }
        }

        if (hasChanged) {
            publishItems()
        }

        if (userManager.isLoggedIn() && notify) {
            sendSelectionAction(SelectionAction.REMOVE, removedItems)
        }
    }

    /**
     * Duplicate ids in items keep the last one, at the position of the first. The list is always
     * republished, even when the contents are equal.
     */
    fun replaceAllItems(items: List<Item>, notify: Boolean = true) {
        TelemetryBootstrap.d("selectionListName = %s", selectionListName)
        // The values are copied before clear, because the REMOVE below needs the previous
        // contents.
        val oldItems = itemsById.values.toList()
        itemsById.clear()
        items.forEach {
            itemsById[it.itemId] = it
        }
        publishItems()
        if (userManager.isLoggedIn() && notify) {
            sendSelectionAction(SelectionAction.REMOVE, oldItems)
            // REMOVE and ADD are launched as two separate jobs.
            sendSelectionAction(SelectionAction.ADD, items)
        }
    }

    /**
     * Returns the launched Job. Holder types in the exchange or favorite group are skipped, and
     * the loop ends after the first other holder has launched its fetch.
     */
    fun syncSelectionLists() = applicationScope.launch(Dispatchers.Default) {
        // Loads the stored selection for the first supported filter holder and merges it into the local list

        val listingsData = mutableListOf<Item>()

        filterHolderTypes.forEach { filterHolderType ->
            val filterHolderName = filterManager.getHolderName(filterHolderType)
            val listingScope = when (filterHolderType) {
                FilterHolderType.MARKET_ALL_ITEMS,
                FilterHolderType.MARKET_DM_ITEMS,
                FilterHolderType.MARKET_P2P_ITEMS -> {
                    // Market holders fetch the P2P scope only when the P2P_TRADING toggle was on
                    // at construction; the DM bot scope is always fetched.
                    listOfNotNull(
                        MarketListingApi.ListingScope.MARKET_P2P.takeIf { isP2pTrading },
                        MarketListingApi.ListingScope.MARKET_DM_BOT
                    )
                }

                FilterHolderType.EXCHANGE_MARKET_ITEMS, FilterHolderType.EXCHANGE_USER_ITEMS, FilterHolderType.FAVORITE_ITEMS -> {
                    return@forEach
                }

                FilterHolderType.USER_ITEMS -> listOf(MarketListingApi.ListingScope.USER_ITEMS)
                FilterHolderType.USER_OFFER_ITEMS -> listOf(MarketListingApi.ListingScope.USER_OFFERS)
                FilterHolderType.USER_TARGET_ITEMS -> listOf(MarketListingApi.ListingScope.USER_TARGETS)
            }

            // Each scope's result is cast to List<Item> and appended in scope order into one
            // shared list.
            launch(Dispatchers.IO) {
                listingScope.forEach { scope ->
                    @Suppress("UNCHECKED_CAST")
                    listingsData.addAll(cartSelectionRepository.fetchListingCount(scope, filterHolderName) as List<Item>)
                }

                launch(Dispatchers.Default) {
                    // This must be read before addItems, because publishItems replaces
                    // selectedItemList synchronously. For example, an empty local list plus
                    // fetched B gives list [B] and no SET. A local [A] plus fetched B gives [A, B]
                    // and sends SET with [B] only.
                    val isCurrentListEmpty = selectedItemList.isEmpty()
                    if (listingsData.isNotEmpty()) {
                        // notify is false so the fetched items are not sent back as ADD.
                        addItems(listingsData, false)
                    }

                    if (!isCurrentListEmpty) {
                        // Exceptions thrown while launching SET are swallowed. Failures inside the
                        // repository call are caught separately in sendSelectionAction.
                        try {
                            sendSelectionAction(SelectionAction.SET, listingsData)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            return@launch
        }
    }

    /**
     * Selects which Item price field computePrices sums and which of the three price flows
     * receives the result.
     */
    enum class PriceCalculation {
        REGULAR, INSTANT, EXCHANGE
    }

    /**
     * An item whose id is already present replaces the old entry in its original position. The
     * list is always republished.
     */
    fun addItem(item: Item, notify: Boolean = true) {
        TelemetryBootstrap.d("selectionListName = %s, item = %s", selectionListName, item)
        itemsById[item.itemId] = item
        publishItems()
        if (userManager.isLoggedIn() && notify) {
            sendSelectionAction(SelectionAction.ADD, listOf(item))
        }
    }

    fun addItems(items: List<Item>, notify: Boolean = true) {
        TelemetryBootstrap.d("selectionListName = %s, items = %s", selectionListName, items)
        // An empty input changes nothing and sends nothing.
        if (items.isEmpty()) return

        items.forEach {
            itemsById[it.itemId] = it
        }
        publishItems()
        if (userManager.isLoggedIn() && notify) {
            sendSelectionAction(SelectionAction.ADD, items)
        }
    }

    /**
     * The REMOVE is built from selectedItemList before the map is cleared. The clear and republish
     * happen whether or not anyone is logged in.
     */
    fun clearSelection(notify: Boolean = true) {
        TelemetryBootstrap.d("selectionListName = %s", selectionListName)
        if (userManager.isLoggedIn() && notify) {
            val itemsListCopy = selectedItemList.toList()
            val itemsListCopyToRemove = selectedItemList.toList()
            sendSelectionAction(SelectionAction.REMOVE, itemsListCopyToRemove)
        }
        itemsById.clear()
        publishItems()
    }

    /**
     * Maps each action onto one repository call taking the same scope, holder name and id list.
     * REMOVE uses fetchListingsByRange, ADD uses fetchListings and SET uses fetchListingsPage.
     */
    private enum class SelectionAction {
        REMOVE {
            override suspend fun perform(
                repository: MarketListingApi,
                scope: MarketListingApi.ListingScope,
                name: String?,
                ids: List<String>
            ) {
                repository.fetchListingsByRange(scope, name, ids)
            }
        },
        ADD {
            override suspend fun perform(
                repository: MarketListingApi,
                scope: MarketListingApi.ListingScope,
                name: String?,
                ids: List<String>
            ) {
                repository.fetchListings(scope, name, ids)
            }
        },
        SET {
            override suspend fun perform(
                repository: MarketListingApi,
                scope: MarketListingApi.ListingScope,
                name: String?,
                ids: List<String>
            ) {
                repository.fetchListingsPage(scope, name, ids)
            }
        };

        abstract suspend fun perform(
            repository: MarketListingApi,
            scope: MarketListingApi.ListingScope,
            name: String?,
            ids: List<String>
        )
    }

    /**
     * Callers ignore the returned Job. Items with isSteamOffMarket go to the P2P scope for market
     * holders; for user holders both groups merge into one scope. For example, off-market A and
     * on-market B under a market holder give DM_BOT [B] and P2P [A]. Under USER_ITEMS they give
     * [B, A].
     */
    private fun sendSelectionAction(
        selectionAction: SelectionAction,
        items: List<Item>
    ): Job = applicationScope.launch(Dispatchers.Default) {
        val marketItemIds = items.filter { !it.isSteamOffMarket }.map { it.itemId }
        val p2pItemIds = items.filter { it.isSteamOffMarket }.map { it.itemId }

        // Only the first filter holder with a matching listing scope is sent
        filterHolderTypes.forEach { filterHolderType ->
            val filterHolderName = filterManager.getHolderName(filterHolderType)
            // Empty id groups are dropped by listOfNotNull, so an empty item list produces no
            // repository calls.
            val rawListingData = when (filterHolderType) {
                FilterHolderType.MARKET_ALL_ITEMS,
                FilterHolderType.MARKET_DM_ITEMS,
                FilterHolderType.MARKET_P2P_ITEMS -> listOfNotNull(
                    marketItemIds.takeIf { it.isNotEmpty() }?.let { MarketListingApi.ListingScope.MARKET_DM_BOT to it },
                    p2pItemIds.takeIf { it.isNotEmpty() }?.let { MarketListingApi.ListingScope.MARKET_P2P to it }
                )
                FilterHolderType.USER_ITEMS -> listOfNotNull(
                    (marketItemIds + p2pItemIds).takeIf { it.isNotEmpty() }?.let { MarketListingApi.ListingScope.USER_ITEMS to it }
                )
                FilterHolderType.USER_OFFER_ITEMS -> listOfNotNull(
                    (marketItemIds + p2pItemIds).takeIf { it.isNotEmpty() }?.let { MarketListingApi.ListingScope.USER_OFFERS to it }
                )
                FilterHolderType.USER_TARGET_ITEMS -> listOfNotNull(
                    (marketItemIds + p2pItemIds).takeIf { it.isNotEmpty() }?.let { MarketListingApi.ListingScope.USER_TARGETS to it }
                )
                FilterHolderType.EXCHANGE_MARKET_ITEMS, FilterHolderType.EXCHANGE_USER_ITEMS, FilterHolderType.FAVORITE_ITEMS -> {
                    return@forEach
                }
            }

            // Each scope call sits in its own try, so a failing call does not stop the next scope.
            // Errors are discarded.
            launch(Dispatchers.IO) {
                rawListingData.forEach { (scope, scopeIds) ->
                    try {
                        selectionAction.perform(
                            repository = cartSelectionRepository,
                            scope = scope,
                            name = filterHolderName,
                            ids = scopeIds
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            return@launch
        }
    }

    /**
     * Iterating a synchronized map requires holding its lock. The snapshot keeps insertion order,
     * and assigning it runs the observable delegate while the lock is still held.
     */
    private fun publishItems() {
        synchronized(itemsById) {
            selectedItemList = itemsById.map { it.value }
        }
    }

    /**
     * Throws IllegalStateException with the given message for any calculation missing from
     * supportedPriceCalculations.
     */
    private fun requireFlow(priceCalculation: PriceCalculation): MutableStateFlow<Map<CurrencyType, SplitPrice>> {
        check(supportedPriceCalculations.contains(priceCalculation)) {
            "Price calculation is not supported"
        }
        return flowOf(priceCalculation)
    }

    /**
     * Does no support check. emitAllPrices only passes supported calculations to it.
     */
    private fun flowOf(priceCalculation: PriceCalculation): MutableStateFlow<Map<CurrencyType, SplitPrice>> {
        return when (priceCalculation) {
            PriceCalculation.REGULAR -> regularFlow
            PriceCalculation.INSTANT -> instantFlow
            PriceCalculation.EXCHANGE -> exchangeFlow
        }
    }

    /**
     * An empty list emits zero totals to the price flows.
     */
    private suspend fun emitAllPrices(items: List<Item>) {
        // An empty list emits zero totals to each supported price flow.
        supportedPriceCalculations.forEach {
            emitPrices(it, items, flowOf(it))
        }
    }

    private suspend fun emitPrices(priceCalculation: PriceCalculation, items: List<Item>, flow: MutableStateFlow<Map<CurrencyType, SplitPrice>>) {
        flow.emit(computePrices(items, priceCalculation))
    }

    /**
     * Sums per currency, starting from zero for every currency. Items without a price for this
     * calculation are skipped. For example, USD 100 in market plus USD 50 Steam not in market
     * gives total 150, garvetor 100 and nonMarket 50.
     */
    private fun computePrices(items: List<Item>, priceCalculation: PriceCalculation): Map<CurrencyType, SplitPrice> {
        // The copy starts with an EMPTY entry for every CurrencyType, so the lookup below always
        // finds a value to add to.
        val prices = emptyPrices.toMutableMap()
        items.forEach loop@ { item ->
            val newItemPrices = when (priceCalculation) {
                PriceCalculation.REGULAR -> item.price
                PriceCalculation.INSTANT -> item.instantPrice
                PriceCalculation.EXCHANGE -> item.exchangePrice
            } ?: return@loop

            // Each currency's value is converted with toLong and added to the total. It also goes
            // to the garvetor part when the item is in market, or to the nonMarket part when it is
            // Steam and not in market.
            newItemPrices.map {
                val currency = it.key
                val price = it.value.toLong()
                val oldFiatPrices = prices[currency]
                oldFiatPrices?.let { oldPrices ->
                    prices[currency] = oldPrices.copy(
                        totalPrice = oldPrices.totalPrice + price,
                        garvetorItemsPrice = oldPrices.garvetorItemsPrice + if (item.isInMarket) price else 0L,
                        nonMarketSteamItemsPrice = oldPrices.nonMarketSteamItemsPrice + if (!item.isInMarket && item.isSteam) {
                            price
                        } else {
                            0L
                        }
                    )
                }
            }
        }
        return prices
    }

    private companion object {

        /**
         * Built once and shared by all instances as a read-only map. computePrices copies it with
         * toMutableMap before writing.
         */
        private val emptyPrices by lazy {
            CurrencyType.entries.associateWith { SplitPrice.EMPTY }
        }
    }
}
