/*
 * Configures the shared items screen for exchange-market items by overriding the base view model's
 * hooks with fixed flags and function references. Selection, deselection, loading and price
 * observation go to marketItemsInteractor, and the loader adds the EXCHANGE_MARKET_ITEMS filter
 * holder type. Real-time messages of the two registered offer types become updated item copies
 * through a companion function. That function skips events raised by the current account and
 * events that would change nothing.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import list.items.ExchangeEventType
import config.RemoteConfig
import items.ItemsSource
import app.currency4.SplitPrice
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlin.reflect.KClass

/**
 * A view model used to display exchange market items on the screen
 */
class ExchangeItemsViewModel(
    private val screenType: ItemsSource.ScreenItems,
    private val marketItemsInteractor: FilterRepository,
    itemsInteractor: FilterListManager,
    applicationStateHelper: ApplicationStateHelper,
    context: Context,
    executors: ExecutorSet,
    dispatchers: CoroutineDispatchers,
    analytics: EventRouter,
    remoteConfig: RemoteConfig,
    featureToggleManager: FeatureToggleManager
) : ItemsViewModel(
    screenType = screenType,
    itemsInteractor = itemsInteractor,
    applicationStateHelper = applicationStateHelper,
    context = context,
    executors = executors,
    dispatchers = dispatchers,
    analytics = analytics,
    remoteConfig = remoteConfig,
    featureToggleManager = featureToggleManager
) {

    override fun shouldInvalidateOnContentUpdate(): Boolean = true
    override fun isExchangeMode(): Boolean = true
    override fun isOwnerVisible(): Boolean = false
    /**
     * The header category is given only for an embedded screen on its initial step; in every other
     * screen state the result is null.
     */
    override fun getHeaderConfig(): app.ui.adapter.ItemCategory? =
        app.ui.adapter.ItemCategory.EXCHANGE_DM_ITEMS.takeIf { screenType.isEmbeddedScreen && screenType.isInitialStep }
    override fun isSuggestedPriceVisible(): Boolean = false
    override fun shouldRefreshItemsOnAuthChange(): Boolean = false
    override fun areLockedItemsEnabled(): Boolean = false
    override fun isDiscountVisible(): Boolean = false
    override fun isLockVisible(): Boolean = false
    override fun areAccountBannersEnabled(): Boolean = false
    /**
     * The bulk selection mode toggle is bound to a function that discards its flag.
     */
    override fun getBulkSelectionModeAction(): (Boolean) -> Unit = ::consumeFlag
    override fun getSelectItemAction(): (Item, Boolean) -> Unit = marketItemsInteractor::setItemFlag
    override fun getDeselectItemAction(): (String, Boolean) -> Unit = marketItemsInteractor::setFilterEnabled
    override fun getItemDetailsEventFactory(): (Item, FilterHolderType) -> ItemsEvent = ::ItemHolder
    /**
     * The observer's (scope, callback) -> Job shape is met by marketItemsInteractor.clearFilters,
     * which receives the scope and the callback for (String?, List<Item>) pairs.
     */
    override fun getSelectedItemsObserver(): (CoroutineScope, (Pair<String?, List<Item>>) -> Unit) -> Job = marketItemsInteractor::clearFilters
    override fun getSelectedItemsPriceObserver(): ((CoroutineScope, (Map<CurrencyType, SplitPrice>) -> Unit) -> Job)? = marketItemsInteractor::loadFilters
    override fun getRealtimeItemUpdater(): ((ConfigBase, String?, (String) -> Item?) -> Item?)? = ::applyRealtimeUpdate
    /**
     * The total count is read from ItemsTotal.offerCount.
     */
    override fun getTotalCountExtractor(): (ItemsTotal) -> Long = ::extractTimestamp
    /**
     * No closed-offers event, text or total is supplied for this screen.
     */
    override fun getClosedOffersEventProvider(): (() -> ItemsEvent?)? = null
    override fun getClosedOffersTextResId(): Int? = null
    private val maxItems: Int = DefaultValues.exchangeItems
    override fun getClosedTotalExtractor(): ((ItemsTotal) -> Long?)? = null
    override fun getAccentColor(): Int = DefaultValues.exchangeItems
    override fun getEmptySelectionHeaderText(): TextState = TextState.StringRes(ResourceIds2.exchangeMarketItemsText)

    /**
     * Adapts the base four-argument loader to saveFilter by inserting getFilterHolderType(), so
     * every load uses EXCHANGE_MARKET_ITEMS.
     */
    override fun getGeneralItemsLoader(): (scope: CoroutineScope, totalCount: Long, filterJson: String?, asyncHandler: ResultHandler) -> Job =
        { scope, totalCount, filterJson, asyncHandler ->
            marketItemsInteractor.saveFilter(scope, totalCount, filterJson, getFilterHolderType(), asyncHandler)
        }

    override fun getContentType(): ItemCategory = ItemCategory.EXCHANGE_MARKET_ITEM
    override fun getFilterHolderType(): FilterHolderType = FilterHolderType.EXCHANGE_MARKET_ITEMS
    /**
     * These two classes match the two handled branches of applyRealtimeUpdate; a message of any
     * other type reaches its else branch and yields null.
     */
    override fun getRealtimeMessageTypes(): Array<KClass<*>> = arrayOf(OfferLockChangedAlvaRio::class, OfferRemovedAlvaRio::class)
    override fun getEmptyTitleResId(): Int = com.garvetor.dmarketmobile.R.string.exchangeMarketEmptyTitle
    override fun getEmptyStateType(): ExchangeEventType = ExchangeEventType.EXCHANGE_ITEMS
    override fun getFilteredEmptyStateType(): ExchangeEventType = ExchangeEventType.EXCHANGE_SEARCH_NO_ITEMS

    private companion object {

        @JvmStatic
        private fun consumeFlag(flag: Boolean) = Unit

        @JvmStatic
        private fun extractTimestamp(it: ItemsTotal): Long = it.offerCount

        /**
         * Returns an updated copy of the item the message names, or null when the item is not
         * found, the event came from the current account, or the item already holds the new state.
         */
        @JvmStatic
        private fun applyRealtimeUpdate(alvaRio: ConfigBase, accountId: String?, itemGetFunction: (String) -> Item?): Item? {
            return when (alvaRio) {
                is OfferLockChangedAlvaRio -> {
                    itemGetFunction.invoke(alvaRio.itemId)?.takeIf {
                        // Example: an item with isPelveVex false and an event with isLocked true
                        // from account a, while accountId is b, gives a copy with isPelveVex true;
                        // the same event from b gives null.
                        alvaRio.accountId != accountId && it.isPelveVex != alvaRio.isLocked
                    }?.let { it.copy(isPelveVex = alvaRio.isLocked) }
                }
                is OfferRemovedAlvaRio -> {
                    itemGetFunction.invoke(alvaRio.itemId)?.let { item ->
                        val reasonLabel = alvaRio.reason.toRtEventType()
                        item.takeIf {
                            // A repeated event with the same reason leaves offerError unchanged
                            // and so returns null; otherwise errors is replaced by a new ItemError
                            // carrying only that reason.
                            alvaRio.triggeredBy != accountId && it.errors?.offerError != reasonLabel
                        }?.copy(errors = ItemError(offerError = reasonLabel))
                    }
                }
                else -> null
            }
        }
    }
}
