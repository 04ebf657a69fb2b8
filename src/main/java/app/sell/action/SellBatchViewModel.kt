/*
 * Tracks which sell tabs have been visited and turns tab selections, child routes and host
 * callbacks into one-shot events, which it posts through eventLiveData for the fragment. The init
 * block posts the initial state and the preferred tab's ItemSelected, and it records that tab as
 * already visited. Revisiting a tab notifies the registered listeners with OpenSellItemsScreen.
 * Every selection updates the analytics holder and sends a Firebase view event.
 */
package app.sell.action

import app.analytics2.EventRouter
import config.RemoteConfig
import app.config.isBatchSellEnabled
import app.deposit.SellItemsHost
import app.deposit.SellSource
import app.filter4.FilterState
import app.mvi2.BaseViewModel
import app.payment2.TradeToggler
import app.sell.SellItemsScreenRoute
import app.sell.SellRoute
import sell.tabs.SellType
import app.deposit.DepositListener
import com.garvetor.dmarketmobile.presentation.util.item.ItemFee
import analytics.event.AnalyticsProvider
import analytics3.AnalyticsEvents
import timber.log.Timber
import androidx.lifecycle.viewModelScope
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType

internal class SellBatchViewModel(
    preferredScreenType: SellSource,
    remoteConfig: RemoteConfig,
    itemSelectionType: ItemSelectionType,
    private val analytics: EventRouter,
    private val interactor: TradeToggler,
    private val sellAnalyticsDataHolder: FilterState,
) : BaseViewModel<SellBatchState, ScreenEvent>(), ItemsRestrictionType, DepositListener, SellItemsHost {

    private val listeners = ArrayList<ItemsRestrictionType.Listener>()
    /**
     * This is a set, so add reports whether a tab was seen before; entries are never removed.
     */
    private val selectedTabs = LinkedHashSet<SellType>()
    private val batchSellEnabled: Boolean = remoteConfig.isBatchSellEnabled()
    private val singleItemMode = itemSelectionType == ItemSelectionType.SINGLE

    init {
        val selectedTab = preferredScreenType.toTabItem()
        // ItemSelected with false jumps the pager to the preferred tab without animation.
        stateLiveData.value = SellBatchState(batchSellEnabled)
        eventLiveData.value = ItemSelected(selectedTab, false)
        selectedTabs += selectedTab
    }

    /**
     * MANAGE throws here, so creating this view model with a MANAGE source fails in init.
     */
    private fun SellSource.toTabItem(): SellType = when (this) {
        SellSource.INSTANT_SELL -> SellType.INSTANT_SELL
        SellSource.DM_SELL -> SellType.DM_SELL
        SellSource.P2P_SELL -> SellType.P2P_SELL
        SellSource.MANAGE -> throw IllegalStateException("Batch sell is not supported in the MANAGE mode")
    }

    override fun onItemMapsUpdate(
        itemFeeMap: Map<String, ItemFee>,
        itemGameIdMap: Map<String, String>,
        itemPriceChangedMap: Map<String, Boolean>,
    ) {
        eventLiveData.value = ItemMapsUpdate(
            itemFeeMap = itemFeeMap,
            itemGameIdMap = itemGameIdMap,
            itemPriceChangedMap = itemPriceChangedMap,
        )
    }

    override fun setDepositData(
        canCancel: Boolean,
        canRefund: Boolean,
        canReturn: Boolean,
        depositItemsIdList: List<String>,
    ) {
        eventLiveData.value = DepositItemsAction(
            canCancel = canCancel,
            canRefund = canRefund,
            canReturn = canReturn,
            depositItemsIdList = depositItemsIdList,
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on each onStart, passes the single-selection flag through, and binds the work to
        // viewModelScope.
        interactor.toggleTrading(singleItemMode, viewModelScope)
    }

    override fun onCacheResultFailure() {
        eventLiveData.value = CacheResultFailure()
    }

    override fun addListener(listener: ItemsRestrictionType.Listener) {
        // Duplicates are allowed and each copy is notified, while a removal drops one occurrence.
        listeners += listener
    }

    override fun removeListener(listener: ItemsRestrictionType.Listener) {
        listeners -= listener
    }

    fun onTabSelected(batchSellScreenItem: SellType) {
        Timber.d("onNewTabSelected: $batchSellScreenItem")

        // These whens have no else branch, so a new SellType value needs a branch in each of them.
        val flow = when (batchSellScreenItem) {
            SellType.INSTANT_SELL -> "instant sell flow"
            SellType.DM_SELL -> "sell flow"
            SellType.P2P_SELL -> "f2f sell flow"
        }
        sellAnalyticsDataHolder.name = flow

        // For example, with preferred DM_SELL the set starts as {DM_SELL}. Selecting DM_SELL then
        // gives added false and sends OpenSellItemsScreen(DM_SELL), while a first visit to
        // INSTANT_SELL only adds that tab.
        val added = selectedTabs.add(batchSellScreenItem)
        if (!added) {
            val screenType = when (batchSellScreenItem) {
                SellType.INSTANT_SELL -> SellSource.INSTANT_SELL
                SellType.DM_SELL -> SellSource.DM_SELL
                SellType.P2P_SELL -> SellSource.P2P_SELL
            }
            notifyListeners(OpenSellItemsScreen(screenType))
        }
        // This is sent on every selection, first visit or not, and the fragment forwards it to the
        // host.
        eventLiveData.value = BatchSellItemAdded(batchSellScreenItem)

        // ready is set only after name holds this selection's flow label.
        sellAnalyticsDataHolder.ready = true
        val router = when (batchSellScreenItem) {
            SellType.INSTANT_SELL -> AnalyticsEvents.INSTANCE.trackInstantSellView()
            SellType.DM_SELL -> AnalyticsEvents.INSTANCE.trackVerificationView()
            SellType.P2P_SELL -> AnalyticsEvents.INSTANCE.trackTransferView()
        }
        analytics.sendEvent(AnalyticsProvider.FIREBASE, router)
    }

    fun handleChildEvent(event: SellRoute) {
        when (event) {
            is SellItemsScreenRoute -> {
                val selectedTab = event.sellItemsScreenType.toTabItem()
                // The jump animates only when batch sell is on and the view is visible. Routes of
                // any other SellRoute type are ignored.
                eventLiveData.value = ItemSelected(selectedTab, batchSellEnabled && isViewVisible())
            }
        }
    }

    override fun notifyListeners(event: SellBatchEvent) {
        // Listeners are called synchronously in the order they were registered.
        listeners.forEach { listener ->
            listener.onEvent(event)
        }
    }
}
