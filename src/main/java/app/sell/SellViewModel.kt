/*
 * Runs one sell flow: it chooses the sell screen type, takes the user's confirmed items through an
 * optional deposit trade, a Steam settings check, an instant sale and a listing of whatever is not
 * sold instantly, and sends a route event for each resulting status. Confirmation stores per-item
 * fee, game-id and price-changed maps keyed by item id. Transfer callbacks rename those keys when
 * deposited assets get new ids, and instant and listing results either finish the flow or show a
 * failure or price-change screen. Remote work goes through ListingController with AsyncHandler
 * callbacks on viewModelScope, and each in-progress flag is set before its call and cleared in
 * onCompletion. saveState and restoreState keep the maps as parallel arrays and resume an instant
 * sale or listing that was running.
 */
package app.sell

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import analytics.event.AnalyticsPropertyKey
import analytics.event.AnalyticsProvider
import analytics.event.GamerType
import facebook.FacebookEvents
import analytics3.AnalyticsEvents
import analytics3.TradeMode
import app.analytics2.EventRouter
import sell.tabs.SellType
import config.RemoteConfig
import app.config.isSellTypeSelectionDisabled
import app.deposit.DepositListener
import app.deposit.SellSource
import trade.progress.TradeProgressNavigator
import app.filter.label.TextState
import app.filter4.FilterState
import app.logging.TelemetryController
import app.market.model.InstantSaleResult2
import app.market.model.OffersActionResult
import app.market.model.TradeErrorCode
import app.market.model.TradePlatform
import app.market.model.TransferStatus
import app.market.model.User2
import app.mvi2.BaseViewModel
import app.payment2.ListingController
import app.sellflow.ActionQueue
import app.result.BalanceResultView
import ui.wrapInParentheses
import itemlist.toAnalyticsParams
import app.sellitems.SellItemsListener
import trade.timer.TradeTimerNavigator
import tradeurl.RestrictionState
import app.ui.textstyle.merge
import app.util.orZero
import app.util.readParcelableList
import app.util.toPx
import app.util.unboxOrZero
import app.resources3.ColorResources
import com.garvetor.dmarketmobile.R
import app.market.model.AssetPriceUpdate2
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.fragment.sell.SellScreenType
import com.garvetor.dmarketmobile.presentation.fragment.sell.SellStatus
import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams
import com.garvetor.dmarketmobile.presentation.util.item.ItemFee
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import app.coroutines.AsyncHandler
import app.resources3.FontResources
import kotlinx.coroutines.launch
import sell.SellTypePickerContract

/**
 * Implements several callback interfaces so the child screens of the flow (item selection,
 * deposit, trade progress, timer, type picker) report back to one object, and SellEventSource lets
 * other components subscribe to the routes sent by dispatchEvent.
 */
class SellViewModel(
    initialSellScreenType: SellScreenType,
    private val itemSelectionType: ItemSelectionType,
    private val sellInteractor: ListingController,
    private val analytics: EventRouter,
    private val remoteConfig: RemoteConfig,
    private val sellAnalyticsDataHolder: FilterState
) : BaseViewModel<SellViewState, SellNavigation>(), BalanceResultView, SellItemsListener, DepositListener, RestrictionState,
    TradeProgressNavigator, TradeTimerNavigator, SellTypePickerContract, SellEventSource {

    /**
     * Passed as isSingle to every ListingController call, and in finishSellFlow it decides whether
     * the list is refreshed or reset.
     */
    private val isSingleItem = itemSelectionType == ItemSelectionType.SINGLE
    /**
     * While set, the title is always the plain sell_title and cannot be clicked, so the sell type
     * cannot be changed from the title.
     */
    private val isRemoteFlagSet = remoteConfig.isSellTypeSelectionDisabled()

    /**
     * Holds deferred actions that onFragmentResult runs only after the settings screen reports
     * success.
     */
    private val actionQueue = ActionQueue()
    /**
     * Grows by one for each rerun queued in checkSteamSettings. A queued rerun compares its
     * captured value with this field, so only the newest one calls updateItems again.
     */
    private var latestSteamRerunToken = 0

    /**
     * Set by the observeErrors callback and read only for its steamApiKey and steamTradeUrl; while
     * null, both settings count as missing.
     */
    private var user: User2? = null
    /**
     * Set together by setDepositData. hasSteamItem and hasP2pItem both true turn on the settings
     * check, and hasP2pItem with hasDmItem selects the success status in handleOffersResult.
     */
    private var hasSteamItem = false
    private var hasP2pItem = false
    private var hasDmItem = false

    /**
     * The four maps share item ids as keys and stay null until the first confirmation or a
     * restore. handleAssetUpdate renames a key in all four at once, so their key sets stay
     * aligned.
     */
    private var itemsById: Map<String, Item>? = null
    private var feesById: Map<String, ItemFee>? = null
    private var gameIdsById: Map<String, String>? = null
    private var priceChangedById: Map<String, Boolean>? = null

    /**
     * The balance shown and the instant prices sent for sale are read only for this currency.
     */
    private val currency = CurrencyType.USD
    private var sellScreenType = initialSellScreenType
    /**
     * A non-empty list makes updateItems start a deposit trade instead of selling. It is emptied
     * before the selection screen is reopened, so a later confirmation sells directly.
     */
    private var depositItemIds = emptyList<String>()
    private var isDepositInProgress = false
    /**
     * Set before the request and cleared in its onCompletion. Saved by saveState so that
     * restoreState can restart an instant sale that was interrupted.
     */
    private var isInstantSellInProgress = false
    private var isSellInProgress = false

    init {
        // createTextState(null) gives the template title with a drop-down arrow unless the remote
        // flag is set or the type is MANAGE.
        state.value = SellViewState(
                isBackButtonVisible = true,
                titleTextViewState = createTextState(null),
                isTitleClickable = !isRemoteFlagSet,
                balance = ""
            )

        // Balance updates without a USD entry, or arriving before a view state exists, are
        // ignored. Otherwise only the balance field of the current state is replaced.
        sellInteractor.observeResults(viewModelScope) { userBalance ->
            val currentBalance = userBalance.balanceMap[currency]
            if (currentBalance != null) {
                val viewState = state.value
                if (viewState != null) {
                    val newViewState = viewState.copy(balance = currency.formatValueWithSign(currentBalance))
                    state.value = newViewState
                }
            }
        }
        // The callback supplies the User2 value that checkSteamSettings later reads.
        sellInteractor.observeErrors(viewModelScope) {
            user = it
        }

        // Start analytics are skipped for MANAGE. The first callback gives the item list and the
        // nested one gives FilterData, and both are cast to those types before trackSellFlowStart
        // runs.
        if (initialSellScreenType != SellScreenType.MANAGE) {
            sellInteractor.toggleSelectAll(
                isSingle = isSingleItem,
                scope = viewModelScope,
                handler = AsyncHandler.create { itemsList ->
                    sellInteractor.loadNextPage(viewModelScope, AsyncHandler.create {
                        trackSellFlowStart(initialSellScreenType, itemsList as List<Item>, it as ListingController.FilterData)
                    })
                })
        }
    }

    /**
     * Both retry paths start a new deposit trade with the depositItemIds already stored by
     * setDepositData.
     */
    override fun onSellDepositRetryClick() {
        createDepositTrade()
    }

    override fun onSellDepositRetryValidationClick() {
        createDepositTrade()
    }

    override fun onCloseEvent() {
        viewEvents.send(SellCloseRoute)
    }

    override fun openPhysicalCardGuideArticleViewer() {
        viewEvents.send(SellListRoute("offers"))
    }

    override fun onOpenMarketplaceEvent(buyOfferId: Long?) {
        throw IllegalStateException("Not supported")
    }

    override fun openGuideArticleViewer() {
        viewEvents.send(SellListRoute("my_items"))
    }

    /**
     * Listeners are kept in an ArrayList, so a listener added twice receives each route twice, and
     * removeListener removes only one of the two entries.
     */
    override fun addListener(listener: SellEventSource.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: SellEventSource.Listener) {
        listeners.remove(listener)
    }

    override fun selectSellScreenType(newSellScreenType: SellScreenType) {
        changeSellScreenType(newSellScreenType)
    }

    /**
     * Maps the picker's choice onto the matching screen type. MANAGE is never produced here, which
     * keeps changeSellScreenType from throwing.
     */
    override fun onBatchSellItemSelected(batchSellScreenItem: SellType) {
        val newSellScreenType = when (batchSellScreenItem) {
            SellType.P2P_SELL -> SellScreenType.CREATE_P2P
            SellType.DM_SELL -> SellScreenType.CREATE_DM
            SellType.INSTANT_SELL -> SellScreenType.INSTANT
        }
        changeSellScreenType(newSellScreenType)
    }

    override fun onFilterClicked() {
        viewEvents.send(OpenFilterEvent)
    }

    /**
     * If any stored fee is still marked instant, the instant sale is restarted for those ids only.
     * Otherwise the deposit list is cleared and the selection screen for the current type is
     * reopened.
     */
    override fun appUpdate() {
        val currentInstantSellIds = feesById?.filterValues(ItemFee::isInstant)?.keys?.toList()
        if (!currentInstantSellIds.isNullOrEmpty()) {
            sellItems(itemsById, currentInstantSellIds)
        } else {
            if (depositItemIds.isNotEmpty()) {
                depositItemIds = emptyList()
            }
            openSellScreen()
        }
    }

    /**
     * Does nothing before a confirmation has stored fees. With an instant fee present only the
     * instant part is retried; otherwise the whole map goes to putItemsOnSale, which itself keeps
     * only the non-instant fees.
     */
    override fun onSellInstantRetryClick() {
        val currentFeesById = feesById
        if (currentFeesById != null) {
            if (currentFeesById.isNotEmpty() && currentFeesById.values.any(ItemFee::isInstant)) {
                sellItems(itemsById, currentFeesById.filterValues(ItemFee::isInstant).keys.toList())
            } else {
                putItemsOnSale(currentFeesById)
            }
        }
    }

    /**
     * The URL route is sent only when the controller has a non-null query. The selection screen is
     * reopened in either case.
     */
    override fun onTradeUrlReady() {
        sellInteractor.query?.let {
            viewEvents.send(UrlRoute(it))
        }
        if (depositItemIds.isNotEmpty()) {
            depositItemIds = emptyList()
        }
        openSellScreen()
    }

    override fun openFilter() {
        if (depositItemIds.isNotEmpty()) {
            depositItemIds = emptyList()
        }
        openSellScreen()
    }

    override fun onInfoClicked() {
        viewEvents.send(SellInfoRoute)
    }

    /**
     * Sends the current type, which may differ from the initial one after changeSellScreenType.
     */
    fun openSellFragment() {
        viewEvents.send(SellScreenTypeRoute(sellScreenType))
    }

    /**
     * A user confirmation always takes the full path: the item list is reloaded, then the settings
     * check, deposit, instant sale or listing follow.
     */
    override fun onSellItemsConfirmed(
        itemFeeMap: Map<String, ItemFee>,
        itemGameIdMap: Map<String, String>,
        itemPriceChangedMap: Map<String, Boolean>
    ) {
        updateItems(itemFeeMap, itemGameIdMap, itemPriceChangedMap, skipSteamCheck = false)
    }

    /**
     * Only stores the values. They take effect when the next confirmation reaches updateItems and
     * checkSteamSettings.
     */
    override fun setDepositData(
        hasSteamItem: Boolean,
        hasP2pItem: Boolean,
        hasDmItem: Boolean,
        depositItemsIdList: List<String>
    ) {
        this.hasSteamItem = hasSteamItem
        this.hasP2pItem = hasP2pItem
        this.hasDmItem = hasDmItem
        depositItemIds = depositItemsIdList
    }

    override fun onSellSuccess() {
        finishSellFlow()
    }

    fun closeSellFlow() {
        finishSellFlow()
    }

    override fun onTransferFailed() {
        finishSellFlow()
    }

    /**
     * Only a result from the settings screen with the success flag true runs the queued reruns.
     * Any other result leaves them queued.
     */
    fun onFragmentResult(requestKey: Int, result: Bundle) {
        if (requestKey == R.id.ralvaViaFragment) {
            if (result.getBoolean("is_steam_settings_setup_successful")) {
                actionQueue.executeAll()
            }
        }
    }

    /**
     * The back button is shown only on the selection, manage and trade-URL screens. The title is
     * rebuilt for the new status, so the arrow template appears only for ITEMS_CREATE or a null
     * status.
     */
    fun onScreenChanged(nextScreen: SellStatus) {
        val currentViewState = state.value
        if (currentViewState != null) {
            state.value = currentViewState.copy(
                    isBackButtonVisible = when (nextScreen) {
                        SellStatus.ITEMS_CREATE,
                        SellStatus.ITEMS_MANAGE,
                        SellStatus.DEPOSIT_TRADE_URL -> true
                        else -> false
                    },
                    titleTextViewState = createTextState(nextScreen),
                    isTitleClickable = !isRemoteFlagSet
                )
        }
    }

    /**
     * On the same three screens, system back ends the flow. On every other screen the press is
     * only logged as a warning, so the user stays on the processing or result screen.
     */
    fun onSystemBackPressed(currentScreen: SellStatus) {
        when (currentScreen) {
            SellStatus.ITEMS_CREATE,
            SellStatus.ITEMS_MANAGE,
            SellStatus.DEPOSIT_TRADE_URL -> {
                finishSellFlow()
            }
            else -> {
                TelemetryController.warn("System back handling is disabled for screen: ${currentScreen.name}")
            }
        }
    }

    /**
     * Each map is stored as two arrays taken from the same map's keys and values, so index i of
     * the keys matches index i of the values. A null map stores null for both arrays.
     */
    override fun saveState(): Parcelable = bundleOf(
        "has_p2p_item" to hasP2pItem,
        "has_dm_item" to hasDmItem,
        "has_steam_item" to hasSteamItem,
        "is_performing_instant_sell" to isInstantSellInProgress,
        "is_performing_sell" to isSellInProgress,
        "item_sell_fee_map_keys" to feesById?.keys?.toTypedArray(),
        "item_sell_fee_map_values" to feesById?.values?.toTypedArray(),
        "item_sell_game_id_map_keys" to gameIdsById?.keys?.toTypedArray(),
        "item_sell_game_id_map_values" to gameIdsById?.values?.toTypedArray(),
        "item_sell_price_changed_map_keys" to priceChangedById?.keys?.toTypedArray(),
        "item_sell_price_changed_map_values" to priceChangedById?.values?.toBooleanArray(),
        "user_items" to itemsById?.values?.toTypedArray()
    )

    /**
     * With no saved state this is a fresh start, so the selection screen opens. Each map is
     * rebuilt only when both of its arrays are present and equal in length; otherwise it stays
     * null.
     */
    override fun restoreState(savedState: Parcelable?) {
        if (savedState == null) {
            openSellScreen()
        } else {
            if (savedState is Bundle) {
                hasP2pItem = savedState.getBoolean("has_p2p_item")
                hasDmItem = savedState.getBoolean("has_dm_item")
                hasSteamItem = savedState.getBoolean("has_steam_item")
                // Items are keyed again by itemId, so two saved items with the same id collapse to
                // the last one.
                itemsById = savedState.readParcelableList<Item>("user_items")?.associateBy(Item::itemId)
                val itemGameIdKeys = savedState.getStringArray("item_sell_game_id_map_keys")
                val itemGameIdValues = savedState.getStringArray("item_sell_game_id_map_values")
                if (itemGameIdKeys != null && itemGameIdValues != null && itemGameIdKeys.size == itemGameIdValues.size) {
                    gameIdsById = mutableMapOf<String, String>().apply {
                        itemGameIdKeys.forEachIndexed { index, key ->
                            put(key, itemGameIdValues.getOrNull(index) ?: return@forEachIndexed)
                        }
                    }
                }
                val priceChangedKeys = savedState.getStringArray("item_sell_price_changed_map_keys")
                val priceChangedValues = savedState.getBooleanArray("item_sell_price_changed_map_values")
                if (priceChangedKeys != null && priceChangedValues != null && priceChangedKeys.size == priceChangedValues.size) {
                    priceChangedById = mutableMapOf<String, Boolean>().apply {
                        priceChangedKeys.forEachIndexed { index, key ->
                            put(key, priceChangedValues.getOrNull(index) ?: return@forEachIndexed)
                        }
                    }
                }
                val feeMapKeys = savedState.getStringArray("item_sell_fee_map_keys")
                val itemFees = savedState.readParcelableList<ItemFee>("item_sell_fee_map_values")
                if (feeMapKeys != null && itemFees != null && feeMapKeys.size == itemFees.size) {
                    feesById = mutableMapOf<String, ItemFee>().apply {
                        feeMapKeys.forEachIndexed { index, key ->
                            put(key, itemFees.getOrNull(index) ?: return@forEachIndexed)
                        }
                    }
                    // The progress flags are read only inside the fee branch, so without a valid
                    // fee map neither sale resumes and both flags stay false.
                    isInstantSellInProgress = savedState.getBoolean("is_performing_instant_sell", false)
                    isSellInProgress = savedState.getBoolean("is_performing_sell", false)
                }
            }
            // Both sales can restart if both flags were saved as true. Example: fees {a: instant,
            // b: not instant} with both flags true sells a instantly and also lists b.
            if (isInstantSellInProgress) {
                feesById?.let { itemFees ->
                    val instantSellFees = itemFees.filterValues(ItemFee::isInstant).keys.toList()
                    sellItems(itemsById, instantSellFees)
                }
            }
            if (isSellInProgress) {
                feesById?.let { itemFees ->
                    putItemsOnSale(itemFees)
                }
            }
        }
    }

    /**
     * Both transfer-success callbacks go to the same handler, and so do both failure callbacks
     * below.
     */
    override fun onTransferSucceeded(
        transferStatus: TransferStatus,
        assetMap: Map<String, String>
    ) {
        handleAssetUpdate(transferStatus, assetMap)
    }

    override fun openTransferAssets(
        transferStatus: TransferStatus,
        assetMap: Map<String, String>
    ) {
        handleAssetUpdate(transferStatus, assetMap)
    }

    override fun onTransferFailed(
        transferStatus: TransferStatus,
        transferError: TradeErrorCode
    ) {
        handleTransferError(transferStatus, transferError)
    }

    override fun openTransferError(
        transferStatus: TransferStatus,
        transferError: TradeErrorCode
    ) {
        handleTransferError(transferStatus, transferError)
    }

    /**
     * Listeners are called synchronously, in the order they were added.
     */
    fun dispatchEvent(event: SellRoute) {
        for (listener in listeners) {
            listener.onEvent(event)
        }
    }

    /**
     * Picking the current type again does nothing. The title returns to its null-status form, and
     * MANAGE throws, so callers must pass only the three create types.
     */
    private fun changeSellScreenType(newSellScreenType: SellScreenType) {
        if (sellScreenType == newSellScreenType) return
        sellScreenType = newSellScreenType
        val currentViewState = state.value
        if (currentViewState != null) {
            state.value = currentViewState.copy(
                    titleTextViewState = createTextState(null)
                )
        }
        dispatchEvent(
            SellItemsScreenRoute(
                sellItemsScreenType = when (newSellScreenType) {
                    SellScreenType.INSTANT -> SellSource.INSTANT_SELL
                    SellScreenType.CREATE_P2P -> SellSource.P2P_SELL
                    SellScreenType.CREATE_DM -> SellSource.DM_SELL
                    SellScreenType.MANAGE -> throw IllegalStateException("Sell type change is unsupported in the offer edit mode")
                }
            )
        )
    }

    /**
     * An empty confirmation only returns to the list. The maps are stored before any check, so
     * retries, saves and asset renames see them even if the settings screen interrupts the flow.
     */
    private fun updateItems(
        itemMap: Map<String, ItemFee>,
        itemGameIdMap: Map<String, String>,
        priceChangedById: Map<String, Boolean>,
        skipSteamCheck: Boolean
    ) {
        if (itemMap.isEmpty()) {
            viewEvents.send(SellListRoute(null))
            return
        }
        feesById = itemMap
        gameIdsById = itemGameIdMap
        // The parameter has the same name as the field, so this is needed to assign the field.
        this.priceChangedById = priceChangedById
        // Order of decisions: settings check first, then the deposit if deposit ids exist, then an
        // instant sale if any fee is instant, otherwise a listing of the whole map.
        val checkSteamSettingsAndPutItems = Runnable {
            if (checkSteamSettings(itemMap, itemGameIdMap, priceChangedById)) {
                if (depositItemIds.isNotEmpty()) {
                    createDepositTrade()
                } else {
                    val instantSellItemFeeMap = itemMap.filterValues(ItemFee::isInstant)
                    if (instantSellItemFeeMap.isNotEmpty()) {
                        sellItems(itemsById, instantSellItemFeeMap.keys.toList())
                    } else {
                        putItemsOnSale(itemMap)
                    }
                }
            }
        }
        // skipSteamCheck true skips only the item reload below. checkSteamSettings still runs
        // inside the Runnable, so a rerun checks the updated user again.
        if (!skipSteamCheck) {
            sellInteractor.toggleSelectAll(
                isSingle = isSingleItem,
                scope = viewModelScope,
                handler = AsyncHandler.create { itemsList ->
                    itemsById = (itemsList as List<Item>).associateBy(Item::itemId)
                    checkSteamSettingsAndPutItems.run()
                })
        } else {
            checkSteamSettingsAndPutItems.run()
        }
    }

    /**
     * Checks the Steam API key and trade URL needed to list Steam items for P2P sale.
     * @return true if the settings are set or not needed,
     * false if the Steam trade settings screen was opened instead
     */
    private fun checkSteamSettings(
        itemMap: Map<String, ItemFee>,
        itemGameIdMap: Map<String, String>,
        priceChangedById: Map<String, Boolean>
    ): Boolean {

        // The check applies only when the confirmation holds both a Steam item and a P2P item.
        if (!hasSteamItem || !hasP2pItem) return true
        val apiKey = user?.steamApiKey
        val tradeUrl = user?.steamTradeUrl
        // A null user or key and an empty string count as missing alike.
        val isSetSteamApiKey = !(apiKey.isNullOrEmpty())
        val isSetSteamTradeUrl = !(tradeUrl.isNullOrEmpty())
        if (!isSetSteamApiKey || !isSetSteamTradeUrl) {
            val isEnterSteamApiKeyEnabled = hasP2pItem && !isSetSteamApiKey
            if (isEnterSteamApiKeyEnabled || !isSetSteamTradeUrl) {
                // The queued rerun fires from onFragmentResult only after the settings screen
                // reports success. Leaving that screen without success leaves it queued, but a
                // later confirmation supersedes it, so only the latest queued rerun acts.
                val rerunToken = ++latestSteamRerunToken
                // The closure captures the maps given to this call, so a rerun sells the items
                // from this confirmation and not whatever the fields hold later.
                actionQueue.enqueue {
                    if (rerunToken == latestSteamRerunToken) {
                        updateItems(
                            itemMap, itemGameIdMap, priceChangedById, skipSteamCheck = true
                        )
                    }
                }
                // The terms checkbox is shown only while the API key is missing, whatever the
                // state of the trade URL.
                val params = RalvaViaScreenParams(
                    R.string.deposit_steam_trade_settings_screen_title,
                    R.string.deposit_steam_trade_settings_description_paragraph_1,
                    null,
                    R.string.deposit_steam_trade_settings_description_paragraph_2,
                    isSteamApiKeyEnterEnabled = isEnterSteamApiKeyEnabled,
                    isSteamTradeUrlEnterEnabled = !isSetSteamTradeUrl,
                    isTouCheckBoxEnabled = user?.steamApiKey.isNullOrEmpty()
                )
                viewEvents.send(RalvaViaRoute(params))
                // False tells updateItems to stop there; the queued rerun continues the flow after
                // the settings screen succeeds.
                return false
            }
        }
        return true
    }

    /**
     * Example: assetMap {"a1" to "b7"} removes item a1 and stores it under b7 with itemId b7 and
     * isInMarket true, and moves a1's fee, game id and price flag to b7. An old id absent from a
     * map adds nothing to it.
     */
    private fun handleAssetUpdate(transferStatus: TransferStatus, assetMap: Map<String, String>) {
        TelemetryController.info(
            "transferStatus = ${transferStatus.name}, assetMap = %s", assetMap
        )
        if (assetMap.isNotEmpty()) {
            val localItemsById = itemsById?.toMutableMap()
            val updatedFeeById = feesById?.toMutableMap()
            val updatedGameIdById = gameIdsById?.toMutableMap()
            val localPriceChangedById = priceChangedById?.toMutableMap()
            assetMap.forEach { (oldId, newId) ->
                localItemsById?.replaceId(oldId, newId) {
                    it.copy(itemId = newId, isInMarket = true)
                }
                updatedFeeById?.replaceId(oldId, newId)
                updatedGameIdById?.replaceId(oldId, newId)
                localPriceChangedById?.replaceId(oldId, newId)
            }
            itemsById = localItemsById
            feesById = updatedFeeById
            gameIdsById = updatedGameIdById
            priceChangedById = localPriceChangedById
        }
        // After the rename the sale continues: instant if any fee is instant, otherwise a listing.
        // A null fee map shows the deposit failure instead.
        val itemMap = feesById
        if (itemMap != null) {
            if (itemMap.isNotEmpty() && itemMap.values.any { it.isInstant }) {
                analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.depositItemsSellNowFlowEvent())
                val instantSellItemFeeMap = itemMap.filter { it.value.isInstant }
                sellItems(itemsById, instantSellItemFeeMap.keys.toList())
            } else {
                analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.depositItemsSellFlowEvent())
                putItemsOnSale(itemMap)
            }
        } else {
            viewEvents.send(SellFragmentRoute(SellStatus.DEPOSIT_FAIL))
        }
    }

    /**
     * The itemsById parameter, not the field, supplies the prices. Ids missing from it are
     * dropped, and items without a USD instant price are sent with a null value.
     */
    private fun sellItems(itemsById: Map<String, Item>?, instantSellFees: List<String>) {
        isInstantSellInProgress = true
        viewEvents.send(SellFragmentRoute(SellStatus.PROCESSING_SELL))

        sellInteractor.saveFilters(
            isSingle = isSingleItem,
            itemInstantPriceMap = itemsById?.filterKeys { instantSellFees.contains(it) }
                ?.mapValues {
                    it.value.instantPrice?.get(currency)
                } ?: emptyMap(),
            scope = viewModelScope,
            handler = AsyncHandler(
                onSuccess = { instantSaleResult ->
                    handleInstantResult(itemsById, instantSaleResult as InstantSaleResult2)
                },
                onError = {
                    handleInstantError(it)
                },
                onCompletion = {
                    isInstantSellInProgress = false
                })
        )
    }

    /**
     * The error code is logged and mapped to a result screen. Several screens receive the status
     * code wrapped in parentheses as their one title parameter, styled with the highlight colour
     * and bold font.
     */
    private fun handleTransferError(
        transferStatus: TransferStatus,
        transferError: TradeErrorCode
    ) {
        TelemetryController.info(
            "transferStatus = ${transferStatus.name}, transferError = ${transferError.name}"
        )
        when (transferError) {
            TradeErrorCode.PRIVATE_INVENTORY -> {
                viewEvents.send(
                    SellFragmentRoute(
                        SellStatus.DEPOSIT_PRIVATE_INVENTORY,
                        bundleOf(
                            "title_parameters" to arrayOf(transferError.statusCode.wrapInParentheses()),
                            "title_parameter_color_ids" to transferErrorColorIds,
                            "title_parameter_font_ids" to transferErrorFontIds
                        )
                    )
                )
            }

            TradeErrorCode.TRADE_OFFER_CANCELED -> {
                viewEvents.send(SellFragmentRoute(SellStatus.DEPOSIT_TIMEOUT))
            }

            TradeErrorCode.TRADE_OFFER_DECLINED -> {
                viewEvents.send(SellFragmentRoute(SellStatus.DEPOSIT_DECLINED))
            }

            TradeErrorCode.TRADE_OFFER_COUNTERED -> {
                viewEvents.send(
                    SellFragmentRoute(
                        SellStatus.DEPOSIT_COUNTER_OFFER,
                        bundleOf(
                            "title_parameters" to arrayOf(transferError.statusCode.wrapInParentheses()),
                            "title_parameter_color_ids" to transferErrorColorIds,
                            "title_parameter_font_ids" to transferErrorFontIds
                        )
                    )
                )
            }

            TradeErrorCode.TRADING_UNAVAILABLE,
            TradeErrorCode.NETWORK_ISSUE,
            TradeErrorCode.ASSET_NOT_AVAILABLE -> {

                viewEvents.send(

                    SellFragmentRoute(
                        SellStatus.DEPOSIT_NETWORK_ISSUE,
                        bundleOf(
                            "title_parameters" to arrayOf(transferError.statusCode.wrapInParentheses()),
                            "title_parameter_color_ids" to transferErrorColorIds,
                            "title_parameter_font_ids" to transferErrorFontIds
                        )
                    )
                )
            }

            // The trade-URL screen gets the raw status code instead of a formatted title
            // parameter.
            TradeErrorCode.INVALID_TRADE_URL -> {
                viewEvents.send(
                    SellFragmentRoute(
                        SellStatus.DEPOSIT_TRADE_URL,
                        bundleOf(
                            "error_code" to transferError.statusCode
                        )
                    )
                )
            }

            else -> {
                // Any error code not listed above shows the generic deposit failure.
                viewEvents.send(SellFragmentRoute(SellStatus.DEPOSIT_FAIL))
            }
        }
    }

    /**
     * Success items go to analytics first. Failed items then update the fee map, and the kind of
     * failure picks the next screen: all sold, prices changed, price unavailable or plain failure.
     */
    private fun handleInstantResult(
        itemsById: Map<String, Item>?,
        instantSaleResult: InstantSaleResult2
    ) {
        TelemetryController.info("Instant sell result: $instantSaleResult")
        trackSellItems(
            transactionId = instantSaleResult.transactionId,
            totalPrice = instantSaleResult.totalInstantPriceAmount,
            totalPriceCurrency = instantSaleResult.totalInstantPriceCurrencyType,
            successItems = instantSaleResult.successItemsList,
            successItemGameIdList = instantSaleResult.successItemGameIdList
        )
        var isFeesUpdated = false
        if (instantSaleResult.failItemData.isNotEmpty()) {
            val oldFeesById = feesById

            if (oldFeesById != null) {
                val newFeesById = oldFeesById.toMutableMap()
                // Failures other than a price change turn that item's fee into a non-instant one.
                // isFeesUpdated is set even when the id has no fee, in which case the map is
                // stored again unchanged.
                instantSaleResult.failItemData.forEach { (itemId, assetPriceUpdate) ->
                    val shouldRemoveFromFees =
                        assetPriceUpdate !is AssetPriceUpdate2.InstantPriceChanged
                    if (shouldRemoveFromFees) {
                        newFeesById[itemId]?.let { oldItemFee ->
                            val newItemFee = oldItemFee.copy(isInstant = false)
                            newFeesById[itemId] = newItemFee
                        }
                        isFeesUpdated = true
                    }
                }
                if (isFeesUpdated) {
                    feesById = newFeesById
                }
            }
        }
        // With no failures, the non-instant fees are listed next; when none remain, the instant
        // success screen is shown.
        if (instantSaleResult.failItemData.isEmpty()) {
            val remainIstantFees = feesById?.filterValues { !it.isInstant }
            if (remainIstantFees != null && remainIstantFees.isNotEmpty()) {
                putItemsOnSale(remainIstantFees)
            } else {
                viewEvents.send(SellFragmentRoute(SellStatus.INSTANT_SUCCESS))
            }
        } else if (instantSaleResult.failItemData.values.any { assetPriceUpdate ->
                assetPriceUpdate is AssetPriceUpdate2.InstantPriceChanged
            }) {
            // Example: three failures, two of them price changes, give title parameters "2", "3"
            // and the formatted total, styled by the three-entry colour and font arrays.
            val priceChangedItemDataById =
                instantSaleResult.failItemData.filterValues { instantSaleResultItem: AssetPriceUpdate2 ->
                    instantSaleResultItem is AssetPriceUpdate2.InstantPriceChanged
                }
            // The lambda parameter shadows the itemsById parameter and is the mutable copy, so
            // only the copy gets the new exchange and instant prices.
            val newItemsById = itemsById?.toMutableMap()?.also { itemsById ->
                priceChangedItemDataById.forEach { (itemId, instantSaleResultItem) ->
                    (instantSaleResultItem as AssetPriceUpdate2.InstantPriceChanged).let { priceChanged ->
                        itemsById[itemId]?.let { item ->
                            itemsById[itemId] = item.copy(
                                exchangePrice = priceChanged.newExchangePrice,
                                instantPrice = priceChanged.newInstantPrice
                            )
                        }
                    }
                }
            }
            this.itemsById = newItemsById
            viewEvents.send(SellFragmentRoute(

                SellStatus.INSTANT_PRICE_CHANGED,
                bundleOf(
                    "title_parameters" to arrayOf(
                        priceChangedItemDataById.size.toString(),
                        instantSaleResult.failItemData.size.toString(),
                        instantSaleResult.totalInstantPriceCurrencyType.formatValueWithSign(
                            instantSaleResult.totalInstantPriceAmount
                        )
                    ),
                    "title_parameter_color_ids" to priceChangedColorIds,
                    "title_parameter_font_ids" to priceChangedFontIds
                )
            ))
        } else if (instantSaleResult.failItemData.values.any { instantSaleResultItem ->
                instantSaleResultItem == AssetPriceUpdate2.InstantPriceNotAvailable
            }) {
            // The single title parameter is the number of failures whose price is not available.
            viewEvents.send(SellFragmentRoute(

                SellStatus.INSTANT_PRICE_NOT_AVAILABLE,
                bundleOf(
                    "title_parameters" to arrayOf(
                        instantSaleResult.failItemData.filterValues { instantSaleResultItem: AssetPriceUpdate2 ->
                            instantSaleResultItem == AssetPriceUpdate2.InstantPriceNotAvailable
                        }.size.toString()
                    )
                )
            ))
        } else {
            viewEvents.send(SellFragmentRoute(SellStatus.INSTANT_FAIL))
        }
    }

    private fun handleInstantError(throwable: Throwable) {
        TelemetryController.error(throwable, "Instant sell has failed")
        viewEvents.send(SellFragmentRoute(SellStatus.FAIL))
    }

    /**
     * Example: fees {a: instant, b: not instant with fee 150} send {b: 150}. Create and instant
     * types use applyFilters and MANAGE uses resetFilters, with the same arguments.
     */
    private fun putItemsOnSale(feesById: Map<String, ItemFee>) {
        isSellInProgress = true
        viewEvents.send(SellFragmentRoute(SellStatus.PROCESSING_PUT))
        val applyFiltersFunction = when (sellScreenType) {
            SellScreenType.CREATE_P2P,
            SellScreenType.CREATE_DM,
            SellScreenType.INSTANT -> sellInteractor::applyFilters

            SellScreenType.MANAGE -> sellInteractor::resetFilters
        }
        applyFiltersFunction(
            isSingleItem,
            feesById.filterValues { !it.isInstant }
                .mapValues { it.value.fee },
            viewModelScope,
            AsyncHandler(
                onSuccess = {
                    handleOffersResult(it as OffersActionResult)
                },
                onError = {
                    handleOffersError(it)
                },
                onCompletion = {
                    isSellInProgress = false
                })
        )
    }

    /**
     * Success status: hybrid when the confirmation had both P2P and DM items, P2P when it had only
     * P2P, otherwise the plain one. The non-P2P variants also depend on whether any fee was
     * instant.
     */
    private fun handleOffersResult(offersActionResult: OffersActionResult) {
        var isInstantListing = false
        TelemetryController.info(
            "Offers action has completed: offersActionResult = $offersActionResult"
        )
        with(offersActionResult) {
            trackSellItems(
                successItems = successItemsList,
                successItemGameIdList = successItemGameIdList
            )
            feesById?.let {
                // Read from the stored fee map, so an instant sale that already ran still counts
                // as an instant listing here.
                isInstantListing = it.isNotEmpty() && it.values.any { it.isInstant }
            }
            if (failItemsList.isEmpty()) {
                if (hasP2pItem && hasDmItem) {
                    viewEvents.send(
                        SellFragmentRoute(
                        if (isInstantListing) {
                            SellStatus.HYBRID_SUCCESS
                        } else {
                            SellStatus.HYBRID_PUT_SUCCESS
                        }
                    ))
                } else if (hasP2pItem && !hasDmItem) {
                    viewEvents.send(SellFragmentRoute(SellStatus.P2P_SUCCESS))
                } else {
                    viewEvents.send(SellFragmentRoute(
                        if (isInstantListing) {
                            SellStatus.SUCCESS
                        } else {
                            SellStatus.PUT_SUCCESS
                        }
                    ))
                }
                // Clearing the fees after success means a later retry or appUpdate finds no
                // instant fees and reopens the selection screen.
                feesById = null
            } else {
                viewEvents.send(SellFragmentRoute(SellStatus.FAIL))
            }
        }
    }

    /**
     * Sends nothing for an empty or null success list or in MANAGE. Otherwise the sold games and
     * the seller type are recorded as user properties before the per-type events.
     */
    private fun trackSellItems(
        transactionId: String? = null,
        totalPrice: Long? = null,
        totalPriceCurrency: CurrencyType? = null,
        successItems: List<Item>? = null,
        successItemGameIdList: List<String>
    ) {
        if (!successItems.isNullOrEmpty()) {
            if (sellScreenType != SellScreenType.MANAGE) {
                val games = hashSetOf<GamerType>()
                successItemGameIdList.forEach { gameId ->
                    GamerType.fromGameId(gameId)?.apply {
                        games.add(this)
                    }
                }
                analytics.setGroupValues(AnalyticsProvider.FIREBASE, AnalyticsPropertyKey.USER_GAME, games)
                analytics.setGroupValue(AnalyticsProvider.FIREBASE, AnalyticsPropertyKey.USER_TYPE, GamerType.SELLER)
                when (sellScreenType) {
                    SellScreenType.INSTANT -> {
                        val instantTransactionId = transactionId.orEmpty()
                        // A missing total counts as zero, and a missing currency gives a value of
                        // zero and an empty currency code.
                        val value = totalPriceCurrency?.formatValueToDouble(totalPrice.orZero()).unboxOrZero()
                        val currency = totalPriceCurrency?.code.orEmpty()
                        analytics.trackEvent(AnalyticsProvider.FIREBASE,
                            AnalyticsEvents.INSTANCE.trackPaymentStart(instantTransactionId, value, currency)
                        )
                        // The purchase event waits for the filter data to arrive, so it may be
                        // sent after the offer-view and Facebook events below.
                        sellInteractor.loadNextPage(viewModelScope, AsyncHandler.create { filterData ->
                            val itemEvents = successItems.map { item ->
                                item.toAnalyticsParams(
                                    query = (filterData as ListingController.FilterData).searchTitle,
                                    listOptions = filterData.listOptions,
                                    prices = item.instantPrice
                                )
                            }
                            analytics.trackEvent(
                                AnalyticsProvider.FIREBASE,
                                AnalyticsEvents.INSTANCE.getItemsPurchaseEvent(
                                    TradeMode.INSTANT_SALE,
                                    transactionId.orEmpty(),
                                    sellAnalyticsDataHolder.unit,
                                    sellAnalyticsDataHolder.amount,
                                    sellAnalyticsDataHolder.name,
                                    itemEvents
                                ))
                        })

                        analytics.trackEvent(
                            AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackOfferView(
                                sellAnalyticsDataHolder.name, sellAnalyticsDataHolder.value,
                                sellAnalyticsDataHolder.amount, sellAnalyticsDataHolder.unit
                            )
                        )
                        analytics.trackEvent(AnalyticsProvider.FACEBOOK, FacebookEvents.instantSale())
                    }

                    SellScreenType.MANAGE -> {
                    }
                    else -> {
                        // One event per sold item: the DM type sends one event kind and P2P sends
                        // the other.
                        successItems.forEach {
                            analytics.trackEvent(
                                AnalyticsProvider.FIREBASE,
                                if (sellScreenType == SellScreenType.CREATE_DM) {
                                    AnalyticsEvents.INSTANCE.trackFavoriteView(it.itemId)
                                } else {
                                    AnalyticsEvents.INSTANCE.trackReferralView(it.itemId)
                                }
                            )
                        }
                        analytics.trackEvent(
                            AnalyticsProvider.FIREBASE,
                            AnalyticsEvents.INSTANCE.trackHistoryFilter(
                                sellAnalyticsDataHolder.name, sellAnalyticsDataHolder.value,
                                sellAnalyticsDataHolder.amount, sellAnalyticsDataHolder.unit
                            )
                        )
                        analytics.trackEvent(AnalyticsProvider.FACEBOOK, FacebookEvents.itemsListed())
                    }
                }
            }
        }
    }

    private fun handleOffersError(throwable: Throwable) {
        TelemetryController.error(throwable, "Offers action has failed")
        viewEvents.send(SellFragmentRoute(SellStatus.FAIL))
    }

    /**
     * The current depositItemIds are sent to the controller. The success value is cast to a pair
     * of platform and transfer id, and the analytics event is skipped in MANAGE.
     */
    private fun createDepositTrade() {
        isDepositInProgress = true
        viewEvents.send(SellFragmentRoute(SellStatus.PROCESSING_DEPOSIT))
        if (sellScreenType != SellScreenType.MANAGE) {
            analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackHelpView(
                sellAnalyticsDataHolder.name,
                sellAnalyticsDataHolder.value
            ))
        }
        sellInteractor.selectItems(
            isSingleItem,
            depositItemIds,
            viewModelScope,
            AsyncHandler(
                onSuccess = {
                    val (gameType, transferId) = it as Pair<TradePlatform, String>
                    handleDepositResult(gameType, transferId)
                },
                onError = {
                    handleDepositError(it)
                },
                onCompletion = {
                    isDepositInProgress = false
                })
        )
    }

    private fun handleDepositResult(
        gameType: TradePlatform,
        transferId: String
    ) {

        TelemetryController.info(
            "gameType = ${gameType.name}, transferId = $transferId"
        )

        // Example: an empty transfer id always means creation failure, whatever the platform. A
        // Steam transfer with an id shows the timer, and any other platform shows progress.
        val status = if (transferId.isEmpty()) {
            SellStatus.DEPOSIT_CREATION_FAIL
        } else if (gameType == TradePlatform.STEAM) {
            SellStatus.DEPOSIT_TIMER
        } else {
            SellStatus.DEPOSIT_PROGRESS
        }
        // Only a Steam deposit outside MANAGE passes a flow name. DM and MANAGE map to "sell flow"
        // and P2P to "f2f sell flow".
        val params = when {
            sellScreenType != SellScreenType.MANAGE && gameType == TradePlatform.STEAM -> {
                val flowName = when (sellScreenType) {
                    SellScreenType.INSTANT -> "instant sell flow"
                    SellScreenType.CREATE_P2P -> "f2f sell flow"
                    else -> "sell flow"
                }
                bundleOf("flow_name" to flowName)
            }

            else -> null
        }
        viewEvents.send(SellFragmentRoute(status, params))
    }

    private fun handleDepositError(throwable: Throwable) {
        TelemetryController.error(throwable, "Cannot create deposit items trade")
        viewEvents.send(SellFragmentRoute(SellStatus.DEPOSIT_CREATION_FAIL))
    }

    /**
     * The selection is kept in MANAGE. In single-item mode the create types refresh and MANAGE
     * resets, and every path ends on the list route.
     */
    private fun finishSellFlow() {
        if (sellScreenType != SellScreenType.MANAGE) {
            sellInteractor.clearSelection()
        }
        if (isSingleItem) {
            when (sellScreenType) {
                SellScreenType.CREATE_P2P,
                SellScreenType.CREATE_DM,
                SellScreenType.INSTANT -> {
                    sellInteractor.refresh()
                }

                SellScreenType.MANAGE -> {
                    sellInteractor.reset()
                }
            }
        }
        viewEvents.send(SellListRoute(null))
    }

    private fun trackSellFlowStart(
        initialSellScreenType: SellScreenType,
        itemsList: List<Item>,
        filterData: ListingController.FilterData
    ) {
        val listName = when (initialSellScreenType) {
            SellScreenType.INSTANT -> {
                "instant sell flow"
            }
            else -> {
                "sell flow"
            }
        }
        val listId = when (initialSellScreenType) {
            SellScreenType.INSTANT -> {
                "instant sell flow"
            }
            SellScreenType.CREATE_P2P -> {
                "f2f sell flow"
            }
            else -> {
                "sell flow"
            }
        }
        // Example: in INSTANT, items with USD instant prices 120 and none sum to 120, which
        // formatValueToDouble converts. The other types sum the regular price instead.
        val revenue = itemsList.map {
            (if (initialSellScreenType == SellScreenType.INSTANT) {
                it.instantPrice
            } else {
                it.price
            })?.get(CurrencyType.USD).orZero()
        }.sum()
        val value = CurrencyType.USD.formatValueToDouble(revenue)
        val currency = CurrencyType.USD.code
        // Item positions in the event start at 1.
        val itemEvents = itemsList.mapIndexed { index, item ->
            item.toAnalyticsParams(
                index = index + 1L,
                query = filterData.searchTitle,
                listOptions = filterData.listOptions
            )
        }
        analytics.sendEvent(AnalyticsProvider.FIREBASE,
            AnalyticsEvents.INSTANCE.trackAmountEntry(listName, listId, value, currency, itemEvents))
    }

    /**
     * The three create types send their route from a coroutine in viewModelScope, while MANAGE
     * sends it directly. The bundle names the source type and the selection type for the item
     * screen.
     */
    private fun openSellScreen() {
        when (sellScreenType) {
            SellScreenType.INSTANT -> {
                viewModelScope.launch {
                    viewEvents.send(
                        SellFragmentRoute(
                        SellStatus.ITEMS_CREATE, bundleOf(
                            "screen_type" to SellSource.INSTANT_SELL,
                            "item_selection_type" to itemSelectionType
                        )
                    )
                    )
                }
            }

            SellScreenType.CREATE_P2P -> {
                viewModelScope.launch {
                    viewEvents.send(
                        SellFragmentRoute(
                        SellStatus.ITEMS_CREATE, bundleOf(
                            "screen_type" to SellSource.P2P_SELL,
                            "item_selection_type" to itemSelectionType
                        )
                    )
                    )
                }
            }

            SellScreenType.CREATE_DM -> {
                viewModelScope.launch {
                    viewEvents.send(
                        SellFragmentRoute(
                        SellStatus.ITEMS_CREATE, bundleOf(
                            "screen_type" to SellSource.DM_SELL,
                            "item_selection_type" to itemSelectionType
                        )
                    )
                    )
                }
            }

            SellScreenType.MANAGE -> {
                viewEvents.send(
                    SellFragmentRoute(
                    SellStatus.ITEMS_MANAGE, bundleOf(
                        "screen_type" to SellSource.MANAGE,
                        "item_selection_type" to itemSelectionType
                    )
                )
                )
            }
        }
    }

    /**
     * Example: CREATE_P2P with no remote flag and a null status gives the P2P title in the
     * template, two newlines and a drop-down arrow. The same type on another status gives the bare
     * P2P title.
     */
    private fun createTextState(sellStatus: SellStatus?): TextState {
        val titleTextState = if (isRemoteFlagSet || sellScreenType == SellScreenType.MANAGE) {
            TextState.StringRes(R.string.sell_title)
        } else {
            val title= when (sellScreenType) {
                SellScreenType.INSTANT -> TextState.StringRes(R.string.sell_title_instant)
                SellScreenType.CREATE_P2P -> TextState.StringRes(R.string.sell_title_p2p)
                SellScreenType.CREATE_DM -> TextState.StringRes(R.string.sell_title_dm)
                SellScreenType.MANAGE -> TextState.StringRes(R.string.sell_title)
            }
            if (sellStatus == null || sellStatus == SellStatus.ITEMS_CREATE) {
                // Offset of the arrow drawable, converted to pixels by toPx.
                val endOfLineOffset = 1.5f

                val titleWithEndOfLines =
                    TextState.StringResTemplate(R.string.sell_title_template, arrayOf<TextState>(title)).merge(
                        TextState.getNewline()
                    ).merge(TextState.getNewline()).merge(
                        TextState.DrawableResTemplate(
                            R.drawable.ic_arrow_drop_down,
                            endOfLineOffset.toPx()
                            )
                    )
                titleWithEndOfLines
            } else {
                title
            }
        }
        return titleTextState!!
    }

    /**
     * Moves the value stored under oldId to newId. An absent oldId changes nothing, and an
     * existing newId entry is overwritten.
     */
    private fun <T : Any> MutableMap<String, T>.replaceId(oldId: String, newId: String) {
        val removedId = this.remove(oldId)
        if (removedId != null) {
            this[newId] = removedId
        }
    }

    /**
     * Same move, but the value is transformed on the way; the transform runs only when oldId was
     * present.
     */
    private fun <T : Any> MutableMap<String, T>.replaceId(
        oldId: String,
        newId: String,
        onReplace: (T) -> T
    ) {
        val item =
            this.remove(oldId)?.run { onReplace(this) }
        if (item != null) {
            this[newId] = item
        }
    }

    private val listeners = ArrayList<SellEventSource.Listener>()

    /**
     * Each array is built once on first access without locking. Entries line up by index with
     * title_parameters: one parameter for transfer errors and three for price changes.
     */
    companion object {
        private val transferErrorColorIds by lazy(LazyThreadSafetyMode.NONE) { intArrayOf(ColorResources.highlight) }
        private val transferErrorFontIds by lazy(LazyThreadSafetyMode.NONE) { intArrayOf(FontResources.bold) }
        private val priceChangedColorIds by lazy(LazyThreadSafetyMode.NONE) {
            intArrayOf(ColorResources.textPrimary, ColorResources.textPrimary, ColorResources.textAccent)
        }
        private val priceChangedFontIds by lazy(LazyThreadSafetyMode.NONE) {
            intArrayOf(FontResources.bold, FontResources.bold, FontResources.regular)
        }
    }
}
