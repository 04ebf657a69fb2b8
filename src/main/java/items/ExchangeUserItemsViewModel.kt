/*
 * Adapts the shared item list view model to the exchange screen through overrides that return
 * fixed flags, resource ids and empty-state types. It routes list loading, selection, selection
 * observation and selected-price observation to the injected ListingRepository. The only dynamic
 * choices are the header, which depends on the screen step, and the realtime updater, which turns
 * pushed price messages into updated item copies. Everything the constructor receives except the
 * ListingRepository is passed straight to ItemsViewModel.
 */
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
import com.garvetor.dmarketmobile.R
import app.currency4.SplitPrice
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import app.ui.textstyle.merge
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import feature.toggles.FeatureToggleManager
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import list.items.ExchangeEventType

/**
 * Keeps screenType as a property so that getHeaderConfig can read it later. userItemsInteractor is
 * used only by this subclass and is not passed to the base class.
 */
class ExchangeUserItemsViewModel(
    private val screenType: ItemsSource.ScreenItems,
    private val userItemsInteractor: ListingRepository,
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

    private val titleResId: Int
        get() = R.id.exchange_toolbar_title

    override fun getClosedOffersTextResId(): Int? =
        null

    override fun getEmptyStateType(): ExchangeEventType =
        ExchangeEventType.EXCHANGE_ITEMS

    override fun getFilteredEmptyStateType(): ExchangeEventType =
        ExchangeEventType.EXCHANGE_SEARCH_NO_ITEMS

    override fun getEmptyTitleResId(): Int =
        R.string.item_list_exchange_empty_message

    /**
     * Fills the template with one argument: a heart_break drawable, then a newline, then the
     * searchable string, merged in that order. The color array and the font array each hold one
     * highlight entry. The `!!` throws a NullPointerException if merge returns null.
     */
    override fun getEmptySelectionHeaderText(): TextState = TextState.StringResSpannableTemplate(
        R.string.item_list_exchange_search,
        arrayOf(
            TextState.DrawableResTemplate(R.drawable.heart_break)
                .merge(TextState.getNewline())
                .merge(TextState.StringRes(R.string.item_list_exchange_searchable))!!
        ),
        intArrayOf(ColorResources.searchHighlight),
        intArrayOf(FontResources.searchHighlight)
    )

    override fun isDiscountVisible(): Boolean =
        true

    override fun areAccountBannersEnabled(): Boolean =
        true

    override fun getContentType(): ItemCategory =
        ItemCategory.EXCHANGE_USER_ITEM

    override fun getFilterHolderType(): FilterHolderType =
        FilterHolderType.EXCHANGE_USER_ITEMS

    /**
     * Lists the only two message classes that getRealtimeItemUpdater turns into item copies; any
     * other message falls to its else branch and yields null.
     */
    override fun getRealtimeMessageTypes(): Array<KClass<*>> = arrayOf(
        InstantPriceChangedMessage::class,
        InstantPriceUnavailableMessage::class
    )

    override fun shouldRefreshItemsOnAuthChange(): Boolean =
        true

    override fun isLockVisible(): Boolean =
        true

    override fun shouldInvalidateOnContentUpdate(): Boolean =
        false

    override fun isSuggestedPriceVisible(): Boolean =
        true

    override fun isExchangeMode(): Boolean =
        true

    override fun isOwnerVisible(): Boolean =
        false

    override fun getAccentColor(): Int =
        ColorResources.screenAccent

    /**
     * Both flags must be true for a header. For example, an embedded screen that is not on its
     * initial step gets null.
     */
    override fun getHeaderConfig(): app.ui.adapter.ItemCategory? =
        if (screenType.isEmbeddedScreen && screenType.isInitialStep) app.ui.adapter.ItemCategory.EXCHANGE_USER_ITEMS else null

    override fun areLockedItemsEnabled(): Boolean =
        false

    /**
     * The repository's callback value is cast to a Map before it reaches the observer. Because
     * generic type arguments are erased, the cast only checks that the value is a Map, not the
     * types of its keys and values.
     */
    override fun getSelectedItemsPriceObserver(): ((CoroutineScope, (Map<CurrencyType, SplitPrice>) -> Unit) -> Job)? =
        { scope, observer -> userItemsInteractor.loadListingOptions(scope) { observer(it as Map<CurrencyType, SplitPrice>) } }

    override fun getSelectedItemsObserver(): (CoroutineScope, (Pair<String?, List<Item>>) -> Unit) -> Job =
        userItemsInteractor::loadListings

    /**
     * Adds this screen's filter holder type, EXCHANGE_USER_ITEMS, to the paging arguments the base
     * class supplies.
     */
    override fun getGeneralItemsLoader(): (CoroutineScope, Long, String?, ResultHandler) -> Job =
        { scope, nextData, nextMarker, asyncHandler ->
            userItemsInteractor.loadListingPage(scope, nextData, nextMarker, getFilterHolderType(), asyncHandler)
        }

    override fun getSelectItemAction(): (Item, Boolean) -> Unit =
        userItemsInteractor::setListingFlag

    override fun getDeselectItemAction(): (String, Boolean) -> Unit =
        userItemsInteractor::setListingHidden

    /**
     * Switching bulk selection mode does nothing on this screen.
     */
    override fun getBulkSelectionModeAction(): (Boolean) -> Unit =
        {}

    override fun getItemDetailsEventFactory(): (Item, FilterHolderType) -> ItemsEvent = { item, filterHolderType -> ItemHolder(item, filterHolderType) }

    override fun getClosedTotalExtractor(): ((ItemsTotal) -> Long?)? =
        null

    override fun getClosedOffersEventProvider(): (() -> ItemsEvent?)? =
        null

    /**
     * Reads itemCount from the ItemsTotal receiver.
     */
    override fun getTotalCountExtractor(): ItemsTotal.() -> Long =
        { itemCount }

    /**
     * The second argument is ignored, and the item is looked up by the message's itemId. A null
     * result covers three cases: the message type is unhandled, the item is missing, or nothing
     * changed.
     */
    override fun getRealtimeItemUpdater(): ((ConfigBase, String?, (String) -> Item?) -> Item?)? =
        { alvaRio, _, itemGetFunction ->
            when (alvaRio) {
                is InstantPriceChangedMessage -> {
                    var result: Item? = null
                    // An item the lookup cannot find leaves result null.
                    val item = itemGetFunction(alvaRio.itemId)
                    if (item != null) {
                        // Only produce an updated copy when a pushed price differs from the cached one
                        val needToUpdate = item.instantPrice?.get(alvaRio.priceCurrencyType) != alvaRio.instantPriceAmount ||
                                item.exchangePrice?.get(alvaRio.priceCurrencyType) != alvaRio.exchangePriceAmount
                        if (needToUpdate) {
                            // Both maps are replaced by single-entry maps for the message
                            // currency, so other currencies are dropped. For example, a cached
                            // instant price of {USD: 100, EUR: 90} plus a USD 105 message becomes
                            // {USD: 105}. An item with a null instantPrice counts as changed
                            // unless the pushed amount is also null.
                            result = item.copy(
                                instantPrice = mapOf(alvaRio.priceCurrencyType to alvaRio.instantPriceAmount),
                                exchangePrice = mapOf(alvaRio.priceCurrencyType to alvaRio.exchangePriceAmount)
                            )
                        }
                    }
                    result
                }
                is InstantPriceUnavailableMessage -> {
                    // Clears both instant and exchange prices only when instantPrice has entries.
                    // An item whose instantPrice is null or empty yields null, so an unchanged
                    // item does not trigger an update.
                    itemGetFunction(alvaRio.itemId)?.let {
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
