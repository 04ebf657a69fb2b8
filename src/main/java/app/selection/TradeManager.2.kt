package app.selection

import app.galvato.AlvaRioManager
import app.coroutines.CoroutineDispatchers
import app.filter.FilterManager
import app.logging.TelemetryBootstrap
import app.market.model.AccountUpdatedAlvaRio
import app.market.model.BalanceUpdatedAlvaRio
import app.market.model.HistoryUpdatedMessage
import app.market.model.InstantPriceChangedMessage
import app.market.model.InstantPriceUnavailableMessage
import app.market.model.ItemError
import app.market.model.MarketOfferEvent
import app.market.model.MoneyAlvaRio
import app.market.model.OfferLockChangedAlvaRio
import app.market.model.OfferRemovedAlvaRio
import app.market.model.PackOpenRtEvent
import app.market.model.ParcelableAction
import app.market.model.AlvaRio
import app.market.model.TransferStatusChangedAlvaRio
import app.repository.CartSelectionRepository
import app.repository.MarketService
import app.scope.AppCoroutineScope
import app.transactions.P2pTransactionsSubChannel
import app.review.ReviewManager
import app.user.UserRepository
import app.util.createLazy
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import feature.toggles.FeatureToggleManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import trade.sync.ConfigStore
import app.remote.RemoteConfig
import java.util.concurrent.ConcurrentHashMap

class TradeManager(
    private val applicationScope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val marketplaceAlvaRioManager: AlvaRioManager,
    private val craftAlvaRioManager: AlvaRioManager,
    private val userManager: UserRepository,
    private val repository: MarketService,
    private val p2pTransactionsSubChannel: P2pTransactionsSubChannel,
    private val contentUpdateDispatcher: FlowProvider,
    private val reviewManager: ReviewManager,
    private val itemDepositManager: ConfigStore,
    private val remoteConfig: RemoteConfig,
    cartSelectionRepository: CartSelectionRepository,
    filterManager: FilterManager,
    featureToggleManager: FeatureToggleManager,
) : UserItemsRepository {
    private var job: Job? = null

    /**
     * There is one single-item holder per kind of selection. The string only labels the holder.
     */
    private val selectedItemHolder: SelectedItemStore = SelectedItemStore(applicationScope, dispatchers, "market item")
    private val exchangeState: SelectedItemStore = SelectedItemStore(applicationScope, dispatchers, "user item")
    private val favoritesStore: SelectedItemStore = SelectedItemStore(applicationScope, dispatchers, "user offer")
    private val activateInProgress: SelectedItemStore = SelectedItemStore(applicationScope, dispatchers, "user target")
    /**
     * Market items are shared across five filter holders and use only REGULAR price calculation.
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
     * User items take both REGULAR and EXCHANGE price calculation.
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
     * Offers and targets are built with no price calculation.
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

    private val state: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())


    private val withdrawTransferMap: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()
    private var withdrawTransferSet by ActiveTransfersObserver(emptySet(), this)

    private val steamConfig by createLazy { fetchSteamConfig(this) }

    init {
        // Each source is collected in its own coroutine on the application scope. A slow handler
        // in one does not block the others, and all run for the scope's lifetime.
        applicationScope.launch(dispatchers.background()) {
            // Only these four message types reach handleAlvaRio from this manager. The remaining
            // when branches change nothing in the selections.
            marketplaceAlvaRioManager.observe(
                OfferLockChangedAlvaRio::class,
                OfferRemovedAlvaRio::class,
                InstantPriceChangedMessage::class,
                InstantPriceUnavailableMessage::class,
            ).collect { alvaRio -> handleAlvaRio(alvaRio) }
        }
        applicationScope.launch(dispatchers.background()) {
            craftAlvaRioManager.observe(PackOpenRtEvent::class)
                .collect(PackOpenEventCollector(this@TradeManager))
        }
        applicationScope.launch(dispatchers.background()) {
            userManager.userChanges().collect(UserChangeCollector(this@TradeManager))
        }
        applicationScope.launch(dispatchers.background()) {
            p2pTransactionsSubChannel.updates().collect(PelroTixCollector(this@TradeManager))
        }
    }


    private fun applyErrorToItem(errorMap: Map<String, MarketOfferEvent>, item: Item): Item {
        // Items missing from errorMap get a null offerError, which clears any earlier offer error.
        // isPelveVex is always reset to false.
        return item.copy(isPelveVex = false, errors = ItemError(offerError = (errorMap)[item.itemId]))
    }

    // Applies real-time offer and price updates to the items held in the selections.
    // Offer updates caused by the current user's own actions are ignored.
    private suspend fun handleAlvaRio(alvaRio: AlvaRio) {
        when (alvaRio) {
            is OfferRemovedAlvaRio, is OfferLockChangedAlvaRio -> {
                // A failed profile fetch yields null instead of throwing. The message then counts
                // as another user's, unless its userId is also null, so the update is still
                // applied.
                val currentUserId = runCatching { userManager.fetchProfile() }.getOrNull()

                val messageUserId = when (alvaRio) {
                    is OfferLockChangedAlvaRio -> alvaRio.userId
                    is OfferRemovedAlvaRio -> alvaRio.userId
                    else -> ""
                }

                // Lazy, so the id is read only when the message passes the user check below.
                val itemId by lazy {
                    when (alvaRio) {
                        is OfferLockChangedAlvaRio -> alvaRio.itemId
                        is OfferRemovedAlvaRio -> alvaRio.itemId
                        else -> ""
                    }
                }

                // The mapper is built on first use, once per message, and then shared by the
                // single selected item and the market list.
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
                            applyChangedReason(alvaRio, item)
                        }
                        else -> { item: Item ->
                            passThroughItem(item)
                        }
                    }
                }
                // Messages caused by the current user are ignored. This leaves their own
                // in-progress deals and offers untouched by echoes of their actions.
                if (messageUserId != currentUserId) {
                    val selectedMarketItem = selectedItemHolder.getSelectedItem()
                    // The single selected market item is replaced only when its id matches. Any
                    // other selection stays as it is.
                    if (selectedMarketItem != null && selectedMarketItem.itemId == itemId) {
                        selectedItemHolder.setSelectedItem(unwrapUpdateFunction(itemMapper).invoke(selectedMarketItem)) // market item
                    }

                    selectedMarketItems.updateItems(listOf(itemId)) { selectedItem ->
                        applyUpdateFunction(itemMapper, selectedItem)
                    }
                    when (alvaRio) {
                        is OfferLockChangedAlvaRio -> { // market item lock changed
                            val selected = favoritesStore.getSelectedItem()

                            // Both itemId and offerId must match. A lock change for another offer
                            // on the same item leaves the selected user offer alone.
                            if (
                                selected != null &&
                                selected.itemId == alvaRio.itemId &&
                                selected.offerInfo.offerId == alvaRio.offerId
                            ) {
                                favoritesStore.setSelectedItem(selected.copy(isPelveVex = alvaRio.isLocked)) // user offer

                                TelemetryBootstrap.instance.getLogger().log(
                                    "Changed locked state of selected user offer: " +
                                            "itemId = ${selected.itemId}, " +
                                            "isLocked = ${alvaRio.isLocked}",
                                )
                            }

                            favoriteSelection.updateItems(listOf(itemId)) { selectedUserItem ->
                                applyLockState(alvaRio, selectedUserItem)
                            }
                        }

                        is OfferRemovedAlvaRio -> { // market item reason changed
                            // Only a SOLD removal marks user offers. Other removal reasons change
                            // the market item but not the user's offers.
                            if (alvaRio.reason == OfferRemovedAlvaRio.OfferRemoveReason.SOLD) {
                                val selected = favoritesStore.getSelectedItem()

                                if (
                                    selected != null &&
                                    selected.itemId == alvaRio.itemId &&
                                    selected.offerInfo.offerId == alvaRio.offerId
                                ) {
                                    // A sold offer can no longer be in a deal, so the in-progress
                                    // flag is cleared along with setting the sold error.
                                    favoritesStore.setSelectedItem(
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

                                favoriteSelection.updateItems(listOf(itemId)) { selectedUserItem ->
                                    markOfferSold(selectedUserItem)
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }

            is InstantPriceChangedMessage, is InstantPriceUnavailableMessage -> {
                // A null id from the unavailable message becomes an empty string, so the map key
                // below is never null.
                val changedPriceItemId = if (alvaRio is InstantPriceChangedMessage) {
                    alvaRio.itemId
                } else {
                    (alvaRio as? InstantPriceUnavailableMessage)?.itemId.orEmpty()
                }
                // Both price maps are lazy and are computed only if the unwrap calls read them.
                val changedMapLazy = lazy { transferPriceMap(alvaRio) }
                val changedExchangePriceMapLazy = lazy { transferExchangePriceMap(alvaRio) }
                // A single-entry map is keyed by the changed item, holding the regular and
                // exchange prices as a pair.
                val priceMap = mapOf(
                    changedPriceItemId to Pair(
                        unwrapPriceMap(changedMapLazy),
                        unwrapExchangePriceMap(changedExchangePriceMapLazy),
                    )
                )
                updatePriceMaps(priceMap)
            }

            // These messages don't affect the selections.
            is AccountUpdatedAlvaRio, is BalanceUpdatedAlvaRio, is HistoryUpdatedMessage, is ParcelableAction -> {
            }
            is MoneyAlvaRio -> {

            }
            is TransferStatusChangedAlvaRio -> {
            }
        }
    }
}
