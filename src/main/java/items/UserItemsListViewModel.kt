package items

import adapter.ItemListType
import app.analytics2.EventRouter
import android.content.Context
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import config.RemoteConfig
import app.coroutines.ApplicationStateHelper
import app.coroutines.CoroutineDispatchers
import app.coroutines.ExecutorSet
import app.coroutines.ResultHandler
import list.items.ExchangeEventType
import app.payment2.FilterListManager
import app.payment2.ListingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.filter.label.TextState
import app.market.model.ConfigBase
import app.market.model.InstantPriceChangedMessage
import app.market.model.InstantPriceUnavailableMessage
import model.ItemCategory
import app.market.model.ItemsTotal
import app.market.model.ParcelableAction
import app.resources3.DefaultValues
import app.resources3.ResourceIds2
import feature.toggles.FeatureToggleManager

class UserItemsListViewModel(
    screenType: ScreenType,
    userItemsInteractor: ListingRepository,
    itemsInteractor: FilterListManager,
    applicationStateHelper: ApplicationStateHelper,
    context: Context,
    executors: ExecutorSet,
    dispatchers: CoroutineDispatchers,
    analytics: EventRouter,
    remoteConfig: RemoteConfig,
    featureToggleManager: FeatureToggleManager,
) : ItemsViewModel(
    screenType,
    itemsInteractor,
    applicationStateHelper,
    context,
    executors,
    dispatchers,
    analytics,
    remoteConfig,
    featureToggleManager,
) {

    override val filterConfig: TextState = TextState.StringRes(value = ResourceIds2.userItemsFilterTitle)

    override val itemFactory: (Item, FilterHolderType) -> ItemHolderAction = ::ItemHolderAction
    override val itemIdExtractor: (ItemsTotal) -> Long = ItemsTotal::getItemCount

    override val toolbarTitleRes: Int = DefaultValues.userItemsToolbarTitle
    override val isSelectAllEnabled: Boolean = false

    override val contentType = ItemCategory.USER_ITEM
    override val filterHolderType = FilterHolderType.USER_ITEMS
    override val itemSource = ExchangeEventType.USER_ITEMS
    override val emptyMessageRes = ResourceIds2.userItemsEmptyMessage

    override val deselectAllHandler: (Boolean) -> Unit = userItemsInteractor::deselectUserItems
    override val listObserver = userItemsInteractor::observeSelectedUserItemList
    override val priceObserver = userItemsInteractor::observeSelectedUserItemsPrice

    /**
     * Lists the three message types that alvaRioMapper has branches for.
     */
    override val itemTypes = arrayOf(InstantPriceChangedMessage::class, InstantPriceUnavailableMessage::class, ParcelableAction::class)

    override val isShowSearch = true
    override val isShowSort = true
    override val isShowFilters = true
    override val isShowPriceFilter = true
    override val isPendingRefresh: Boolean = false
    override val isAllowMultiSelect = true
    override val isAllowSelection = true
    override val isPaginationEnabled = false

    override val analyticsSource = ItemListType.USER_ITEMS

    /**
     * Passes this screen's filterHolderType, USER_ITEMS, to every page load.
     */
    override val itemsLoader: (CoroutineScope, Long, String?, ResultHandler) -> Job = { scope, skip, name, handler ->
        userItemsInteractor.loadListingPage(scope, skip, name, filterHolderType, handler)
    }

    // Returns an updated copy of the item when a real-time message changes its prices, or null when nothing changes.
    override val alvaRioMapper: (ConfigBase, String?, (String) -> Item?) -> Item? = { alvaRio, _, itemGetFunction ->
        when (alvaRio) {
            is InstantPriceChangedMessage -> {
                val item = itemGetFunction(alvaRio.itemId)
                // Builds a copy only when either stored value for the message currency differs, so
                // repeated identical messages return null. A currency missing from a map reads as
                // null and counts as different from a non-null amount.
                if (item != null && ((item.discountPrice?.get(alvaRio.priceCurrencyType) != alvaRio.instantPriceAmount || item.imageUrl?.get(alvaRio.priceCurrencyType) != alvaRio.exchangePriceAmount))) {
                    // Both maps are replaced by single-entry maps, so other currencies are
                    // dropped. Example: discountPrice {USD: 10} with a USD message of instant 12
                    // and exchange 9 gives discountPrice {USD: 12} and imageUrl {USD: 9}.
                    item.copy(
                        discountPrice = mapOf(alvaRio.priceCurrencyType to alvaRio.instantPriceAmount),
                        imageUrl = mapOf(alvaRio.priceCurrencyType to alvaRio.exchangePriceAmount)
                    )
                } else {
                    null
                }
            }
            is InstantPriceUnavailableMessage -> {
                val item = itemGetFunction(alvaRio.itemId)
                // A null item counts as empty here, so an unknown id returns null. An item whose
                // discountPrice is already empty is also left alone.
                if (!item?.discountPrice.isNullOrEmpty()) {
                    // Clears both maps together, matching the pair that the price-changed branch
                    // sets.
                    item?.copy(
                        discountPrice = null,
                        imageUrl = null
                    )
                } else {
                    null
                }
            }
            is ParcelableAction -> {
                // This message updates no single item, so it asks for a list refresh and returns
                // null.
                viewEvents.send(ItemsChangedEvent())
                null
            }
            else -> null
        }
    }

    override val selectHandler: (Item, Boolean) -> Unit = userItemsInteractor::selectUserItem
    override val deselectHandler: (String, Boolean) -> Unit = userItemsInteractor::deselectUserItem

    override val itemClickHandler: ((Any) -> Unit)? = null
    override val emptyStateAction: (() -> Unit)? = null
    override val emptyStateTextRes: Int? = null
}
