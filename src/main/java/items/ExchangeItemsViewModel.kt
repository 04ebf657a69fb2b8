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

/**
 * A view model used to display exchange market items on the screen
 */
class ExchangeItemsViewModel(
    screenType: ScreenItems,
    marketItemsInteractor: FilterRepository,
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

    override val isAutoRefresh: Boolean = true
    override val hasHeader: Boolean = true
    override val isFiltersEnabled: Boolean = false
    /**
     * Only an embedded screen at its initial step gets a source; every other screen gets null.
     */
    override val dmItemsSource =
        ItemsSource.EXCHANGE_DM_ITEMS.takeIf { screenType.isEmbeddedScreen && screenType.isInitialStep }
    override val isPricesVisible: Boolean = false
    override val isRefreshEnabled: Boolean = false
    override val isLoadingEnabled: Boolean = false
    override val isSortable: Boolean = false
    override val isCollapsible: Boolean = false
    override val isLoggedIn: Boolean = false
    override val selectionChangeHandler: (Boolean) -> Unit = ::consumeFlag
    override val selectItemAction = marketItemsInteractor::selectMarketItem
    override val deselectItemAction = marketItemsInteractor::deselectMarketItem
    override val itemHolderFactory = ::ItemHolder
    override val observeSelectedItemListAction = marketItemsInteractor::observeSelectedMarketItemList
    override val observeSelectedPriceAction = marketItemsInteractor::observeSelectedMarketItemsPrice
    override val realtimeItemUpdater = ::applyRealtimeUpdate
    override val timestampExtractor = ::extractTimestamp
    override val emptyStateAction: (() -> Unit)? = null
    override val pageSizeOverride: Int? = null
    override val maxItems: Int = DefaultValues.exchangeItems
    override val tapListener: ((Item) -> Unit)? = null
    override val titleRes: Int = DefaultValues.exchangeItems
    override val filterState: TextState = TextState.StringRes(ResourceIds2.exchangeMarketItemsText)

    /**
     * filterHolderType is read each time the lambda runs, so it is already set even though it is
     * declared further down.
     */
    override val launchJob: (scope: CoroutineScope, totalCount: Long, filterJson: String?, asyncHandler: ResultHandler) -> Job =
        { scope, totalCount, filterJson, asyncHandler ->
            marketItemsInteractor.saveFilter(scope, totalCount, filterJson, filterHolderType, asyncHandler)
        }

    override val contentType: ItemCategory = ItemCategory.EXCHANGE_MARKET_ITEM
    override val filterHolderType = FilterHolderType.EXCHANGE_MARKET_ITEMS
    /**
     * Keep in step with the branches of applyRealtimeUpdate, which returns null for any other
     * message type.
     */
    override val viewHolderTypes = arrayOf(OfferLockChangedAlvaRio::class, OfferRemovedAlvaRio::class)
    override val itemsCountResourceId = ResourceIds2.exchangeItemsCount
    override val primaryExchangeMode: ExchangeEventType = ExchangeEventType.EXCHANGE_ITEMS
    override val secondaryExchangeMode: ExchangeEventType = ExchangeEventType.EXCHANGE_SEARCH_NO_ITEMS

    private companion object {

        /**
         * Selection changes are ignored on this screen.
         */
        @JvmStatic
        private fun consumeFlag(flag: Boolean) = Unit

        /**
         * The offer count is returned as the timestamp value.
         */
        @JvmStatic
        private fun extractTimestamp(it: ItemsTotal): Long = it.offerCount

        /**
         * Returns a changed copy of the item, or null when the message changes nothing, the item
         * is not found, or the message type is not handled.
         */
        @JvmStatic
        private fun applyRealtimeUpdate(alvaRio: ConfigBase, accountId: String?, itemGetFunction: (String) -> Item?): Item? {
            return when (alvaRio) {
                is OfferLockChangedAlvaRio -> {
                    itemGetFunction.invoke(alvaRio.itemId)?.takeIf {
                        // Lock changes made by the current account are skipped, as are changes
                        // where the item's deal-in-progress flag already matches the lock state.
                        alvaRio.accountId != accountId && it.isPelveVex != alvaRio.isLocked
                    }?.let { it.copy(isPelveVex = alvaRio.isLocked) }
                }
                is OfferRemovedAlvaRio -> {
                    // An unknown item id yields null, so no update is applied.
                    itemGetFunction.invoke(alvaRio.itemId)?.let { item ->
                        val reasonLabel = alvaRio.reason.label
                        item.takeIf {
                            // Removals triggered by the current account, or whose reason is
                            // already recorded, are skipped; otherwise the copy gets a new
                            // ItemError built from the reason label.
                            alvaRio.triggeredBy != accountId && it.errors?.offerError != reasonLabel
                        }?.copy(errors = ItemError(offerError = reasonLabel))
                    }
                }
                else -> null
            }
        }
    }
}
