package items

import android.content.Context
import app.analytics2.EventRouter
import app.coroutines.ApplicationStateHelper
import app.coroutines.CoroutineDispatchers
import app.coroutines.ExecutorSet
import app.coroutines.ResultHandler
import app.filter.label.TextState
import app.market.model.ConfigBase
import app.market.model.InstantPriceChangedMessage
import app.market.model.InstantPriceUnavailableMessage
import app.market.model.ItemCategory
import app.market.model.ItemsTotal
import app.payment2.FilterListManager
import app.payment2.ListingRepository
import config.RemoteConfig
import app.resources3.ColorResources
import app.resources3.FontResources
import app.ui.adapter.ItemListSource
import app.ui.textstyle.merge
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import feature.toggles.FeatureToggleManager
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import list.items.ExchangeEventType

class ExchangeUserItemsViewModel(
    screenType: ScreenType,
    userItemsInteractor: ListingRepository,
    itemsInteractor: FilterListManager,
    applicationStateHelper: ApplicationStateHelper,
    context: Context,
    executors: ExecutorSet,
    dispatchers: CoroutineDispatchers,
    analytics: EventRouter,
    remoteConfig: RemoteConfig,
    featureToggleManager: FeatureToggleManager
) : ItemsViewModel(
    screenType,
    itemsInteractor,
    applicationStateHelper,
    context,
    executors,
    dispatchers,
    analytics,
    remoteConfig,
    featureToggleManager
) {

    override val titleResId: Int
        get() = R.id.exchange_toolbar_title

    override val titleResOrNull: Int?
        get() = null

    override val exchangeItemsType: ExchangeEventType
        get() = ExchangeEventType.EXCHANGE_ITEMS

    override val emptyExchangeType: ExchangeEventType
        get() = ExchangeEventType.EXCHANGE_SEARCH_NO_ITEMS

    override val emptyMessageRes: Int
        get() = R.string.item_list_exchange_empty_message

    override val searchConfig: TextState = TextState.StringResSpannableTemplate(
        R.string.item_list_exchange_search,
        arrayOf(
            TextState.DrawableResTemplate(R.drawable.heart_break)
                .merge(TextState.newline())
                .merge(TextState.StringRes(R.string.item_list_exchange_searchable))
        ),
        intArrayOf(ColorResources.searchHighlight),
        intArrayOf(FontResources.searchHighlight)
    )

    override val isSearchEnabled: Boolean
        get() = true

    override val isSelectionEnabled: Boolean
        get() = true

    override val itemsSource: ItemCategory
        get() = ItemCategory.EXCHANGE_USER_ITEM

    override val filterHolderType: FilterHolderType
        get() = FilterHolderType.EXCHANGE_USER_ITEMS

    /**
     * Only these two message classes are routed to this screen. They must match the branches in
     * rtItemMapper, because any other class maps to null.
     */
    override val alvaRioClasses: Array<KClass<*>> = arrayOf(
        InstantPriceChangedMessage::class,
        InstantPriceUnavailableMessage::class
    )

    override val isPaginationEnabled: Boolean
        get() = true

    override val isSelectAllEnabled: Boolean
        get() = true

    override val isAutoRefreshEnabled: Boolean
        get() = false

    override val isSearchBarEnabled: Boolean
        get() = true

    override val isExchangePriceEnabled: Boolean
        get() = true

    override val isFilterVisible: Boolean
        get() = false

    override val modeId: Int
        get() = ColorResources.screenAccent

    /**
     * The list source is set only on the initial step of an embedded screen. Every other screen
     * type gets null.
     */
    override val screenFilterSource: ItemListSource? =
        if (screenType.isEmbeddedScreen && screenType.isInitialStep) ItemListSource.EXCHANGE_USER_ITEMS else null

    override val isLoadingEnabled: Boolean
        get() = false

    override val observeExchangePriceFunction: (CoroutineScope, (Long) -> Unit) -> Job =
        userItemsInteractor::observeSelectedUserItemsExchangePrice

    override val observeItemListFunction: (CoroutineScope, (List<Item>) -> Unit) -> Job =
        userItemsInteractor::observeSelectedUserItemList

    /**
     * The page loader always passes this screen's own filterHolderType, so paging uses the filters
     * of the exchange user items.
     */
    override val buildJobFunction: (CoroutineScope, Long, String?, ResultHandler) -> Job =
        { scope, nextData, nextMarker, asyncHandler ->
            userItemsInteractor.loadListingPage(scope, nextData, nextMarker, filterHolderType, asyncHandler)
        }

    override val selectFunction: (Item, Boolean) -> Unit =
        userItemsInteractor::selectUserItem

    override val deselectFunction: (String, Boolean) -> Unit =
        userItemsInteractor::deselectUserItem

    /**
     * Boolean results are ignored on this screen.
     */
    override val booleanHandler: (Boolean) -> Unit
        get() = {}

    override val holderFactory: (Item, FilterHolderType) -> ItemBinder
        get() = { item, filterHolderType -> ItemHolder(item, filterHolderType) }

    override val callback: ((Any?) -> Unit)?
        get() = null

    override val emptyStateAction: (() -> Unit)?
        get() = null

    /**
     * The total used here is the item count from ItemsTotal.
     */
    override val idExtractor: ItemsTotal.() -> Long
        get() = { itemCount }

    /**
     * Maps a pushed price message to an updated copy of a cached item. Returning null means the
     * cached item is left as is, which happens for unknown message types, for items not in the
     * cache, and for prices that did not change.
     */
    override val rtItemMapper: (ConfigBase, String?, (String) -> Item?) -> Item?
        get() = { alvaRio, _, itemGetFunction ->
            when (alvaRio) {
                is InstantPriceChangedMessage -> {
                    var result: Item? = null
                    val item = itemGetFunction(alvaRio.itemId)
                    if (item != null) {
                        // Only produce an updated copy when a pushed price differs from the cached one
                        val needToUpdate = item.instantPrice?.get(alvaRio.priceCurrencyType) != alvaRio.instantPriceAmount ||
                                item.exchangePrice?.get(alvaRio.priceCurrencyType) != alvaRio.exchangePriceAmount
                        if (needToUpdate) {
                            // Both price maps are replaced with a single-currency map, so other
                            // currencies are dropped. For example, a cached instant price of {USD:
                            // 100, EUR: 90} with a pushed USD 120 becomes {USD: 120}.
                            result = item.copy(
                                instantPrice = mapOf(alvaRio.priceCurrencyType to alvaRio.instantPriceAmount),
                                exchangePrice = mapOf(alvaRio.priceCurrencyType to alvaRio.exchangePriceAmount)
                            )
                        }
                    }
                    result
                }
                is InstantPriceUnavailableMessage -> {
                    // An item missing from the cache yields null here, so no update is emitted.
                    itemGetFunction(alvaRio.itemId)?.let {
                        // Both prices are cleared only if an instant price is still present. A
                        // repeated unavailable message for an already cleared item therefore
                        // yields null instead of another identical copy.
                        if (it.instantPrice.isNullOrEmpty().not()) {
                            it.copy(instantPrice = null, exchangePrice = null)
                        } else {
                            null
                        }
                    }
                }
                else -> null
            }
        }
}
