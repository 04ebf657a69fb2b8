/*
 * Adapts the shared items list to the market screen by overriding the base class's hooks. Loading,
 * selecting, deselecting and the selection and price observers are all forwarded to the injected
 * FilterRepository. The remaining overrides are constant flags and resource ids that shape what
 * the list displays. The screen type is read once at construction to fix the filter holder type,
 * which every page load and every item details event then carries. Real-time offer messages are
 * turned into changed item copies by the updater lambda.
 */
package items

import android.content.Context
import app.analytics2.EventRouter
import config.RemoteConfig
import app.coroutines.ApplicationStateHelper
import app.coroutines.CoroutineDispatchers
import app.coroutines.ExecutorSet
import app.coroutines.ResultHandler
import app.filter.label.TextState
import app.market.model.ConfigBase
import app.market.model.ItemCategory
import app.market.model.ItemError
import app.market.model.ItemsTotal
import app.market.model.OfferLockChangedAlvaRio
import app.market.model.OfferRemovedAlvaRio
import app.payment2.FilterListManager
import app.payment2.FilterRepository
import app.currency4.SplitPrice
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import app.resources3.DefaultValues
import app.resources3.ResourceIds2
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import feature.toggles.FeatureToggleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.reflect.KClass
import list.items.ExchangeEventType

class MarketItemsViewModel(
    screenType: ItemsSource,
    private val marketItemsInteractor: FilterRepository,
    itemsInteractor: FilterListManager,
    applicationStateHelper: ApplicationStateHelper,
    context: Context,
    executors: ExecutorSet,
    dispatchers: CoroutineDispatchers,
    analytics: EventRouter,
    remoteConfig: RemoteConfig,
    featureToggleManager: FeatureToggleManager
) : ItemsViewModel(screenType, itemsInteractor, applicationStateHelper, context, executors, dispatchers,
    analytics, remoteConfig, featureToggleManager) {

    override fun getAccentColor(): Int = DefaultValues.itemsSpanSize
    private val sortable: Boolean = true
    /** The market's P2P tab (MarketTab.P2P_ITEMS) lists the P2P offers through this view model too. */
    private val isP2p = screenType == P2pItems
    override fun shouldRefreshItemsOnAuthChange(): Boolean = true
    override fun getContentType(): ItemCategory = ItemCategory.MARKET_ITEM
    /**
     * The realtime updater below handles exactly these two message classes and returns null for
     * any other ConfigBase it receives.
     */
    override fun getRealtimeMessageTypes(): Array<KClass<*>> = arrayOf(OfferLockChangedAlvaRio::class,OfferRemovedAlvaRio::class)

    override fun getSelectedItemsPriceObserver(): ((CoroutineScope, (Map<CurrencyType, SplitPrice>) -> Unit) -> Job)? = marketItemsInteractor::loadFilters
    override fun getSelectedItemsObserver(): (CoroutineScope, (Pair<String?, List<Item>>) -> Unit) -> Job = marketItemsInteractor::clearFilters
    override fun getSelectItemAction(): (Item, Boolean) -> Unit = marketItemsInteractor::setItemFlag
    override fun getDeselectItemAction(): (selectedItemId: String, increment: Boolean) -> Unit =
        marketItemsInteractor::setFilterEnabled

    /**
     * getFilterHolderType() is called on each invocation, so every page request (offset and
     * optional sort) carries the holder type chosen by the screen type.
     */
    override fun getGeneralItemsLoader(): (CoroutineScope, Long, String?, ResultHandler) -> Job =
        { scope,offset,sort,callbacks -> marketItemsInteractor.saveFilter(scope, offset, sort, getFilterHolderType(), callbacks)}
    // Returns an updated copy of the cached item for a real-time offer message, or null when nothing changes
    override fun getRealtimeItemUpdater(): ((ConfigBase, String?, (String) -> Item?) -> Item?)? = { it, currentUserId, itemGetFunction ->
        when (it) {
            is OfferLockChangedAlvaRio -> {
                // If the item id is not found by itemGetFunction, the safe call yields null, so no
                // update is produced.
                itemGetFunction(it.itemId)?.let { item ->
                    if (it.accountId != currentUserId && item.isPelveVex != it.isLocked) {
                        item.copy(isPelveVex = it.isLocked)
                    } else {
                        null
                    }
                }
            }
            is OfferRemovedAlvaRio -> {
                itemGetFunction(it.itemId)?.let { item ->
                    val reason = it.reason.toRtEventType()
                    if (it.triggeredBy != currentUserId && item.errors?.offerError != reason) {
                        // The errors value becomes a fresh ItemError built from offerError alone
                        // rather than a copy of the previous errors object.
                        item.copy(errors = ItemError(offerError = reason))
                    } else {
                        null
                    }
                }
            }
            else -> null
        }
    }

    /**
     * Details events wrap the tapped item together with the holder type passed in by the caller.
     */
    override fun getItemDetailsEventFactory(): (Item, FilterHolderType) -> ItemsEvent = { item, filterType -> ItemHolder(item, filterType) }
    /**
     * Bulk selection mode changes are accepted and ignored on this screen.
     */
    override fun getBulkSelectionModeAction(): (Boolean) -> Unit = { _ -> }
    /**
     * No closed-total extractor is supplied; the closed-offer event provider and text id below are
     * null as well.
     */
    override fun getClosedTotalExtractor(): ((ItemsTotal) -> Long?)? = null
    /**
     * Only the P2P screen type maps to MARKET_P2P_ITEMS; every other ItemsSource maps to
     * MARKET_ALL_ITEMS.
     */
    override fun getFilterHolderType(): FilterHolderType = if (isP2p) FilterHolderType.MARKET_P2P_ITEMS else FilterHolderType.MARKET_ALL_ITEMS
    override fun isSuggestedPriceVisible(): Boolean = false
    override fun isLockVisible(): Boolean = false
    override fun isOwnerVisible(): Boolean = false
    override fun getEmptySelectionHeaderText(): TextState = TextState.StringRes(ResourceIds2.listTitle)
    override fun isDiscountVisible(): Boolean = false
    override fun areAccountBannersEnabled(): Boolean = true
    override fun areLockedItemsEnabled(): Boolean = false
    override fun isExchangeMode(): Boolean = false
    override fun shouldInvalidateOnContentUpdate(): Boolean = false
    override fun getClosedOffersEventProvider(): (() -> ItemsEvent?)? = null
    override fun getEmptyStateType(): ExchangeEventType = ExchangeEventType.ALL_ITEMS
    override fun getEmptyTitleResId(): Int = ResourceIds2.emptyState
    override fun getClosedOffersTextResId(): Int? = null
    override fun getHeaderConfig(): app.ui.adapter.ItemCategory = app.ui.adapter.ItemCategory.ALL_ITEMS

    /**
     * The reported total is the offerCount field of ItemsTotal, used as given.
     */
    override fun getTotalCountExtractor(): (ItemsTotal) -> Long = { it.offerCount }
}
