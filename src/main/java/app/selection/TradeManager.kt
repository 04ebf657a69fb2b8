/*
 * Keeps trading selections current and runs market actions on them. Four SelectedItemStore fields
 * and four SelectionList fields hold the selected market item, user item, user offer and user
 * target, and the matching lists. Collectors started in init apply real-time offer and price
 * messages and logout to these selections, while craft events and transfer successes only trigger
 * reloads. Most action methods call MarketService on a selection, cast the result, drop the
 * reported successes from the selection and call dispatchPairs, often after a 2000 ms delay.
 * Withdraw transfers sit in withdrawTransferMap; each refreshTransferSet publishes them on state
 * and, while any is PROCESSING, schedules another poll.
 */
package app.selection

import app.centrifugo.AlvaRioManager
import app.coroutines.CoroutineDispatchers
import app.filter.FilterManager
import app.logging.TelemetryBootstrap
import app.market.model.InstantPriceChangedMessage
import app.market.model.InstantPriceUnavailableMessage
import app.market.model.ItemError
import app.market.model.MarketOfferEvent
import app.market.model.OfferLockChangedAlvaRio
import app.market.model.OfferRemovedAlvaRio
import app.market.model.PackOpenRtEvent
import app.repository.MarketListingApi
import app.repository.MarketService
import app.scope.AppCoroutineScope
import app.transactions.P2PTradeRepository
import app.review.ReviewManager
import app.user.UserRepository
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import feature.toggles.FeatureToggleManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import trade.sync.ConfigStore
import config.RemoteConfig
import java.util.concurrent.ConcurrentHashMap
import app.market.model.AuthState
import app.market.model.ConfigBase
import app.market.model.ItemCategory
import app.market.model.SealedParcelable
import app.market.model.Transfer
import app.market.model.TransferStatus
import app.transactions.TransactionsState
import app.util.containsSameElements
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.remoteconfig.requests.SteamConfigRequest
import app.logging.TelemetryController
import app.market.model.AssetPriceUpdate
import app.market.model.TradeErrorCode
import app.market.model.TradePlatform
import app.transferdata.TransferData
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.remote.config.api.model.SteamConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlin.properties.Delegates
import app.market.model.AssetPriceUpdate2
import app.market.model.ChangeOfferData
import app.market.model.Fee
import app.market.model.InstantSaleResult2
import app.market.model.MarketType
import app.market.model.OffersActionResult
import app.util.orZero
import com.garvetor.dmarketmobile.model.Source
import app.market.model.BuyResult
import app.market.model.CreateTargetListResult
import com.garvetor.dmarketmobile.model.Target
import com.garvetor.dmarketmobile.model.TargetProperty
import kotlinx.coroutines.Dispatchers
import app.market.model.CreateOfferData
import app.market.model.TargetListActionResult
import app.review2.NotificationType
import kotlinx.coroutines.flow.SharedFlow
import app.market.model.ExchangeTradeResult
import app.market.model.UpdateTargetListResult
import app.util.isNotFalse
import app.market.model.DeleteOfferData
import app.market.model.InstantSaleResult
import app.market.model.WithdrawUserItems
import app.market.model.LockResult
import com.garvetor.dmarketmobile.model.offer.PelroTix
import kotlinx.coroutines.flow.filterIsInstance
import app.currency4.SplitPrice
import java.util.UUID

/**
 * Only the first eleven constructor parameters are kept as properties. cartSelectionRepository,
 * filterManager and featureToggleManager are only handed to the four SelectionList instances.
 * marketplaceAlvaRioManager and craftAlvaRioManager are separate parameters with different message
 * subscriptions in init.
 */
class TradeManager(
    private val applicationScope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val marketplaceAlvaRioManager: AlvaRioManager,
    private val craftAlvaRioManager: AlvaRioManager,
    private val userManager: UserRepository,
    private val repository: MarketService,
    private val p2pTransactionsSubChannel: P2PTradeRepository,
    private val contentUpdateDispatcher: FlowProvider,
    private val reviewManager: ReviewManager,
    private val itemDepositManager: ConfigStore,
    private val remoteConfig: RemoteConfig,
    cartSelectionRepository: MarketListingApi,
    filterManager: FilterManager,
    featureToggleManager: FeatureToggleManager,
) : UserItemsRepository {
    /**
     * These getters only rename existing properties. dataSource, user and userManager are one
     * repository, and errorState is favoritesStore, so getSuccessGameIdList publishes the selected
     * user offer. Because errorState is a getter, it can name favoritesStore even though that
     * field is declared further down.
     */
    private val scope get() = applicationScope
    private val dataSource get() = userManager
    private val itemCache get() = contentUpdateDispatcher
    private val configStore get() = itemDepositManager
    private val notifier get() = reviewManager
    private val user get() = userManager
    private val errorState get() = favoritesStore

    /**
     * Pending delayed call to performActiveTransferSetUpdate. It is read and written only inside
     * synchronized(this), so a cancel from cancelTransferSetUpdate and a replacement from
     * launchTransferSetUpdate cannot interleave.
     */
    private var job: Job? = null
    /**
     * Single-selection stores, labelled by their last argument: selectedItemHolder holds the
     * market item, exchangeState the user item, favoritesStore the user offer and
     * activateInProgress the user target. Each keeps one nullable selectedItem and publishes it
     * through selectedItemFlow.
     */
    private val selectedItemHolder: SelectedItemStore = SelectedItemStore(applicationScope, dispatchers, "market item")
    private val exchangeState: SelectedItemStore = SelectedItemStore(applicationScope, dispatchers, "user item")
    private val favoritesStore: SelectedItemStore = SelectedItemStore(applicationScope, dispatchers, "user offer")
    private val activateInProgress: SelectedItemStore = SelectedItemStore(applicationScope, dispatchers, "user target")
    /**
     * Market item selection list. It is the only list built with FAVORITE_ITEMS among its holder
     * types, and it is priced with REGULAR only. getCountFlow exposes its regularPrices.
     */
    private val selectedMarketItems: SelectionList = SelectionList(
        applicationScope,
        filterManager,
        arrayOf(
            FilterHolderType.FAVORITE_ITEMS,
            FilterHolderType.EXCHANGE_MARKET_ITEMS,
            FilterHolderType.MARKET_ALL_ITEMS,
            FilterHolderType.MARKET_DM_ITEMS,
            FilterHolderType.MARKET_P2P_ITEMS
        ),
        arrayOf(SelectionList.PriceCalculation.REGULAR),
        "market items",
        userManager,
        cartSelectionRepository,
        featureToggleManager
    )
    /**
     * User item selection list. It is priced both REGULAR and EXCHANGE; getHiddenFlow exposes the
     * regular totals and getMarketItemsPriceMap the exchange totals.
     */
    private val selectedUserItems: SelectionList = SelectionList(
        applicationScope,
        filterManager,
        arrayOf(FilterHolderType.EXCHANGE_USER_ITEMS, FilterHolderType.USER_ITEMS),
        arrayOf(SelectionList.PriceCalculation.REGULAR, SelectionList.PriceCalculation.EXCHANGE),
        "user items",
        userManager,
        cartSelectionRepository,
        featureToggleManager
    )
    /**
     * User offer list. Like userTargets below, it is given no PriceCalculation values.
     */
    private val favoriteSelection: SelectionList = SelectionList(
        applicationScope,
        filterManager,
        arrayOf(FilterHolderType.USER_OFFER_ITEMS),
        arrayOf(),
        "user offers",
        userManager,
        cartSelectionRepository,
        featureToggleManager
    )
    private val userTargets: SelectionList = SelectionList(
        applicationScope,
        filterManager,
        arrayOf(FilterHolderType.USER_TARGET_ITEMS),
        arrayOf(),
        "user targets",
        userManager,
        cartSelectionRepository,
        featureToggleManager
    )
    /**
     * Last published withdraw transfer set. Only ActiveTransfersObserver writes it, and it is read
     * through getSelectedItemsFlow. Being a StateFlow, it does not emit a set equal to its current
     * value.
     */
    private val state: MutableStateFlow<Set<Transfer>> = MutableStateFlow(emptySet())
    /**
     * Withdraw transfers, keyed by the ids in the maps that getTransfers returns. The polling
     * coroutine and removeItems write entries; start, pause and setQuery remove them.
     */
    private val withdrawTransferMap: ConcurrentHashMap<String, TransferData> = ConcurrentHashMap<String, TransferData>()
    /**
     * Derived copy of the transfers in withdrawTransferMap, assigned only by refreshTransferSet.
     * Every assignment runs ActiveTransfersObserver.afterChange, even when the new set equals the
     * old one.
     */
    private var withdrawTransferSet by ActiveTransfersObserver(emptySet(), this)
    /**
     * Read when a transfer timer is computed or a trade URL is built. If getOrThrow throws, the
     * exception reaches that reader, and as with any Kotlin lazy, the next read calls getConfig
     * again.
     */
    private val steamConfig by lazy { remoteConfig.getConfig(SteamConfigRequest()).getOrThrow() }
    /**
     * Properties initialize in declaration order, and these coroutines may start before the
     * constructor returns. For that reason every field the collectors reach is declared above this
     * block. Each collector lives as long as applicationScope.
     */
    init {
        applicationScope.launch(dispatchers.background) {
            // Only these four message types reach handleAlvaRio from this manager. The remaining
            // when branches change nothing in the selections.
            marketplaceAlvaRioManager.observeMessages(
                OfferLockChangedAlvaRio::class,
                OfferRemovedAlvaRio::class,
                InstantPriceChangedMessage::class,
                InstantPriceUnavailableMessage::class,
            ).filterIsInstance<ConfigBase>().collect(MarketMessageCollector(this@TradeManager))
        }
        // Craft messages are narrowed to SealedParcelable; each one only asks itemCache to reload
        // user items.
        applicationScope.launch(dispatchers.background) {
            craftAlvaRioManager.observeMessages(PackOpenRtEvent::class).filterIsInstance<SealedParcelable>()
                .collect(CraftMessageCollector(this@TradeManager))
        }
        // Login state changes; only LoggedOut has an effect, inside UserStateCollector.
        applicationScope.launch(dispatchers.background) {
            userManager.observeLoginState().collect(UserStateCollector(this@TradeManager))
        }
        // Transaction updates can only request reloads here; they never change a selection.
        applicationScope.launch(dispatchers.background) {
            p2pTransactionsSubChannel.transactionUpdates.collect(TransferSuccessCollector(this@TradeManager))
        }
    }
    /**
     * Used by syncSelectedItem for every failed asset. The map is keyed by assetId but looked up
     * by itemId, so errors land only where the two ids match.
     */
    private fun Item.applyErrorToItem(errorMap: Map<String, MarketOfferEvent>): Item {
        // Items missing from errorMap get a null offerError, which clears any earlier offer error.
        // isPelveVex is always reset to false.
        return copy(isPelveVex = false, errors = ItemError(offerError = (errorMap)[itemId]))
    }
    // Applies real-time offer and price updates to the items held in the selections.
    // Offer updates caused by the current user's own actions are ignored.
    private suspend fun handleAlvaRio(alvaRio: ConfigBase) {
        // Messages are handled one at a time, because MarketMessageCollector waits for this call
        // to finish on each emission.
        when (alvaRio) {
            is OfferRemovedAlvaRio, is OfferLockChangedAlvaRio -> {
                // If fetchProfile throws, currentUserId is null. The user comparison below then
                // treats the message as someone else's, unless messageUserId is null as well, and
                // the update is applied.
                val currentUserId = runCatching { userManager.fetchProfile() }.getOrNull()

                // Only the two offer message types reach this branch, so the else value here is
                // never produced.
                val messageUserId = when (alvaRio) {
                    is OfferLockChangedAlvaRio -> alvaRio.accountId
                    is OfferRemovedAlvaRio -> alvaRio.triggeredBy
                    else -> ""
                }

                // Lazy, so the id is read only when the message comes from another user. The else
                // branches here and in itemMapper are unreachable in this branch.
                val itemId by lazy {
                    when (alvaRio) {
                        is OfferLockChangedAlvaRio -> alvaRio.itemId
                        is OfferRemovedAlvaRio -> alvaRio.itemId
                        else -> ""
                    }
                }

                // Lazy, so the when runs once and one mapper is shared by the single selection and
                // by every matching list entry. If nothing matches, the mapper is never built.
                val itemMapper = lazy<(Item) -> Item> {
                    when (alvaRio) {
                        is OfferLockChangedAlvaRio -> { oldItem: Item ->
                            TelemetryBootstrap.instance.getLogger().log(
                                "Changed locked state of selected market item: " +
                                        "itemId = ${oldItem.itemId}, " +
                                        "isLocked = ${alvaRio.isLocked}",
                            )
                            // The lock flag is copied straight into isPelveVex. An unlock
                            // (false) clears a deal shown as in progress.
                            oldItem.copy(isPelveVex = alvaRio.isLocked)
                        }
                        is OfferRemovedAlvaRio -> { item: Item ->
                            item.applyChangedReason(alvaRio)
                        }
                        else -> { item: Item ->
                            item.passThroughItem()
                        }
                    }
                }
                // Skips every update for messages whose user id equals the current profile. For
                // example, an OfferLockChangedAlvaRio whose accountId equals fetchProfile() leaves
                // all selections unchanged.
                if (messageUserId != currentUserId) {
                    val selectedMarketItem = selectedItemHolder.selectedItem
                    // The selected market item is matched by itemId only.
                    if (selectedMarketItem != null && selectedMarketItem.itemId == itemId) {
                        selectedItemHolder.select(itemMapper.unwrapUpdateFunction().invoke(selectedMarketItem)) // market item
                    }

                    // Applies the same mapper to the market list entry with this itemId;
                    // transformItems receives only that one id.
                    selectedMarketItems.transformItems(listOf(itemId)) { selectedItem ->
                        applyUpdateFunction(itemMapper, selectedItem)
                    }
                    when (alvaRio) {
                        is OfferLockChangedAlvaRio -> { // market item lock changed
                            // The selected user offer must match both itemId and offerId, so an
                            // offer of the same item with another offerId is left alone.
                            val selected = favoritesStore.selectedItem

                            if (
                                selected != null &&
                                selected.itemId == alvaRio.itemId &&
                                selected.extra.offerId == alvaRio.offerId
                            ) {
                                favoritesStore.select(selected.copy(isPelveVex = alvaRio.isLocked)) // user offer

                                TelemetryBootstrap.instance.getLogger().log(
                                    "Changed locked state of selected user offer: " +
                                            "itemId = ${selected.itemId}, " +
                                            "isLocked = ${alvaRio.isLocked}",
                                )
                            }

                            // The user offer list entry is matched by itemId only, unlike the
                            // single selected offer above.
                            favoriteSelection.transformItems(listOf(itemId)) { selectedUserItem ->
                                selectedUserItem.applyLockState(alvaRio)
                            }
                        }

                        is OfferRemovedAlvaRio -> { // market item reason changed
                            // Other removal reasons change only the market item side, through
                            // applyChangedReason, and leave user offers as they are.
                            if (alvaRio.reason == OfferRemovedAlvaRio.OfferRemoveReason.SOLD) {
                                val selected = favoritesStore.selectedItem

                                if (
                                    selected != null &&
                                    selected.itemId == alvaRio.itemId &&
                                    selected.extra.offerId == alvaRio.offerId
                                ) {
                                    // Gives the single selected offer the same result that
                                    // markOfferSold gives list entries.
                                    favoritesStore.select(
                                        selected.copy(
                                            isPelveVex = false,
                                            errors = ItemError(offerError = MarketOfferEvent.MARKET_OFFER_SOLD)
                                        )
                                    ) // user offer

                                    TelemetryBootstrap.instance.getLogger().log(
                                        "Changed selected user offer: " +
                                                "itemId = ${selected.itemId}, " +
                                                "reason = ${alvaRio.reason.name}",
                                    )
                                }

                                favoriteSelection.transformItems(listOf(itemId)) { selectedUserItem ->
                                    selectedUserItem.markOfferSold()
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }

            is InstantPriceChangedMessage, is InstantPriceUnavailableMessage -> {
                // The safe cast always succeeds in this branch; orEmpty only covers a null itemId.
                val changedPriceItemId = if (alvaRio is InstantPriceChangedMessage) {
                    alvaRio.itemId
                } else {
                    (alvaRio as? InstantPriceUnavailableMessage)?.itemId.orEmpty()
                }
                // Both maps are null for InstantPriceUnavailableMessage, so applyPriceUpdates sets
                // instantPrice and exchangePrice of the matching user item to null. For
                // InstantPriceChangedMessage, each map holds the single entry priceCurrencyType to
                // its amount.
                val changedMapLazy = lazy { alvaRio.transferPriceMap }
                val changedExchangePriceMapLazy = lazy { alvaRio.transferExchangePriceMap }
                // Example: an InstantPriceChangedMessage with itemId a, currency USD,
                // instantPriceAmount 120 and exchangePriceAmount 110 gives {a to ({USD=120},
                // {USD=110})}.
                val priceMap = mapOf(
                    changedPriceItemId to Pair(
                        changedMapLazy.unwrapPriceMap(),
                        changedExchangePriceMapLazy.unwrapExchangePriceMap(),
                    )
                )
                // Only user item state changes here, in exchangeState and selectedUserItems;
                // market items keep their prices.
                applyPriceUpdates(priceMap)
            }

            // These messages don't affect the selections.
            else -> {
            }
        }
    }

    /**
     * Each of these FlowCollector adapters forwards to one TradeManager member. collect calls emit
     * sequentially, so a slow handler delays the next message on that flow.
     */
    private class MarketMessageCollector(
        private val manager: TradeManager,
    ) : FlowCollector<ConfigBase> {
        override suspend fun emit(value: ConfigBase) {
            collectMessage(value)
        }

        suspend fun collectMessage(value: ConfigBase) {
            TelemetryBootstrap.log("Received real-time marketplace message: " + value)
            manager.handleAlvaRio(value)
        }
    }
    private class CraftMessageCollector(
        private val manager: TradeManager,
    ) : FlowCollector<SealedParcelable> {
        override suspend fun emit(value: SealedParcelable) {
            collectCraft(value)
        }

        suspend fun collectCraft(value: SealedParcelable) {
            TelemetryBootstrap.log("Received real-time craft message: " + value)
            manager.notifyContentUpdate(value)
        }
    }
    private class TransferSuccessCollector(
        private val manager: TradeManager,
    ) : FlowCollector<TransactionsState> {
        override suspend fun emit(value: TransactionsState) {
            collectTransfers(value)
        }

        suspend fun collectTransfers(value: TransactionsState) {
            // Only the first status of each PelroTix transaction is checked. Every Loaded emission
            // that contains such a transaction requests reloads of the P2P market, user offer and
            // user item categories, each with an empty id.
            if (value is TransactionsState.Loaded && value.transactions.firstOrNull { it is PelroTix && it.statuses.firstOrNull()?.code == "ItemsTransferSuccess" } != null) {
                manager.dispatchPairs(ItemCategory.P2P_MARKET_ITEM to "", ItemCategory.USER_OFFER to "", ItemCategory.USER_ITEM to "")
            }
        }
    }
    private class UserStateCollector(
        private val manager: TradeManager,
    ) : FlowCollector<AuthState> {
        override suspend fun emit(value: AuthState) {
            collectUserState(value)
        }

        suspend fun collectUserState(value: AuthState) {
            // Only the user item, user offer and user target lists are cleared;
            // selectedMarketItems and the four single-item stores keep their contents.
            if (value == AuthState.LoggedOut) {
                TelemetryBootstrap.log("Received logged out user state, so clearing selected user items, offers and targets")
                manager.selectedUserItems.clearSelection()
                manager.favoriteSelection.clearSelection()
                manager.userTargets.clearSelection()
            }
        }
    }
    /**
     * Delegate for withdrawTransferSet. ObservableProperty calls afterChange after every
     * assignment, so each refreshTransferSet may both publish the set and reschedule the poll.
     */
    private class ActiveTransfersObserver(
        initialValue: Set<Transfer>,
        private val manager: TradeManager,
    ) : ObservableProperty<Set<Transfer>>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Set<Transfer>, newValue: Set<Transfer>) {
            TelemetryBootstrap.log("Active withdraw transfer set: %s", newValue)
            // afterChange is not a suspend function, so the suspending emit runs in a launched
            // coroutine. The launch is skipped when containsSameElements reports the two sets as
            // equal.
            if (!oldValue.containsSameElements(newValue)) {
                manager.applicationScope.launch(manager.dispatchers.background) {
                    TelemetryBootstrap.log("Send active withdraw transfer set: %s", newValue)
                    manager.state.emit(newValue)
                }
            }
            // Earliest trade timer end among processing transfers, capped by the update interval.
            var minTime = Long.MAX_VALUE
            newValue.forEach {
                if (it.status == TransferStatus.PROCESSING) {
                    minTime = minOf(minTime, it.createdAt + manager.steamConfig.tradeTimerDurationMs)
                }
            }
            // With no PROCESSING transfer, minTime stays at Long.MAX_VALUE and no update is
            // scheduled; a timer already ended waits the full interval.
            if (minTime < Long.MAX_VALUE) {
                // Example: one PROCESSING transfer with createdAt 1000 and tradeTimerDurationMs
                // 60000 gives minTime 61000. At time 31000, the remaining 30000 is capped by an
                // interval of 5000, so the next poll runs after 5000 ms. At time 62000 the
                // remaining value is -1000, fails takeIf, and the delay also becomes 5000. Each
                // call replaces the pending poll, so only the latest schedule counts.
                manager.launchTransferSetUpdate(minOf(minTime - System.currentTimeMillis(), manager.steamConfig.tradeTimerUpdateIntervalMs).takeIf { it > 0 } ?: manager.steamConfig.tradeTimerUpdateIntervalMs)
            }
        }
    }
    /**
     * Waits delayMs and then runs performActiveTransferSetUpdate in the scope it is invoked with.
     * launchTransferSetUpdate builds the same delay-then-poll sequence inline.
     */
    private class DelayedStart(
        private val delayMs: Long,
        private val manager: TradeManager,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            TelemetryBootstrap.log("Withdraw transfer set update job has been started")
            delay(delayMs)
            manager.performActiveTransferSetUpdate()
        }
    }

    /**
     * Exposes state as a read-only SharedFlow; a new collector receives the current transfer set
     * first.
     */
    override fun getSelectedItemsFlow(): SharedFlow<Set<Transfer>> = state
    /**
     * All reload requests go through here. The vararg array, null entries included, is passed to
     * itemCache.fetchFlow as it is.
     */
    private suspend fun dispatchPairs(vararg itemInfoArray: Pair<ItemCategory, String>?) {
        itemCache.fetchFlow(itemInfoArray)
    }
    /**
     * Replaces any pending poll: the old job is cancelled and a new one waits delayMillis before
     * polling. Calling this again before the delay ends restarts the wait.
     */
    private fun launchTransferSetUpdate(delayMillis: Long) {
        TelemetryController.getInstance().getLogger().d("Requested active withdraw transfer set update")
        synchronized(this) {
            job?.cancel()
            job = scope.launch(dispatchers.background) {
                delay(delayMillis)
                performActiveTransferSetUpdate()
            }
        }
    }
    /** Cancels a pending transfer set update under the same lock that starts one. */
    private fun cancelTransferSetUpdate() = synchronized(this) {
        job?.cancel()
        job = null
    }
    /**
     * Polls every PROCESSING withdraw transfer and writes back each result. refreshTransferSet
     * then republishes the set and, through afterChange, schedules the next poll while any
     * transfer is still PROCESSING.
     */
    private suspend fun performActiveTransferSetUpdate() {
        TelemetryController.getInstance().getLogger().d("Performing active withdraw transfer set update")
        val transferIds = withdrawTransferMap.values
            .asSequence()
            .map { it.getTransferFromState }
            .filter { it.isProcessingTransfer }
            .map { it.getTransferId }
            .toList()

        // The repository result is cast unchecked, and each of its keys is used as a
        // withdrawTransferMap key.
        @Suppress("UNCHECKED_CAST")
        val map = repository.getTransfers(transferIds) as Map<String, Transfer?>
        map.forEach { (itemId, transferData) ->
            val platformType = withdrawTransferMap[itemId]?.gameType
                ?: TradePlatform.UNKNOWN

            // A transfer returned as null becomes FAILED unless its platform is STEAM; for STEAM
            // the stored entry stays unchanged. Example: key t1 with platform UNKNOWN and null
            // data stores the old t1 transfer with status FAILED. A key absent from the map yields
            // null and writes nothing.
            val newTransfer = if (transferData == null &&
                platformType != TradePlatform.STEAM
            ) {
                withdrawTransferMap[itemId]?.transfer?.copy(
                    status = TransferStatus.FAILED
                )
            } else {
                transferData
            }

            // Non-null data replaces the entry and keeps the stored platform, or UNKNOWN for a key
            // that was not in the map.
            newTransfer?.let {
                withdrawTransferMap[itemId] = TransferData(
                    gameType = platformType,
                    transfer = it
                )
            }
        }
        refreshTransferSet()
    }
    /**
     * Rebuilds the set from the current map; the assignment triggers
     * ActiveTransfersObserver.afterChange every time.
     */
    private fun refreshTransferSet() {
        withdrawTransferSet = withdrawTransferMap.values
            .asSequence()
            .map { it.getTransferOfState }
            .toSet()
    }
    /**
     * Acts only on a selected user item that has a USD instant price. The repository result is
     * ignored, and a failure is only logged.
     */
    override suspend fun loadCachedItems() {
        TelemetryController.getInstance().getLogger().d("selectedUserItem = ${exchangeState.selectedItem}")
        val userItem = exchangeState.selectedItem
        val price = userItem?.instantPrice?.get(CurrencyType.USD)
        if (userItem == null ||  price== null) return
        try {
            repository.getOfferPrices(listOf(userItem.itemId), emptyList<String>())
            TelemetryController.getInstance().getLogger().d("User item was unlocked successfully")
        } catch (unlockLockError: Throwable) {
            TelemetryController.getInstance().getLogger()
                .e(unlockLockError, "Cannot unlock user item: itemId = ${userItem.itemId}")
        }
    }
    /**
     * Each PackOpenRtEvent asks itemCache to reload user items with an empty id.
     */
    private suspend fun notifyContentUpdate(rtEvent: SealedParcelable) = when (rtEvent) {
        is PackOpenRtEvent -> {
            TelemetryController.getInstance().getLogger().d("Notify content update on PackOpenRtEvent")
            dispatchPairs(*arrayOf(ItemCategory.USER_ITEM to ""))
        }
    }
    /**
     * Keeps only failures whose error is InstantPriceChanged or InstantPriceNotAvailable and turns
     * each one into assetId to its new instant and exchange price maps. toMap keeps the last entry
     * for a repeated assetId.
     */
    private fun updateUserItemPrices(assetIds: List<AssetPriceUpdate>) {
        val result = assetIds
            .asSequence()
            .filter { it.hasPriceUpdate() }
            .map { it.toPriceUpdatePair() }
            .toMap()
        applyPriceUpdates(result)
    }
    /**
     * Keys are item ids, and each value pair is (instant price map, exchange price map). The pair
     * replaces both fields wholesale, nulls included. Example: {a to ({USD=150}, null)} gives item
     * a instantPrice {USD=150} and exchangePrice null.
     */
    private fun applyPriceUpdates(priceUpdate: Map<String, Pair<Map<CurrencyType, Long>?, Map<CurrencyType, Long>?>>) {
        // The single selected user item is updated first, separately from the list.
        priceUpdate.keys.forEach { key ->
            if (exchangeState.selectedItem?.itemId == key) {
                priceUpdate[key]?.apply {
                    val (instantPriceMap, exchangePriceMap) = this

                    exchangeState.selectedItem?.apply {
                        exchangeState.select(
                            copy(
                                instantPrice = instantPriceMap,
                                exchangePrice = exchangePriceMap
                            )
                        )

                        TelemetryController.getInstance().getLogger().d(
                            "Changed selected user item instant price: itemId = %s, instantPriceMap = %s",
                            itemId,
                            instantPriceMap
                        )
                    }
                }
            }
        }

        // List entries whose id is not a key come back unchanged from updateData.
        selectedUserItems.transformItems(
            itemIdList = priceUpdate.keys,
            transformFunction = {
                priceUpdate.updateData(it)
            }
        )
    }
    /**
     * Applies the failures of a LockResult to market items. The matching selected market item and
     * each failed asset in selectedMarketItems get isPelveVex false and the failure's error.
     * Successful offers are left untouched.
     */
    private fun syncSelectedItem(lockResult: LockResult) {

        selectedItemHolder.selectedItem?.apply {
            lockResult.failedOfferDataList.find { it.assetId == this.itemId }?.let { failedOffer ->
                selectedItemHolder.select(
                    copy(
                        isPelveVex = false,
                        errors = ItemError(
                            offerError = failedOffer.error
                        )
                    )
                )
            }

        }
        // associate keeps the last error for a repeated assetId.
        val mapResult = lockResult.failedOfferDataList.associate { it.assetId to it.error }
        val assetIds = lockResult.failedOfferDataList.map { it.assetId }

        selectedMarketItems.transformItems(
            itemIdList = assetIds,
            transformFunction = {
                it.applyErrorToItem(mapResult)
            }
        )
    }

    /**
     * Used only by fetchByPrice; the other actions pass their own 2000 literal or REWARD_DELAY_MS.
     */
    private val delayMillis = 2000L
    /**
     * Nothing is sent when both the user item and market item selections are empty. The source
     * argument is not read.
     */
    override suspend fun fetchBySource(source: Source) {
        val selectedUserItemList = selectedUserItems.selectedItems
        val selectedMarketItemList = selectedMarketItems.selectedItems

        TelemetryController.log.d(
            "selectedUserItemList = %s, selectedMarketItemList = %s",
            selectedUserItemList,
            selectedMarketItemList,
        )
        if (selectedUserItemList.isNotEmpty() || selectedMarketItemList.isNotEmpty()) {
            try {
                // User items with no USD instant price and market items with no offerId are
                // left out of the request. A failure is logged and swallowed, so callers never see
                // it.
                repository.getOfferPrices(
                    selectedUserItemList.mapNotNull { item ->
                        item.itemId.takeIf { item.instantPrice?.get(CurrencyType.USD) != null }
                    },
                    selectedMarketItemList.mapNotNull { it.extra.offerId },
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
    /**
     * Changes prices of offers in the user offer list. An itemFeeMap entry is sent only when its
     * id is in favoriteSelection and the item has an offerId; other entries are skipped. The
     * market type is P2P only for a STEAM item that is not in the market.
     */
    override suspend fun fetchByFilters(itemFeeMap: Map<String, Fee>): OffersActionResult {
        TelemetryController.log.d("itemFeeMap = %s", itemFeeMap)
        var isSteamPresented = false
        var isDmPresented = false
        val items = itemFeeMap.mapNotNull { (itemId, fee) ->
            val item = favoriteSelection.itemsById[itemId] ?: return@mapNotNull null
            if (item.isSteamOffMarket) isSteamPresented = true else isDmPresented = true
            val marketId = item.extra.offerId ?: return@mapNotNull null
            item to ChangeOfferData(
                item.gameId,
                item.classId,
                item.itemId,
                marketId,
                if (!item.isInMarket && item.gameType == TradePlatform.STEAM) {
                    MarketType.P2P
                } else {
                    MarketType.DM
                }.code,
                fee.currencyType,
                fee.price,
                fee.profit,
            )
        }.unzip()
        val offers = items.second
        // require throws IllegalArgumentException before any repository call when no entry
        // qualified.
        require(offers.isNotEmpty()) { "There are no offers to modify" }
        // Successfully changed items leave favoriteSelection; failed ones stay selected.
        return (repository.getItemPrices(items.first, offers) as OffersActionResult).also { result ->
            favoriteSelection.removeItems(
                result.successItemsList.map(Item::itemId),
            )
        }.also {
            // The reload id here is the first offer's itemId. The P2P and DM categories are
            // requested only when the loop set their flags.
            val offerItemId = offers.firstOrNull()?.itemId ?: ""
            dispatchPairs(
                *arrayOf(
                    if (isSteamPresented) ItemCategory.P2P_MARKET_ITEM to offerItemId else null,
                    if (isDmPresented) ItemCategory.DM_MARKET_ITEM to offerItemId else null,
                    ItemCategory.FAVORITE_ITEMS to offerItemId,
                    ItemCategory.USER_OFFER to offerItemId,
                ),
            )
        }
    }
    /**
     * Sends only the selected market item's offerId, with empty price maps, and applies any
     * failure through syncSelectedItem. Without a selection or an offerId it returns at once.
     */
    override suspend fun refreshItems() {
        TelemetryController.log.d("selectedMarketItem = ${selectedItemHolder.selectedItem}")
        val marketItem = selectedItemHolder.selectedItem
        val marketItemId = marketItem?.extra?.offerId ?: return
        try {
            (repository.getMarketStats(
                CurrencyType.USD,
                listOf(marketItemId),
                emptyMap<String, Long>(),
                emptyMap<String, Long>(),
            ) as LockResult).also {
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
    /**
     * Instant sale of the selected user item. requireNotNull throws IllegalArgumentException when
     * no item is selected.
     */
    override suspend fun fetchByPrice(
        currencyType: CurrencyType,
        itemPrice: Long?,
    ): InstantSaleResult2 {
        TelemetryController.log.d(null)
        val selectedItem = exchangeState.selectedItem
        TelemetryController.log.d("item = $selectedItem, currencyType = ${currencyType.name}")
        val item = requireNotNull(selectedItem) {
            "There is no item to put on sale"
        }
        // Without a price the item cannot be sold instantly
        val instantSaleResult = if (itemPrice == null) InstantSaleResult2(
            transactionId = null,
            successItemsList = emptyList(),
            successItemGameIdList = emptyList(),
            failItemData = mapOf(
                item.itemId to AssetPriceUpdate2.InstantPriceNotAvailable
            ),
            totalInstantPriceCurrencyType = currencyType,
            totalInstantPriceAmount = 0L,
        ) else {
            // Sends a single item id to price map; the result is cast to InstantSaleResult.
            val lockResult = repository.getUserBalance(
                currencyType,
                mapOf(item.itemId to itemPrice),
            ) as InstantSaleResult
            // On success the item leaves both exchangeState and the user item list, and the total
            // equals itemPrice. Example: itemPrice 1250 in USD reports totalInstantPriceAmount
            // 1250.
            if (lockResult.failedTargetData.isEmpty()) {
                exchangeState.select(null)
                selectedUserItems.removeItem(item.itemId)
                InstantSaleResult2(
                    transactionId = lockResult.transactionId,
                    successItemsList = listOf(item),
                    successItemGameIdList = listOf(item.gameId),
                    failItemData = emptyMap(),
                    totalInstantPriceCurrencyType = currencyType,
                    totalInstantPriceAmount = itemPrice,
                )
            } else {
                // On failure the prices of the failed items are refreshed, but only the first
                // failure is reported. The total is that failure's new instant price in
                // currencyType, or 0.
                updateUserItemPrices(lockResult.failedTargetData)
                val failedTargetDatum = lockResult.failedTargetData.first()
                InstantSaleResult2(
                    transactionId = lockResult.transactionId,
                    successItemsList = emptyList(),
                    successItemGameIdList = emptyList(),
                    failItemData = mapOf(
                        failedTargetDatum.assetId to failedTargetDatum.error,
                    ),
                    totalInstantPriceCurrencyType = currencyType,
                    totalInstantPriceAmount = lockResult.failedTargetData.firstOrNull()
                        ?.priceData?.instantPrice?.get(currencyType).orZero(),
                )
            }
        }
        // Runs on every path, including the no-price case that made no repository call.
        delay(delayMillis)
        dispatchPairs(
            *arrayOf(ItemCategory.USER_ITEM to item.gameId)
        )
        return instantSaleResult
    }

    /**
     * Buys the selected market items. The filter drops items owned by the current profile and,
     * when the user has no steamId, items outside the market. It calls fetchProfile for each item
     * and calls getUser only for items not in the market.
     */
    override suspend fun fetchById(targetId: String): BuyResult {
        val selected = selectedMarketItems.selectedItems.filter { item ->
            item.owner != user.fetchProfile() && (item.isInMarket || !user.getUser(false).steamId.isNullOrEmpty())
        }
        TelemetryBootstrap.d("selectedMarketItemList = %s", selected)
        if (selected.isEmpty()) return BuyResult.Empty

        // LinkedHashMap keeps the selection order of offers. Example: unlocked items with offer o1
        // (USD 500, not steamOffMarket) and offer o2 (no USD price, steamOffMarket) give {o1 to
        // (USD, 500, DM), o2 to (USD, 0, P2P)}.
        val prices = LinkedHashMap<String, Triple<CurrencyType, Long, MarketType>>()
        // Items that are already reserved are left out of the price map
        for (item in selected.filter { !it.isPelveVex }) {
            // Items without an offer id share one key, so only the last of them keeps its entry.
            val key = item.extra.offerId ?: ""
            val price = item.price?.get(CurrencyType.USD).orZero()
            val market = if (item.isSteamOffMarket) MarketType.P2P else MarketType.DM
            prices[key] = Triple(CurrencyType.USD, price, market)
        }
        // Returns Empty when every eligible item has isPelveVex set.
        if (prices.isEmpty()) return BuyResult.Empty
        // These flags, and the list sent below, use the filtered selection with locked items
        // included, while the price map holds only unlocked ones.
        val hasP2p = selected.any { it.isSteamOffMarket }
        val hasDm = selected.any { it.isSteamOffMarket.not() }

        val result = repository.buyMarketOffers(selected, prices, targetId) as BuyResult
        TelemetryBootstrap.d("Result: $result")
        if (result is BuyResult.Success) {
            // itemGameIdList is filled from every item in selectedMarketItems, not only the
            // filtered ones, before the list is cleared.
            result.itemGameIdList = selectedMarketItems.itemsById.values.map { it.gameId }
            TelemetryBootstrap.d("Clearing selected market items")
            selectedMarketItems.clearSelection()
            notifier.handleReviewEvent(NotificationType.BUY_SUCCESS)
        }

        // Reloads also run after a failed purchase; the id is the first filtered item's gameId.
        val dispatchParam = selected.firstOrNull()?.gameId ?: ""
        dispatchPairs(
            if (hasP2p) ItemCategory.P2P_MARKET_ITEM to dispatchParam else null,
            if (hasDm)  ItemCategory.DM_MARKET_ITEM  to dispatchParam else null,
            ItemCategory.FAVORITE_ITEMS              to dispatchParam,
            ItemCategory.USER_ITEM                   to dispatchParam,
        )
        return result
    }
    /**
     * Creates targets from the given list; fromUser is not read.
     */
    override suspend fun selectItems(items: List<Target>, fromUser: Boolean): CreateTargetListResult {
        TelemetryBootstrap.d("targetList = %s", items)
        val result = repository.createTargets(items) as CreateTargetListResult
        // If no result entry reports success, the selections stay as they are and nothing is
        // reloaded.
        when {
            result.resultDataList.isEmpty() -> { }
            // One success is enough to clear the selected market item and to drop every listed
            // item from selectedMarketItems, failed ones included. One USER_TARGET reload is then
            // requested per target, using its GAME_ID property.
            result.resultDataList.any { it.success } -> {
                selectedItemHolder.select(null)
                selectedMarketItems.removeItems(items.map { it.itemId })
                delay(REWARD_DELAY_MS)
                dispatchPairs(
                    *items.map { ItemCategory.USER_TARGET to it.getProperty(TargetProperty.GAME_ID) }
                        .toTypedArray<Pair<ItemCategory, String>>()
                )
            }
        }
        return result
    }
    /**
     * Passes a filter change to the matching list's syncSelectionLists. FAVORITE_ITEMS does
     * nothing here, although selectedMarketItems is built with that holder type.
     */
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
            FilterHolderType.FAVORITE_ITEMS      -> Unit
        }
    }

    /**
     * Puts selected user items on sale with the given fees. items and offers grow together, so the
     * two lists sent below stay index-aligned.
     */
    override suspend fun fetchByQuery(itemFeeMap: Map<String, Fee>): OffersActionResult {
        TelemetryController.instance.getLogger().log("itemFeeMap = %s", itemFeeMap)

        var hasP2pItems = false
        var hasDmItems = false
        val items = ArrayList<Item>()
        val offers = itemFeeMap.mapNotNull { (itemId, fee) ->
            val item = selectedUserItems.itemsById[itemId]
            if (item != null) {
                if (item.isSteamOffMarket) {
                    hasP2pItems = true
                } else {
                    hasDmItems = true
                }
                items.add(item)
                CreateOfferData(
                    item.gameId,
                    item.classId,
                    item.itemId,
                    if (!item.isInMarket && item.gameType == TradePlatform.STEAM) MarketType.P2P else MarketType.DM,
                    fee.currencyType,
                    fee.price,
                    fee.profit
                )
            } else {
                null
            }
        }

        // Thrown before any repository call when no key matches a selected user item.
        if (offers.isEmpty()) {
            throw IllegalArgumentException("There are no items to put on sale")
        }

        val result = repository.getOffersBatch(items, offers) as OffersActionResult
        // Full success clears the whole user item selection and raises SELL_SUCCESS. After a
        // partial failure the failed items stay selected and no event is raised.
        if (result.failItemsList.isNotEmpty()) {
            // Keep only the items that could not be put on sale selected
            selectedUserItems.removeItems(result.successItemsList.map { it.itemId })
        } else {
            selectedUserItems.clearSelection()
            notifier.handleReviewEvent(NotificationType.SELL_SUCCESS)
        }

        // The reload id is the first offer's gameId, or empty when that is null.
        val gameId = offers.firstOrNull()?.gameId.orEmpty()
        delay(2000L)
        dispatchPairs(
            *arrayOf(
                if (hasP2pItems) ItemCategory.P2P_MARKET_ITEM to gameId else null,
                if (hasDmItems) ItemCategory.DM_MARKET_ITEM to gameId else null,
                ItemCategory.FAVORITE_ITEMS to gameId,
                ItemCategory.USER_ITEM to gameId,
                ItemCategory.USER_OFFER to gameId
            )
        )
        return result
    }
    /**
     * Deselects one market item by id.
     */
    override fun selectItemId(itemId: String) {
        TelemetryController.instance.getLogger().log("itemId = $itemId")
        selectedMarketItems.removeItem(itemId)
    }
    override fun getItemsFlow(): SharedFlow<List<Item>> = selectedUserItems.selectedItemsFlow
    /**
     * Activates the selected user targets; an empty selection throws IllegalArgumentException
     * before any repository call.
     */
    override suspend fun clearSelection(): TargetListActionResult {
        val selectedUserTargetList = userTargets.selectedItems

        TelemetryController.instance.getLogger().log("selectedUserTargetList = %s", selectedUserTargetList)

        if (selectedUserTargetList.isEmpty()) {
            throw IllegalArgumentException("There are no targets to activate")
        } else {
            // Only target item ids are sent; the result is cast to TargetListActionResult.
            val activationResult = repository.getStickerItems(selectedUserTargetList.map { it.itemId }) as TargetListActionResult
            // The activated targets leave the target selection.
            userTargets.removeItems(activationResult.successTargetIdList)
            // Both reloads use the first selected target's gameId.
            val gameId = selectedUserTargetList.firstOrNull()?.gameId.orEmpty()
            dispatchPairs(*arrayOf(ItemCategory.USER_ITEM to gameId, ItemCategory.USER_TARGET to gameId))
            return activationResult
        }
    }
    /**
     * Redeems a code and returns the items the repository yields for it.
     */
    override suspend fun removeItem(redeemCode: String): List<Item> {
        // Only whether the code is blank is logged, never the code itself.
        TelemetryController.instance.getLogger().log("Redeem code is not blank: ${redeemCode.isNotBlank()}")

        @Suppress("UNCHECKED_CAST")
        val response = repository.useRedeemCode(redeemCode) as List<Item>
        TelemetryController.instance.getLogger().log("Got items: %s", response)

        // Requests one USER_ITEM reload per distinct gameId, since getItemName returns gameId.
        // Example: items with gameIds g1, g1 and g2 make two calls.
        response
            .map { it.getItemName }
            .toSet()
            .forEach {
                dispatchPairs(*arrayOf(ItemCategory.USER_ITEM to it))
            }

        return response
    }
    /**
     * Sends the offerIds of all selected market items, with no user item ids. Items without an
     * offerId are left out, and a failure is only logged.
     */
    override suspend fun loadNextPage() {
        val selectedMarketItemList = selectedMarketItems.selectedItems

        TelemetryController.instance.getLogger().log("selectedMarketItemList = %s", selectedMarketItemList)

        if (selectedMarketItemList.isEmpty()) {
            return
        }

        try {
            repository.getOfferPrices(emptyList<String>(), selectedMarketItemList.mapNotNull { it.extra.offerId })
            TelemetryController.instance.getLogger().log("Market items were unlocked successfully")
        } catch (e: Throwable) {
            TelemetryController.instance.getLogger().logError(e, "Cannot lock market item: itemIds = %s", selectedMarketItemList.map { it.itemId })
        }
    }

    override fun getErrorsFlow(): SharedFlow<List<Item>> = userTargets.selectedItemsFlow
    override fun getCurrencyType(): SharedFlow<Item?> = exchangeState.selectedItemFlow
    /**
     * Buys the single selected market item, passing arg as the repository's third argument. Every
     * early exit returns BuyResult.Empty with no repository call and no reload.
     */
    override suspend fun fetchByCategory(arg: String): BuyResult {
        val item = selectedItemHolder.selectedItem
        TelemetryBootstrap.log("selectedMarketItem = $item")

        val offerId = item?.extra?.offerId
        if (item == null || offerId == null) {
            return BuyResult.Empty
        }

        // A locked item cannot be bought.
        if (item.isPelveVex) {
            return BuyResult.Empty
        }

        // No purchase is sent when the item's owner equals the current fetchProfile() value.
        if (item.owner == dataSource.fetchProfile()) {
            return BuyResult.Empty
        }

        // Only items that are not in the market need a non-empty user steamId; others skip this
        // user lookup.
        if (!item.isInMarket) {
            val user = dataSource.getUser(false)
            val steamId = user.steamId
            val isEmpty = steamId == null || steamId.length == 0
            if (isEmpty) {
                return BuyResult.Empty
            }
        }

        // A missing USD price is sent as zero through orZero. The market type is P2P only when the
        // item is not in the market and the platform is STEAM; every other case uses DM.
        val result = repository.buyMarketOffers(
            listOf(item),
            mapOf(
                offerId to Triple(
                    CurrencyType.USD,
                    item.price?.get(CurrencyType.USD).orZero(),
                    if (!item.isInMarket && item.gameType == TradePlatform.STEAM) {
                        MarketType.P2P
                    } else {
                        MarketType.DM
                    }
                )
            ),
            arg
        ) as BuyResult

        TelemetryBootstrap.log("Result: $result")

        // On success the item leaves both the single store and the market list, and itemGameIdList
        // holds just its gameId.
        if (result is BuyResult.Success) {
            result.itemGameIdList = listOf(item.gameId)
            selectedItemHolder.select(null)
            selectedMarketItems.removeItem(item.itemId)
            notifier.handleReviewEvent(NotificationType.BUY_SUCCESS)
        }

        // These categories are dispatched whatever the result, including failures. The market
        // category here follows isSteamOffMarket, not the rule used for the price map.
        dispatchPairs(
            *arrayOf(
                if (item.isSteamOffMarket) {
                    ItemCategory.P2P_MARKET_ITEM
                } else {
                    ItemCategory.DM_MARKET_ITEM
                } to item.gameId,
                ItemCategory.FAVORITE_ITEMS to item.gameId,
                ItemCategory.USER_ITEM to item.gameId
            )
        )

        return result
    }
    /**
     * Changes the price of the selected user offer. Both requireNotNull checks throw
     * IllegalArgumentException with the same message.
     */
    override suspend fun fetchByOrder(fee: Fee): OffersActionResult {
        val item = favoritesStore.selectedItem
        TelemetryBootstrap.log("item = $item, itemFee = $fee")

        requireNotNull(item) { "There is no offer to modify" }
        val offerId = requireNotNull(item.extra.offerId) { "There is no offer to modify" }

        val result = repository.getItemPrices(
            listOf(item),
            listOf(
                ChangeOfferData(
                    gameId = item.gameId,
                    classId = item.classId,
                    itemId = item.itemId,
                    offerId = offerId,
                    offerMarketType = if (item.isSteamOffMarket) {
                        MarketType.P2P
                    } else {
                        MarketType.DM
                    }.code,
                    currencyType = fee.currencyType,
                    price = fee.price,
                    profit = fee.profit
                )
            )
        ) as OffersActionResult

        // The selection is cleared only when the changed offers contain this item.
        if (result.successItemsList.any { it.itemId == item.itemId }) {
            favoritesStore.select(null)
        }

        // The changed offers leave the favorite selection.
        favoriteSelection.removeItems(
            result.successItemsList.map { it.itemId }
        )

        dispatchPairs(
            *arrayOf(
                if (item.isSteamOffMarket) {
                    ItemCategory.P2P_MARKET_ITEM
                } else {
                    ItemCategory.DM_MARKET_ITEM
                } to item.gameId,
                ItemCategory.FAVORITE_ITEMS to item.gameId,
                ItemCategory.USER_OFFER to item.gameId
            )
        )

        return result
    }
    /**
     * Sends the selected market offer ids plus two USD price maps built from user items, one for
     * instant and one for exchange prices. A user item without the matching USD price is left out
     * of that map only. Example: an item with an instant USD price of 300 and no exchange price
     * appears only in the instant map.
     */
    override suspend fun fetchCount(source: Source) {
        val selectedItems = selectedUserItems.selectedItems
        val marketItems = selectedMarketItems.selectedItems

        TelemetryBootstrap.log(
            "selectedUserItemList = %s, selectedMarketItemList = %s",
            selectedItems,
            marketItems
        )

        if (selectedItems.isEmpty() && marketItems.isEmpty()) return

        try {
            val result = repository.getMarketStats(
                CurrencyType.USD,
                marketItems.mapNotNull { it.extra.offerId },
                selectedItems
                    .mapNotNull { item ->
                        val instantPrice = item.instantPrice
                        val priceValue = instantPrice?.get(CurrencyType.USD)
                        if (instantPrice != null && priceValue != null) {
                            item.itemId to priceValue
                        } else {
                            null
                        }
                    }
                    .toMap(),
                selectedItems
                    .mapNotNull { item ->
                        val exchangePrice = item.exchangePrice
                        val priceValue = exchangePrice?.get(CurrencyType.USD)
                        if (exchangePrice != null && priceValue != null) {
                            item.itemId to priceValue
                        } else {
                            null
                        }
                    }
                    .toMap()
            ) as LockResult

            TelemetryBootstrap.log("User and market items lock result: $result")

            // Price failures of user items are applied before syncSelectedItem handles market
            // offer failures.
            if (result.failedTargetDataList.isNotEmpty()) {
                updateUserItemPrices(result.failedTargetDataList)
            }

            syncSelectedItem(result)
        } catch (throwable: Throwable) {
            // A failure is logged as a warning and swallowed; the selections keep their state.
            TelemetryBootstrap.logWarningVarargs(
                "Cannot lock user items: %s, and market items: %s",
                selectedItems.map { it.itemId },
                marketItems.map { it.itemId }
            )
        }
    }

    /**
     * Puts the selected user item on sale with one fee, and its market type follows
     * isSteamOffMarket alone. requireNotNull throws IllegalArgumentException when nothing is
     * selected.
     */
    override suspend fun fetchPage(
        fee: Fee
    ): OffersActionResult {
        val item = exchangeState.selectedItem

        TelemetryController.instance.getLogger().log("item = $item, itemFee = $fee")

        requireNotNull(
            value = item,
            lazyMessage = { "There is no item to put on sale" }
        )

        val offers = repository.getOffersBatch(
            listOf(item),
            listOf(
                CreateOfferData(
                    item.gameId,
                    item.classId,
                    item.itemId,
                    if (item.isSteamOffMarket) MarketType.P2P else MarketType.DM,
                    fee.currencyType,
                    fee.price,
                    fee.profit
                )
            )
        ) as OffersActionResult

        // exchangeState is cleared only if the result lists this item, while selectedUserItems
        // drops every listed success.
        if (offers.successItemsList.any { it.itemId == item.itemId }) {
            exchangeState.select(null)
        }

        val successItemIdList = offers.successItemsList.map { it.itemId }

        selectedUserItems.apply {
            removeItems(successItemIdList)
        }

        // This event is sent only when at least one offer succeeded.
        if (successItemIdList.isNotEmpty()) {
            notifier.handleReviewEvent(NotificationType.SELL_SUCCESS)
        }

        // The delay and the reloads below run whatever the result.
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
    /**
     * Sends USD instant and exchange price maps of the selected user items, with no market offers;
     * items lacking a USD price are left out of that map. Failures that carry new prices go to
     * updateUserItemPrices, and a thrown error is only logged.
     */
    override suspend fun reloadAll() {
        val selectedUserItemList = selectedUserItems.selectedItems

        TelemetryController.instance.getLogger().log("selectedUserItemList = %s", selectedUserItemList)

        if (selectedUserItemList.isEmpty()) return

        try {
            val instantPriceMap = selectedUserItemList.mapNotNull { item ->
                item.instantPrice?.get(CurrencyType.USD)?.let { item.itemId to it }
            }.toMap()

            val ingamePriceMap = selectedUserItemList.mapNotNull { item ->
                item.exchangePrice?.get(CurrencyType.USD)?.let { item.itemId to it }
            }.toMap()

            val lockResult = repository.getMarketStats(
                CurrencyType.USD,
                emptyList<String>(),
                instantPriceMap,
                ingamePriceMap
            ) as LockResult

            TelemetryController.instance.getLogger().log("User items lock result: $lockResult")

            if (lockResult.failedTargetDataList.isNotEmpty()) {
                updateUserItemPrices(lockResult.failedTargetDataList)
            }

        } catch (error: Throwable) {
            val itemIds = selectedUserItemList.map { it.itemId }

            TelemetryController.instance.getLogger().error(error, "Cannot lock user items: itemIds = %s", itemIds)
        }
    }
    /**
     * Sets the selected user target, which getTotalFlow publishes.
     */
    override fun selectItem(item: Item) {
        TelemetryController.instance.getLogger().log("item = $item")

        activateInProgress.select(item)
    }
    /**
     * Deletes the selected user targets. An empty selection throws IllegalArgumentException before
     * any repository call, and only reported successes leave userTargets.
     */
    override suspend fun loadFilters(
    ): TargetListActionResult {
        val selectedUserTargetList = userTargets.selectedItems

        TelemetryController.instance.getLogger().log("selectedUserTargetList = %s", selectedUserTargetList)

        require(
            value = selectedUserTargetList.isNotEmpty(),
            lazyMessage = { "There are no targets to delete" }
        )

        val result = repository.deleteTargets(
            selectedUserTargetList.map { it.itemId }
        ) as TargetListActionResult

        userTargets.removeItems(result.successTargetIdList)

        val firstId = selectedUserTargetList.firstOrNull()?.gameId

        dispatchPairs(
            ItemCategory.USER_TARGET to firstId.orEmpty()
        )

        return result
    }
    /**
     * Adds the item to the user offer list, favoriteSelection.
     */
    override fun unselectItem(offerItem: Item) {
        TelemetryController.instance.getLogger().log("offerItem = $offerItem")

        favoriteSelection.apply {
            addItem(offerItem)
        }
    }
    /**
     * Deletes the offers of every item in the user offer list, priced in the given currency.
     */
    override suspend fun fetchByCurrency(
        type: CurrencyType
    )  = deleteOffers(
        favoriteSelection.selectedItems.map { it.itemId },
        type
    )
    /**
     * Applies the deposit transfer, if any, that configStore hands over, and returns before any
     * reload when there is none.
     */
    override fun stop() {
        val depositTransfer = configStore.consumeTransferData()

        TelemetryController.instance.getLogger().log("depositTransfer = %s", depositTransfer)

        depositTransfer ?: return

        val transfer = depositTransfer.transfer

        // Only COMPLETED and PARTIAL_COMPLETED transfers change selections; other statuses only
        // lead to the reload below.
        when (transfer.status) {
            TransferStatus.COMPLETED, TransferStatus.PARTIAL_COMPLETED -> {
                exchangeState.selectedItem?.let { item ->
                    val processedAssets = transfer.processedAssetIdList

                    if (processedAssets.contains(item.itemId)) {
                        // Example: assetMap {a1 to d9} turns selected item a1 into d9 with
                        // isInMarket true; an id missing from assetMap keeps a1.
                        val dmItemId = transfer.assetMap[item.itemId]

                        exchangeState.select(
                            item.copy(
                                itemId = dmItemId ?: item.itemId,
                                isInMarket = true
                            )
                        )
                    }
                }

                // Processed items in the list are renamed the same way through applyTransferPrice.
                // The extra true argument is passed to transformItems as it is.
                selectedUserItems.apply {
                    transformItems(transfer.processedAssetIdList, true) { oldData ->
                        oldData.applyTransferPrice(
                            transfer = transfer
                        )
                    }
                }
            }

            else -> Unit
        }

        // The reload runs in its own coroutine because stop is not a suspend function.
        scope.launch(dispatchers.background) {
            dispatchPairs(ItemCategory.USER_ITEM to "")
        }
    }
    /**
     * Adds the item to the user target list.
     */
    override fun hideItem(targetItem: Item) {
        TelemetryController.instance.getLogger().log("targetItem = $targetItem")

        userTargets.apply {
            addItem(targetItem)
        }
    }

    /**
     * Publishes the user offer list.
     */
    override fun getSortFlow(): SharedFlow<List<Item>> = favoriteSelection.selectedItemsFlow
    /**
     * Updates targets, and the ids reported in updatedIdMap leave userTargets. With no updated ids
     * there is no delay and no reload.
     */
    override suspend fun fetchByIds(targetList: List<Target>): UpdateTargetListResult {
        TelemetryBootstrap.debug("targetList = %s", targetList)
        val result = repository.cancelOffers(targetList) as UpdateTargetListResult
        if (result.updatedIdMap.keys.isNotEmpty()) {
            userTargets.removeItems(result.updatedIdMap.keys)
            // Refresh the user targets of the affected games after a short delay
            delay(2000)
            val pairs = targetList.map { ItemCategory.USER_TARGET to it.getProperty(TargetProperty.GAME_ID) }
            dispatchPairs(*pairs.toTypedArray())
        }
        return result
    }
    /**
     * Adds a user item; marketItem is passed through to the list unchanged.
     */
    override fun setSelected(item: Item, marketItem: Boolean) {
        TelemetryBootstrap.debug("item = $item")
        selectedUserItems.addItem(item, marketItem)
    }
    /**
     * Removes a user item by id; marketItem is passed through to the list unchanged.
     */
    override fun deselectUserItem(itemId: String, marketItem: Boolean) {
        TelemetryBootstrap.debug("itemId = $itemId")
        selectedUserItems.removeItem(itemId, marketItem)
    }
    // Clears the selected exchange item.
    override fun reset() {
        TelemetryBootstrap.debug(null)
        exchangeState.select(null)
    }
    /**
     * Sends the selected user items, priced by targetsMap, together with the offers of the
     * selected market items, and builds an ExchangeTradeResult from the answer.
     */
    override suspend fun fetchFiltered(
        source: Source,
        currencyType: CurrencyType,
        targetPriceMap: Map<String, Long>,
        targetsMap: Map<String, Long>,
    ): ExchangeTradeResult {
        val userId = dataSource.fetchProfile()
        TelemetryBootstrap.debug("currencyType = %s, selectedUserItemList = %s, selectedMarketItemList = %s", currencyType.name, selectedUserItems.selectedItems, selectedMarketItems.selectedItems)
        // Both game ids are read now, because both selections are cleared before the reloads.
        val userGameId = selectedUserItems.selectedItems.firstOrNull()?.gameId ?: ""
        val obsGameId = selectedMarketItems.selectedItems.firstOrNull()?.gameId ?: ""
        // A market item counts only when the current profile does not own it, it has no errors,
        // and it has a price in currencyType. Example: m1 owned by the user, m2 at 900 with offer
        // o2, and m3 without a price in currencyType give byCurrency [m2], selectedItemMap {m2 to
        // 900} and offers [o2].
        val byCurrency = selectedMarketItems.selectedItems.filterNot { it.owner == userId || it.errors != null }.filterNot { it.price?.get(currencyType) == null }
        val selectedItemMap = byCurrency.mapNotNull { item -> item.price?.get(currencyType)?.let { item.itemId to it } }.toMap()
        // Mapping by itemId first keeps one offerId per item id, the last one.
        val offersDataMap = byCurrency.mapNotNull { item -> item.extra.offerId?.let { item.itemId to it } }.toMap().values.toList()

        // Throws IllegalStateException without a repository call when no user item price or no
        // market offer is left; targetPriceMap is not checked.
        if (targetsMap.isEmpty() || offersDataMap.isEmpty()) {
            TelemetryBootstrap.error("There is no suitable for exchange selected user/market items")
            throw IllegalStateException("There is no suitable for exchange selected user/market items")
        }

        val exchangeResult = repository.getMarketItems(currencyType, targetPriceMap, targetsMap, offersDataMap) as ExchangeTradeResult
        TelemetryBootstrap.debug("Exchange trade result: %s", exchangeResult)

        // The success fields and the EXCHANGE_SUCCESS event are set only when both failure lists
        // are empty. successGameIdList covers every selected item, including market items left out
        // of byCurrency.
        if (exchangeResult.failedOfferDataList.isEmpty() && exchangeResult.failedTargetDataList.isEmpty()) {
            // No failures: fill in the success data.
            exchangeResult.successGameIdList = selectedUserItems.selectedItems.map { it.gameId } + selectedMarketItems.selectedItems.map { it.gameId }
            exchangeResult.userItemsPriceMap = targetsMap
            exchangeResult.marketItemsPriceMap = selectedItemMap
            exchangeResult.userSuccessItemsList = selectedUserItems.selectedItems.filter { targetsMap.keys.contains(it.itemId) && !exchangeResult.failedTargetDataList.map { target -> target.assetId }.contains(it.itemId) }
            exchangeResult.marketSuccessItemsList = byCurrency.filterNot { exchangeResult.failedOfferDataList.map { offer -> offer.offerId }.contains(it.extra.offerId) }
            notifier.handleReviewEvent(NotificationType.EXCHANGE_SUCCESS)
        }

        // Reset the user and market selections, then refresh the affected games.
        selectedUserItems.clearSelection()
        selectedMarketItems.clearSelection()

        // The market reload is always DM_MARKET_ITEM, whatever market the items came from.
        delay(2000)
        dispatchPairs(
            ItemCategory.DM_MARKET_ITEM to obsGameId,
            ItemCategory.FAVORITE_ITEMS to obsGameId,
            ItemCategory.USER_ITEM to userGameId,
            ItemCategory.EXCHANGE_USER_ITEM to userGameId,
        )
        return exchangeResult
    }
    /**
     * Creates trade offers for selected user items that are not in the market. The platform is the
     * first selected item's gameType, whether or not that item is in the market, or UNKNOWN when
     * nothing is selected.
     */
    override suspend fun depositUserItems(displayItems: Boolean, targetItemIds: List<String>?): Pair<TradePlatform, Any?> {
        TelemetryBootstrap.debug("selectedUserItemList = %s", selectedUserItems.selectedItems)
        val displayItemList = selectedUserItems.selectedItems
        val platform = displayItemList.firstOrNull()?.gameType ?: TradePlatform.UNKNOWN
        // targetItemIds narrows the list when given, with isNotFalse deciding the null case;
        // displayItems further requires an instant price.
        val items = displayItemList.filterNot { it.isInMarket }.filter { targetItemIds?.contains(it.itemId).isNotFalse() }.filter { item -> if (displayItems) { item.instantPrice != null } else { true } }
        val result = configStore.createTradeOffers(items)
        return platform to result
    }

    // Drops items of completed withdraw transfers from the selection, then clears the cached transfers
    override fun start() {
        TelemetryController.instance.logger.log("withdrawTransferMap = %s", withdrawTransferMap)
        // The pending poll is cancelled before the map is emptied.
        cancelTransferSetUpdate()
        for (transferData in withdrawTransferMap.values) {
            val transfer = transferData.transfer
            // Transfers in other statuses are removed by the clear below without touching the
            // selections.
            if (transfer.status != TransferStatus.COMPLETED && transfer.status != TransferStatus.PARTIAL_COMPLETED) {
                continue
            }
            val item = exchangeState.selectedItem
            if (item != null && transfer.processedAssetIdList.contains(item.itemId)) {
                exchangeState.select(null)
            }
            selectedUserItems.removeItems(transfer.processedAssetIdList)
        }
        // After the clear, refreshTransferSet publishes the empty set, unless it was already
        // empty, and afterChange schedules no poll.
        withdrawTransferMap.clear()
        refreshTransferSet()
        // This reload runs on the network dispatcher, while the reloads launched by stop and
        // setQuery use the background dispatcher.
        scope.launch(dispatchers.network) {
            dispatchPairs(ItemCategory.USER_ITEM to "")
        }
    }
    /**
     * Clears the user item selection, passing loading on to clearSelection.
     */
    override fun setLoading(loading: Boolean) {
        selectedUserItems.clearSelection(loading)
    }
    override fun getTransactionId(): Flow<*> {
        return itemCache.getFlow()
    }
    /**
     * Returns the first selected user item's gameType and gameId, or null when nothing is
     * selected.
     */
    override fun getPriceRange(): Pair<TradePlatform, String>? {
        TelemetryController.instance.logger.log("selectedUserItemList = %s", selectedUserItems.selectedItems)
        return selectedUserItems.selectedItems.firstOrNull()?.let {
            it.gameType to it.gameId
        }
    }
    /**
     * transferId is only logged; the URL comes from configStore whatever the id is.
     */
    override fun formatTitle(transferId: String): String? {
        TelemetryController.instance.logger.log("transferId = $transferId")
        return configStore.getAcceptTradeUrl()
    }
    /**
     * Returns the selected user item.
     */
    override fun getFirstItem(): Item? {
        return exchangeState.selectedItem
    }
    /**
     * Sets the selected market item.
     */
    override fun pinItem(item: Item) {
        TelemetryController.instance.logger.log("item = $item")
        selectedItemHolder.select(item)
    }
    /**
     * Sends the selected user item's USD instant and exchange prices, with no market offers. A
     * missing price gives an empty map for it, but the call is still made. With no selection it
     * returns at once.
     */
    override suspend fun loadWatchlist() {
        TelemetryController.instance.logger.log("selectedUserItem = ${exchangeState.selectedItem}")
        val candidateItem = exchangeState.selectedItem ?: return
        val ceilingPrice = candidateItem.instantPrice?.get(CurrencyType.USD)
        val exchangePrice = candidateItem.exchangePrice?.get(CurrencyType.USD)
        try {
            val result = repository.getMarketStats(
                CurrencyType.USD,
                emptyList<String>(),
                ceilingPrice?.let { mapOf(candidateItem.itemId to it) } ?: emptyMap<String, Long>(),
                exchangePrice?.let { mapOf(candidateItem.itemId to it) } ?: emptyMap<String, Long>()
            ) as LockResult
            TelemetryController.instance.logger.log("User item lock result: $result")
            if (result.failedTargetDataList.isNotEmpty()) {
                updateUserItemPrices(result.failedTargetDataList)
            }
        } catch (e: Throwable) {
            TelemetryController.instance.logger.error(
                e,
                "Cannot lock user item: itemId = ${candidateItem.itemId}"
            )
        }
    }
    /**
     * Sets the selected user item, not the market item.
     */
    override fun unpinItem(item: Item) {
        TelemetryController.instance.logger.log("item = $item")
        exchangeState.select(item)
    }
    /**
     * Sets the selected user offer.
     */
    override fun markItem(item: Item) {
        TelemetryController.instance.logger.log("item = $item")
        favoritesStore.select(item)
    }
    /**
     * Builds a trade URL from steamConfig's template and the stored transfer's steamTrade.tradeId,
     * and returns null when transferId is not in withdrawTransferMap. The first read of
     * steamConfig may throw.
     */
    override fun formatPrice(transferId: String): String? {
        TelemetryController.instance.logger.log("transferId = $transferId")
        return withdrawTransferMap[transferId]?.let { transfer ->
            transfer.transfer.let { data: Transfer ->
                steamConfig.acceptTradeUrlTemplate.getUrlFromTemplate(
                    data.steamTrade.tradeId
                )
            }
        }
    }
    override fun getSelectedMarketItem(): Item? {
        return selectedItemHolder.selectedItem
    }
    /**
     * Clears the selected market item.
     */
    override fun resetFilters() {
        TelemetryController.instance.logger.log(null)
        selectedItemHolder.select(null)
    }
    /**
     * Deactivates the selected user targets. When none is selected, require throws
     * IllegalArgumentException with the ILEGAL_EMPTY_ARRAY text.
     */
    override suspend fun loadDeposit(): TargetListActionResult {
        val selectedUserTargetList = userTargets.selectedItems
        TelemetryController.instance.logger.log("selectedUserTargetList = %s", selectedUserTargetList)
        require(selectedUserTargetList.isNotEmpty()) { ILEGAL_EMPTY_ARRAY }
        val result = repository.deactivateTargets(selectedUserTargetList.map { it.itemId }) as TargetListActionResult
        // Only targets the service deactivated successfully leave the selection; failed ones stay
        // selected.
        userTargets.removeItems(result.successTargetIdList)
        val gameId = selectedUserTargetList.firstOrNull()?.gameId
        dispatchPairs(
            ItemCategory.USER_TARGET to gameId.orEmpty()
        )
        return result
    }
    /**
     * Sums the USD exchange prices of the selected user items, counting 0 for each missing one,
     * and sends that sum as text with the first item's gameId. Example: 300 and 450 send 750.
     * Returned items are added to the market item selection.
     */
    override suspend fun loadWithdraw(): List<Item> {
        val selectedUserItemListPrice =
            selectedUserItems.selectedItems.sumOf { it.exchangePrice?.get(CurrencyType.USD).orZero() }
        val gameId = selectedUserItems.selectedItems.firstOrNull()?.gameId
        // check throws IllegalStateException for a zero sum or a missing gameId, before any
        // repository call.
        check(selectedUserItemListPrice != 0L) { "userItemsSum cant be null" }
        check(!gameId.isNullOrEmpty()) { "gameId is not defined" }
        @Suppress("UNCHECKED_CAST")
        return (repository.verifyCode(
            gameId,
            selectedUserItemListPrice.toString()
        ) as List<Item>).also {
            if (it.isNotEmpty()) {
                selectedMarketItems.addItems(it)
            }
        }
    }

    override fun getSelectedItems(): List<Item> = selectedUserItems.selectedItems
    /**
     * Creates a trade offer for the selected user item and returns its platform together with the
     * result.
     */
    override suspend fun searchItems(itemId: String?): Pair<TradePlatform, *> {
        // A requested item id has to match the selected user item
        val selectedUserItem = exchangeState.selectedItem.let { if (itemId != null && itemId != it?.itemId) null else it }
        TelemetryBootstrap.d("selectedUserItem = $selectedUserItem")
        if (selectedUserItem == null) {
            throw IllegalStateException("There is no user item to deposit")
        }

        // Get transaction details
        val tradePlatform = selectedUserItem.gameType
        val dmcPreference = configStore.createTradeOffers(listOf(selectedUserItem))
        val details = dmcPreference

        return tradePlatform to details
    }
    /**
     * Deletes the offers of the given ids from the user offer list. An item without an offerId is
     * not sent, but it still sets the P2P or DM reload flag.
     */
    private suspend fun deleteOffers(itemIdList: List<String>, currencyType: CurrencyType): OffersActionResult {
        TelemetryBootstrap.d("itemIdList = %s, currencyType = %s", itemIdList, currencyType.name)
        var hasSteamOffMarketItem = false
        var hasOtherSourceItem = false
        val selectedItemsList = mutableListOf<Item>()
        val deleteOffersDataList = mutableListOf<DeleteOfferData>()

        // Build delete offer data list
        itemIdList.forEach { itemId ->
            val targetItem = favoriteSelection.itemsById[itemId]
            // Unknown ids yield null and are skipped. selectedItemsList and deleteOffersDataList
            // grow together, so they stay index-aligned.
            val deleteData = targetItem?.let {
                when (targetItem.isSteamOffMarket) {
                    true -> hasSteamOffMarketItem = true
                    else -> hasOtherSourceItem = true
                }
                it.extra.offerId?.let { offerId ->
                    selectedItemsList.add(it)
                    // The price sent is the item's price in currencyType, or 0 when it is missing.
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
            deleteData?.let { deleteOffersDataList.add(it) }
        }

        // Throw an exception if no items to delete
        if (deleteOffersDataList.isEmpty()) {
            throw IllegalArgumentException("There are no offers to delete")
        }

        // Delete offers batch
        val result = repository.deleteOffers(selectedItemsList, deleteOffersDataList) as OffersActionResult
        // Only reported successes leave favoriteSelection.
        favoriteSelection.removeItems(result.successItemsList.map { it.itemId })

        // The reloads use the first deleted item's itemId.
        val firstItemId = deleteOffersDataList.firstOrNull()?.itemId.orEmpty()
        dispatchPairs(
            *arrayOf(
                if (hasSteamOffMarketItem) ItemCategory.P2P_MARKET_ITEM to firstItemId else null,
                if (hasOtherSourceItem) ItemCategory.DM_MARKET_ITEM to firstItemId else null,
                ItemCategory.FAVORITE_ITEMS to firstItemId,
                ItemCategory.USER_ITEM to firstItemId,
                ItemCategory.USER_OFFER to firstItemId,
            )
        )
        return result
    }
    /**
     * Removes withdraw transfers that have an INVALID_TRADE_URL error, deleting the map entry
     * keyed by each transfer's id, and republishes the set. The pending poll is cancelled first
     * and comes back only if afterChange finds a PROCESSING transfer.
     */
    override fun pause() {
        TelemetryBootstrap.d("withdrawTransferMap = %s", withdrawTransferMap)

        cancelTransferSetUpdate()

        withdrawTransferSet
            .asSequence()
            .filter { it.isInvalidTradeUrl }
            .map { it.getTransferItemId }
            .toList()
            .forEach { itemId ->
                withdrawTransferMap -= itemId
            }
        refreshTransferSet()
    }
    /**
     * Publishes configStore's transfer data flow.
     */
    override fun getStateFlow(): SharedFlow<Transfer?> = configStore.getTransferDataFlow()
    /**
     * Publishes the selected market item.
     */
    override fun getSourceFlow(): SharedFlow<Item?> = selectedItemHolder.selectedItemFlow
    /**
     * Clears the selected user offer.
     */
    override fun resume() {
        TelemetryBootstrap.d(null)

        favoritesStore.select(null)
    }
    /**
     * Sends the ids of selected user items that have a USD instant price, with no market offers.
     * With no such item it makes no call.
     */
    override suspend fun loadHistory() {
        // Unlock the selected user items that have a USD instant price
        val selectedMarketItemList = selectedUserItems.selectedItems
        TelemetryBootstrap.d("selectedUserItemList = %s", selectedMarketItemList)
        selectedMarketItemList
            .mapNotNull { it.instantPrice?.get(CurrencyType.USD)?.let { price -> it.itemId } }
            .let { userItemIdList ->
                if (userItemIdList.isEmpty()) {
                    return@let
                }
                // runCatching keeps a failure inside the method, where it is only logged.
                runCatching {
                    repository.getOfferPrices(userItemIdList, emptyList<String>())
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
    /**
     * Adds an item to the market item selection.
     */
    override fun addItem(offerItem: Item) {
        selectedMarketItems.addItem(offerItem)
    }
    /**
     * Instant-sells the user items in itemIdList. Entries with a null price are not sent and are
     * reported as InstantPriceNotAvailable.
     */
    override suspend fun fetchByFiltersCurrency(currencyType: CurrencyType, itemIdList: Map<String, Long?>): InstantSaleResult2 {
        TelemetryBootstrap.d("currencyType = %s, itemIdList = %s", currencyType.name, itemIdList)

        // Prepare selected trade data
        val badResponseTradeIdList = itemIdList
            .mapNotNull { it.takeIf { it.value == null }?.key }
        val localRtTradesError = badResponseTradeIdList
            .associateWith { AssetPriceUpdate2.InstantPriceNotAvailable }
        // Example: {a to 100, b to null, c to 250} sends {a to 100, c to 250}, reports b locally,
        // and on full success gives a total of 350.
        val priceLocal = itemIdList
            .mapNotNull { entry -> entry.value?.let { entry.key to it } }
            .toMap()
        // Game ids are taken for every key found in selectedUserItems, null-priced ones included.
        val localGameId = itemIdList.keys
            .mapNotNull { selectedUserItems.itemsById[it]?.gameId }

        // Execution of selected trades in balance
        val targetCurrencyResponse = repository.getUserBalance(currencyType, priceLocal) as InstantSaleResult
        val activationTargetData = targetCurrencyResponse.failedTargetData

        // On failure nothing is removed from the selections. failItemData joins the server errors
        // with the local ones, with the local entry winning for a shared id. The total sums only
        // the new instant prices of InstantPriceChanged failures.
        val result = if (activationTargetData.isNotEmpty()) {
            // Some items were not sold: update them and report their errors
            updateUserItemPrices(activationTargetData)
            InstantSaleResult2(
                transactionId = targetCurrencyResponse.transactionId,
                successItemsList = listOf(),
                successItemGameIdList = listOf(),
                failItemData = activationTargetData.associate { it.assetId to it.error }
                    .plus(localRtTradesError),
                totalInstantPriceCurrencyType = currencyType,
                totalInstantPriceAmount = activationTargetData
                    .filter { it.error is AssetPriceUpdate2.InstantPriceChanged }
                    .mapNotNull { it.priceData?.instantPrice?.get(currencyType) }
                    .sum()
            )
        } else {
            // Everything was sold: drop the sold items from the selection
            val activatedItems = selectedUserItems.selectedItems
                .filter { priceLocal[it.itemId] != null }

            // The selected user item is cleared only if it was sent, while clearSelection(true)
            // below empties the whole user item list, including items that were not sent.
            if (exchangeState.selectedItem?.let { it.itemId in priceLocal.keys } == true) {
                exchangeState.select(null)
            }
            selectedUserItems.clearSelection(true)

            notifier.handleReviewEvent(NotificationType.INSTANT_SELL_SUCCESS)
            InstantSaleResult2(
                transactionId = targetCurrencyResponse.transactionId,
                successItemsList = activatedItems,
                successItemGameIdList = localGameId,
                failItemData = localRtTradesError,
                totalInstantPriceCurrencyType = currencyType,
                totalInstantPriceAmount = priceLocal.values.sum()
            )
        }

        // The delay and the reload run on both paths.
        delay(2000)
        dispatchPairs(
            *arrayOf(
                ItemCategory.USER_ITEM to "",
            )
        )
        return result
    }

    /**
     * Adds an item to the market item selection, like addItem.
     */
    override fun bumpItem(item: Item) {
        TelemetryBootstrap.logger.v("item = $item")
        selectedMarketItems.addItem(item)
    }
    /**
     * Removes an item from the user offer list.
     */
    override fun setCategory(offerItemId: String) {
        TelemetryBootstrap.logger.v("offerItemId = $offerItemId")
        favoriteSelection.removeItem(offerItemId)
    }
    /**
     * Removes an item from the market item list.
     */
    override fun setCurrency(offerItemId: String) {
        selectedMarketItems.removeItem(offerItemId)
    }
    /**
     * Removes an item from the user target list.
     */
    override fun setSource(targetItemId: String) {
        TelemetryBootstrap.logger.v("targetItemId = $targetItemId")
        userTargets.removeItem(targetItemId)
    }
    /**
     * Removes one withdraw transfer. A completed or partly completed transfer also removes its
     * processed assets from the user item selections, and any stored transfer triggers a user item
     * reload.
     */
    override fun setQuery(transferId: String) {
        TelemetryBootstrap.logger.v("transferId = $transferId")
        // Cancelled first; the refreshTransferSet at the end reschedules the poll if a PROCESSING
        // transfer remains.
        cancelTransferSetUpdate()
        withdrawTransferMap[transferId]?.transfer?.let {
            if (it.status == TransferStatus.COMPLETED || it.status == TransferStatus.PARTIAL_COMPLETED) {
                exchangeState.selectedItem?.let { item ->
                    if (it.processedAssetIdList.contains(item.itemId)) {
                        exchangeState.select(null)
                    }
                }
                selectedUserItems.removeItems(it.processedAssetIdList)
            }
            scope.launch(dispatchers.background) { dispatchPairs(*arrayOf(ItemCategory.USER_ITEM to "")) }
        }
        withdrawTransferMap.remove(transferId)
        refreshTransferSet()
    }
    override fun getSelectedMarketItems(): List<Item> = selectedMarketItems.selectedItems
    /**
     * errorState is favoritesStore, so this publishes the selected user offer.
     */
    override fun getSuccessGameIdList(): SharedFlow<Item?> = errorState.selectedItemFlow
    /**
     * Regular price totals of the market item list.
     */
    override fun getCountFlow(): SharedFlow<Map<CurrencyType, SplitPrice>> = selectedMarketItems.regularPrices
    override fun getHiddenFlow(): SharedFlow<Map<CurrencyType, SplitPrice>> = selectedUserItems.regularPrices
    /**
     * Exchange price totals of the user item list.
     */
    override fun getMarketItemsPriceMap(): SharedFlow<Map<CurrencyType, SplitPrice>> = selectedUserItems.exchangePrices
    override fun getVisibleItems(): List<Item> = selectedMarketItems.selectedItems
    override fun getPageFlow(): SharedFlow<List<Item>> = selectedMarketItems.selectedItemsFlow
    /**
     * Publishes the selected user target.
     */
    override fun getTotalFlow(): SharedFlow<Item?> = activateInProgress.selectedItemFlow
    /**
     * Sends the offer ids of all selected market items with empty price maps and applies failures
     * through syncSelectedItem. An empty selection makes no call.
     */
    override suspend fun loadTotal() {
        val selectedMarketItemList = selectedMarketItems.selectedItems
        TelemetryBootstrap.logger.v("selectedMarketItemList = %s", selectedMarketItemList)
        if (selectedMarketItemList.isEmpty()) return
        runCatching {
            val result = repository.getMarketStats(
                CurrencyType.USD, selectedMarketItemList.mapNotNull { it.extra.offerId }, emptyMap<String, Long>(), emptyMap<String, Long>()
            ) as LockResult
            TelemetryBootstrap.logger.v("Market items lock result: $result")
            syncSelectedItem(result)
        }.onFailure {
            TelemetryBootstrap.logger.error(
                it, "Cannot lock market items: itemIds = %s", selectedMarketItemList.map {
                    it.itemId
                })
        }
    }
    /**
     * Sends only the selected market item's offerId, with no user items. Nothing is sent without a
     * selection or an offerId.
     */
    override suspend fun loadAll() {
        TelemetryBootstrap.logger.v("selectedMarketItem = ${selectedItemHolder.selectedItem}")
        val item = selectedItemHolder.selectedItem ?: return
        item.extra.offerId?.let { offerId ->
            runCatching {
                repository.getOfferPrices(emptyList<String>(), listOf(offerId))
                TelemetryBootstrap.logger.v("Market item was unlocked successfully")
            }.onFailure {
                TelemetryBootstrap.logger.error(it, "Cannot unlock market item: itemId = ${item.itemId}")
            }
        }
    }
    /**
     * Sends key to the repository and returns its Int result; the reloads use itemId, not key.
     */
    override suspend fun fetchRange(itemId: String, key: String): Int {
        val result = repository.addItemToFavorites(key) as Int
        // Reload the market and favorite lists so they show the changed item
        dispatchPairs(*arrayOf(ItemCategory.MARKET_ITEM to itemId, ItemCategory.FAVORITE_ITEMS to itemId))
        return result
    }
    /**
     * Same flow as fetchRange, but through deletePaymentMethod.
     */
    override suspend fun fetchRangeAsc(itemId: String, key: String): Int {
        val result = repository.deletePaymentMethod(key) as Int
        // Reload the market and favorite lists so they show the changed item
        dispatchPairs(*arrayOf(ItemCategory.MARKET_ITEM to itemId, ItemCategory.FAVORITE_ITEMS to itemId))
        return result
    }
    /**
     * Starts withdraws and stores the resulting transfers. Every call passes a fresh random UUID
     * as the first argument, and each withdrawItemsList entry maps its id to (itemId, classId,
     * gameId) triples.
     */
    override suspend fun removeItems(withdrawItemsList: List<Pair<String, List<Item>>>): WithdrawUserItems {
        TelemetryBootstrap.logger.v("withdrawItemsList = %s", withdrawItemsList)
        val feedback = repository.withdrawUserItems(
            UUID.randomUUID().toString(),
            withdrawItemsList
                .associate { (transferId, items) -> transferId to items.map { Triple(it.itemId, it.classId, it.gameId) } }
        ) as WithdrawUserItems
        val ids = feedback.transfersByTrades.values.toList()
        // With no transfers returned the map is unchanged, but the set is still republished.
        if (ids.isEmpty()) {
            refreshTransferSet()
            return feedback
        }

        @Suppress("UNCHECKED_CAST")
        (repository.getTransfers(ids) as Map<String, Transfer?>).forEach { (transferId, item) ->
            item?.let {
                // Every stored transfer gets the gameType of the first item in the first group,
                // whichever group it came from. Transfers returned as null are not stored.
                withdrawTransferMap[transferId] = TransferData(
                    withdrawItemsList.firstOrNull()?.second?.firstOrNull()?.gameType ?: TradePlatform.UNKNOWN, it
                )
            }
        }
        // Republishing here starts polling through afterChange when a new transfer is PROCESSING.
        refreshTransferSet()
        return feedback
    }

    /**
     * The helpers below work only on their arguments and touch no TradeManager field.
     */
    companion object {
        /**
         * Reads the mapper from the lazy, building it on the first call, and applies it to the
         * item.
         */
        private fun applyUpdateFunction(
            updateFunctionDelegate: Lazy<(Item) -> Item>,
            item: Item
        ) = updateFunctionDelegate.unwrapUpdateFunction().invoke(item)

        private fun Lazy<(Item) -> Item>.unwrapUpdateFunction() = value

        /**
         * Returns the item itself. Only the else branch of itemMapper uses it.
         */
        private fun Item.passThroughItem() = this

        /**
         * The caller must pass an OfferLockChangedAlvaRio; any other type throws
         * ClassCastException.
         */
        private fun Item.applyLockState(alvaRio: ConfigBase) = copy(
            isPelveVex = (alvaRio as OfferLockChangedAlvaRio).isLocked
        )

        /**
         * Gives a user offer list entry isPelveVex false and offerError MARKET_OFFER_SOLD.
         */
        private fun Item.markOfferSold() = copy(
            isPelveVex = false,
            errors = ItemError(offerError = MarketOfferEvent.MARKET_OFFER_SOLD)
        )

        /**
         * Clears isPelveVex and sets offerError to the removal reason converted by toRtEventType.
         */
        private fun Item.applyChangedReason(alvaRio: ConfigBase): Item {
            // The caller must pass an OfferRemovedAlvaRio; any other type throws
            // ClassCastException.
            val message = alvaRio as OfferRemovedAlvaRio
            TelemetryController.getInstance().getLogger()
                .d("Changed selected market item: itemId = $itemId, reason = ${message.reason.name}")

            return copy(
                isPelveVex = false,
                errors = ItemError(offerError = message.reason.toRtEventType()),
            )
        }

        /**
         * Non-null only for InstantPriceChangedMessage, as a one-entry map of priceCurrencyType to
         * instantPriceAmount; transferExchangePriceMap below does the same with
         * exchangePriceAmount.
         */
        private val ConfigBase.transferPriceMap: Map<CurrencyType, Long>?
            get() = if (this is InstantPriceChangedMessage) mapOf(
                priceCurrencyType to instantPriceAmount
            ) else null

        private fun Lazy<Map<CurrencyType, Long>?>.unwrapPriceMap() = value

        private val ConfigBase.transferExchangePriceMap: Map<CurrencyType, Long>?
            get() = if (this is InstantPriceChangedMessage) mapOf(
                priceCurrencyType to exchangePriceAmount
            ) else null

        private fun Lazy<Map<CurrencyType, Long>?>.unwrapExchangePriceMap() = value

        /**
         * These accessors only rename fields: getTransferFromState and getTransferOfState both
         * return transfer, and getTransferId and getTransferItemId both return id.
         */
        private val TransferData.getTransferFromState: Transfer
            get() = transfer

        private val Transfer.isProcessingTransfer: Boolean
            get() = status == TransferStatus.PROCESSING

        private val Transfer.getTransferId: String
            get() = id

        private val TransferData.getTransferOfState: Transfer
            get() = transfer

        /**
         * Moves an item to its new id from assetMap, keeping the old id when the map has none, and
         * sets isInMarket true.
         */
        private fun Item.applyTransferPrice(transfer: Transfer): Item {
            val newId = transfer.assetMap[itemId]
            return copy(itemId = newId ?: itemId, isInMarket = true)
        }

        private val Transfer.isInvalidTradeUrl: Boolean
            get() = transferError == TradeErrorCode.INVALID_TRADE_URL

        private val Transfer.getTransferItemId: String
            get() = id

        private val Item.getItemName
            get() = gameId

        /**
         * Only these two error types lead updateUserItemPrices to apply new prices.
         */
        private fun AssetPriceUpdate.hasPriceUpdate() = error is
                AssetPriceUpdate2.InstantPriceChanged || error is AssetPriceUpdate2.InstantPriceNotAvailable

        /**
         * When priceData is null, both maps are null, and updateData then clears both prices of
         * the item.
         */
        private fun AssetPriceUpdate.toPriceUpdatePair() = assetId to (priceData?.instantPrice to
                priceData?.exchangePrice)

        /**
         * Returns the item unchanged when its id is not a key; otherwise both price maps are
         * replaced, nulls included.
         */
        private fun Map<String, Pair<Map<CurrencyType, Long>?, Map<CurrencyType, Long>?>>.updateData(
            oldItem: Item
        ): Item {
            val mapPrice = this[oldItem.itemId]
            if (mapPrice == null) return oldItem

            val (instantPriceMap, exchangePriceMap) = mapPrice
            val instantPrice = oldItem.copy(
                instantPrice = instantPriceMap,
                exchangePrice = exchangePriceMap
            )
            TelemetryController.getInstance().getLogger().d(
                "selectionItemId = ${oldItem.itemId}, oldItemInstantPrice = ${oldItem.instantPrice}" +
                    ", newItemInstantPrice = ${instantPrice.instantPrice}" +
                    ", oldItemExchangePrice = ${oldItem.exchangePrice}" +
                    ", newItemExchangePrice = ${instantPrice.exchangePrice}"
            )
            return instantPrice
        }
    

        /**
         * Delay before the USER_TARGET reloads in selectItems.
         */
        val REWARD_DELAY_MS = 2000L
    

        /**
         * Message of the require in loadDeposit.
         */
        private const val ILEGAL_EMPTY_ARRAY = "There are no targets to deactivate"
    
    }
}
