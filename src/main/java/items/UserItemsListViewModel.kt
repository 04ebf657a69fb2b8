/*
 * Configures the shared ItemsViewModel for a user-items list by overriding its hooks with fixed
 * categories, visibility flags and resource ids. Paging, selection, bulk mode and selected-price
 * observation all go to the injected ListingRepository, so that repository holds the listing state
 * the screen reads and changes. Real-time messages become item copies with new or cleared prices,
 * or a view event that signals the item list changed. The closed-offer hooks return null.
 */
package items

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
import app.market.model.ItemCategory
import app.currency4.SplitPrice
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlin.reflect.KClass
import app.market.model.ItemsTotal
import app.market.model.ParcelableAction
import app.resources3.DefaultValues
import app.resources3.ResourceIds2
import feature.toggles.FeatureToggleManager

class UserItemsListViewModel(
    screenType: ItemsSource,
    private val userItemsInteractor: ListingRepository,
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

    override fun getEmptySelectionHeaderText(): TextState = TextState.StringRes(value = ResourceIds2.userItemsFilterTitle)

    /**
     * The ItemHolder constructor serves as the factory, so each details event is built from the
     * item and its holder type.
     */
    override fun getItemDetailsEventFactory(): (Item, FilterHolderType) -> ItemsEvent = ::ItemHolder
    override fun getTotalCountExtractor(): (ItemsTotal) -> Long = ItemsTotal::itemCount

    override fun getAccentColor(): Int = DefaultValues.userItemsToolbarTitle
    override fun isExchangeMode(): Boolean = false

    override fun getContentType(): ItemCategory = ItemCategory.USER_ITEM
    override fun getFilterHolderType(): FilterHolderType = FilterHolderType.USER_ITEMS
    override fun getEmptyStateType(): ExchangeEventType = ExchangeEventType.USER_ITEMS
    override fun getEmptyTitleResId(): Int = ResourceIds2.userItemsEmptyMessage

    /**
     * The Boolean entering bulk selection mode is passed straight to the repository's
     * listing-visibility setter.
     */
    override fun getBulkSelectionModeAction(): (Boolean) -> Unit = userItemsInteractor::setListingVisible
    /**
     * The observer receives a pair of a nullable string and the selected items, and the returned
     * Job lets the caller cancel the observation.
     */
    override fun getSelectedItemsObserver(): (CoroutineScope, (Pair<String?, List<Item>>) -> Unit) -> Job = userItemsInteractor::loadListings
    /**
     * Wraps loadListingSummary so each result is cast to a map of CurrencyType to SplitPrice
     * before it reaches the observer.
     */
    override fun getSelectedItemsPriceObserver(): ((CoroutineScope, (Map<CurrencyType, SplitPrice>) -> Unit) -> Job)? =
        { scope, observer -> userItemsInteractor.loadListingSummary(scope) { observer(it as Map<CurrencyType, SplitPrice>) } }

    /**
     * Lists the three message types that alvaRioMapper has branches for.
     */
    override fun getRealtimeMessageTypes(): Array<KClass<*>> = arrayOf(InstantPriceChangedMessage::class, InstantPriceUnavailableMessage::class, ParcelableAction::class)

    override fun isDiscountVisible(): Boolean = true
    override fun isLockVisible(): Boolean = true
    override fun isOwnerVisible(): Boolean = true
    override fun isSuggestedPriceVisible(): Boolean = true
    override fun shouldInvalidateOnContentUpdate(): Boolean = false
    override fun areLockedItemsEnabled(): Boolean = true
    override fun areAccountBannersEnabled(): Boolean = true
    override fun shouldRefreshItemsOnAuthChange(): Boolean = false

    /**
     * This is the adapter ItemCategory, a different type from the market-model ItemCategory that
     * getContentType returns.
     */
    override fun getHeaderConfig(): app.ui.adapter.ItemCategory = app.ui.adapter.ItemCategory.USER_ITEMS

    /**
     * Each page request forwards the skip offset and the nullable name unchanged, and the holder
     * type is always USER_ITEMS through getFilterHolderType.
     */
    override fun getGeneralItemsLoader(): (CoroutineScope, Long, String?, ResultHandler) -> Job = { scope, skip, name, handler ->
        userItemsInteractor.loadListingPage(scope, skip, name, getFilterHolderType(), handler)
    }

    // Returns an updated copy of the item when a real-time message changes its prices, or null when nothing changes.
    override fun getRealtimeItemUpdater(): ((ConfigBase, String?, (String) -> Item?) -> Item?)? = { alvaRio, _, itemGetFunction ->
        when (alvaRio) {
            is InstantPriceChangedMessage -> {
                val item = itemGetFunction(alvaRio.itemId)
                // A copy is made only when the instant or exchange price in the message currency
                // differs, e.g. stored instant 10 against message 12 yields a copy, while both
                // equal yields null; a missing price map reads as null and so differs from any
                // non-null amount.
                if (item != null && ((item.instantPrice?.get(alvaRio.priceCurrencyType) != alvaRio.instantPriceAmount || item.exchangePrice?.get(alvaRio.priceCurrencyType) != alvaRio.exchangePriceAmount))) {
                    // Each price map is replaced by a single entry for the message currency, so
                    // prices held under other currencies are dropped.
                    item.copy(
                        instantPrice = mapOf(alvaRio.priceCurrencyType to alvaRio.instantPriceAmount),
                        exchangePrice = mapOf(alvaRio.priceCurrencyType to alvaRio.exchangePriceAmount)
                    )
                } else {
                    null
                }
            }
            is InstantPriceUnavailableMessage -> {
                val item = itemGetFunction(alvaRio.itemId)
                // A missing item, or an absent or empty instant map, gives true from
                // isNullOrEmpty, so there is nothing to clear and null is returned.
                if (!item?.instantPrice.isNullOrEmpty()) {
                    // Both prices are cleared together, although only the instant map is checked.
                    item?.copy(
                        instantPrice = null,
                        exchangePrice = null
                    )
                } else {
                    null
                }
            }
            is ParcelableAction -> {
                // A ParcelableAction updates no single item; it sends ItemsChangedEvent through
                // viewEvents and yields no updated item.
                viewEvents().send(ItemsChangedEvent())
                null
            }
            else -> null
        }
    }

    override fun getSelectItemAction(): (Item, Boolean) -> Unit = userItemsInteractor::setListingFlag
    /**
     * Deselection receives only a String, while selection receives the whole Item.
     */
    override fun getDeselectItemAction(): (String, Boolean) -> Unit = userItemsInteractor::setListingHidden

    /**
     * These null hooks give this screen no closed total, no closed-offers event and no
     * closed-offers text.
     */
    override fun getClosedTotalExtractor(): ((ItemsTotal) -> Long?)? = null
    override fun getClosedOffersEventProvider(): (() -> ItemsEvent?)? = null
    override fun getClosedOffersTextResId(): Int? = null
}
