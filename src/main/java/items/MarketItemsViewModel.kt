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
import app.resources3.DefaultValues
import app.resources3.ResourceIds2
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import feature.toggles.FeatureToggleManager
import itemlist.ItemsListType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.reflect.KClass
import list.items.ExchangeEventType

class MarketItemsViewModel(
    screenType: ItemsScreenType,
    marketItemsInteractor: FilterRepository,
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

    override val itemsSpanSize = DefaultValues.itemsSpanSize
    private val sortable: Boolean = true
    override val refreshable: Boolean = true
    override val screenContentType: ItemCategory = ItemCategory.MARKET_ITEM
    /**
     * These two types match the branches of itemUpdateMapper; any other message type would map to
     * null there.
     */
    override val alvaRioTypes: Array<KClass<out ConfigBase>> = arrayOf(OfferLockChangedAlvaRio::class,OfferRemovedAlvaRio::class)

    override val observePriceJob = marketItemsInteractor::observeSelectedMarketItemsPrice
    override val observeSelectedItemsJob = marketItemsInteractor::observeSelectedMarketItemList
    override val selectItemAction: (Item, Boolean) -> Unit = marketItemsInteractor::selectMarketItem
    override val deselectItemAction: (selectedItemId: String, increment: Boolean) -> Unit =
        marketItemsInteractor::deselectMarketItem

    /**
     * filterHolderType is read when the loader runs, not when this lambda is created, so its later
     * declaration does not matter here.
     */
    override val itemsLoader: (CoroutineScope, Long, String?, ResultHandler<ItemsTotal>) -> Job =
        { scope,offset,sort,callbacks -> marketItemsInteractor.saveFilter(scope, offset, sort, filterHolderType, callbacks)}
    // Returns an updated copy of the cached item for a real-time offer message, or null when nothing changes
    override val itemUpdateMapper: (ConfigBase, String?, (String) -> Item?) -> Item? = { it, currentUserId, itemGetFunction ->
        when (it) {
            is OfferLockChangedAlvaRio -> {
                // An item missing from the cache yields null, so messages for items not on screen
                // are dropped.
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
                    val reason = it.reason.toItemError()
                    // The reason is compared after mapping, so a repeated removal with the same
                    // reason yields null and triggers no redraw.
                    if (it.triggeredBy != currentUserId && item.errors?.offerError != reason) {
                        // The errors object is rebuilt from the removal reason alone rather than
                        // merged into the item's previous errors.
                        item.copy(errors = ItemError(offerError = reason))
                    } else {
                        null
                    }
                }
            }
            else -> null
        }
    }

    override val itemHolderFactory: (Item, FilterHolderType) -> ItemHolder = { item, filterType -> ItemHolder(item, filterType) }
    /**
     * Selection is never shown here, so selection changes have no effect.
     */
    override val onSelectionChanged2: (Boolean) -> Unit = { _ -> }
    override val expectedTotalCounter: ((Long) -> Unit)? = null
    override val filterHolderType: FilterHolderType = FilterHolderType.MARKET_ALL_ITEMS
    override val showPriceFilter = false
    override val showSearchBar = false
    override val showFilterButton = false
    override val listConfig = TextState.StringRes(ResourceIds2.listTitle)
    override val showTotalPrice: Boolean = false
    override val showCounter: Boolean = true
    override val isSelectedCountVisible: Boolean = false
    override val isInSelectionMode: Boolean = false
    override val isPriceVisible: Boolean = false
    override val emptyStateHandler: (() -> Unit)? = null
    override val defaultSortType: ExchangeEventType = ExchangeEventType.ALL_ITEMS
    override val emptyStateId: Int = ResourceIds2.emptyState
    override val badgeCount: Int? = null
    override val defaultFilterType: ItemsListType = ItemsListType.ALL_ITEMS

    /**
     * The total shown in the counter is the offer count, not a count of distinct items.
     */
    override val countCalculator: (ItemsTotal) -> Long = { it.offerCount }
}
