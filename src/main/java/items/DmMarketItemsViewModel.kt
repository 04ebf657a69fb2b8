/*
 * Configures the shared ItemsViewModel for DM market items. It supplies fixed answers for the
 * header, content type, empty state, accent colour and filter holder type. It also provides
 * lambdas that send loading, selection and price observation to marketItemsInteractor. Every
 * constructor dependency except marketItemsInteractor is passed to the base class; this class
 * keeps that one for its own lambdas. The realtime updater handles the two offer message types
 * listed in getRealtimeMessageTypes and returns either a changed copy of the matching item or
 * null.
 */
package items

import android.content.Context
import app.analytics2.EventRouter
import app.coroutines.ApplicationStateHelper
import app.coroutines.CoroutineDispatchers
import app.coroutines.ExecutorSet
import app.coroutines.ResultHandler
import app.filter.label.TextState
import app.market.model.ItemCategory
import app.market.model.ItemError
import app.market.model.ItemsTotal
import app.market.model.OfferLockChangedAlvaRio
import app.market.model.OfferRemovedAlvaRio
import app.market.model.ConfigBase
import app.currency4.SplitPrice
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlin.reflect.KClass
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

class DmMarketItemsViewModel(
	screenType: ItemsSource,
	private val marketItemsInteractor: FilterRepository,
	itemsInteractor: FilterListManager,
	applicationStateHelper: ApplicationStateHelper,
	context: Context,
	executors: ExecutorSet,
	dispatchers: CoroutineDispatchers,
	analytics: EventRouter,
	remoteConfig: RemoteConfig,
	featureToggleManager: FeatureToggleManager,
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

	override fun getEmptySelectionHeaderText(): TextState = TextState.StringRes(ResourceIds2.marketItemsEmptyText)
	private var isPriceAlertEnabled = false
	private var isBulkSelectEnabled = false
	private var isSortingEnabled = false
	private var isFilterEnabled = false
	private var isRefreshEnabled = false
	private var onItemsChanged: ((ItemsTotal) -> Long?)? = null
	private var onRetry: (() -> ItemsEvent?)? = null
	private var itemsCountLimit: Int? = null
	private var isLoadingVisible = false
	private var isItemsGridEnabled = false
	/**
	 * Each of these overrides returns one of the private fields above, and the pairing does not
	 * follow the names: isExchangeMode reads isRefreshEnabled, isLockVisible reads
	 * isLoadingVisible, and isOwnerVisible reads isFilterEnabled.
	 */
	override fun areLockedItemsEnabled(): Boolean =
		isBulkSelectEnabled
	override fun isExchangeMode(): Boolean =
		isRefreshEnabled
	override fun getClosedTotalExtractor(): ((ItemsTotal) -> Long?)? =
		onItemsChanged
	override fun getClosedOffersEventProvider(): (() -> ItemsEvent?)? =
		onRetry
	override fun getClosedOffersTextResId(): Int? =
		itemsCountLimit
	override fun shouldRefreshItemsOnAuthChange(): Boolean =
		isItemsGridEnabled
	override fun isLockVisible(): Boolean =
		isLoadingVisible
	override fun isOwnerVisible(): Boolean =
		isFilterEnabled
	override fun isSuggestedPriceVisible(): Boolean =
		isSortingEnabled
	override fun getAccentColor(): Int = DefaultValues.marketItemsTab
	override fun getHeaderConfig(): app.ui.adapter.ItemCategory = app.ui.adapter.ItemCategory.DM_ITEMS
	override fun getContentType(): ItemCategory = ItemCategory.DM_MARKET_ITEM
	override fun getEmptyStateType(): ExchangeEventType = ExchangeEventType.DM_ITEMS
	override fun getEmptyTitleResId(): Int = com.garvetor.dmarketmobile.R.string.dmMarketEmptyTitle
	override fun isDiscountVisible(): Boolean =
		isPriceAlertEnabled
	override fun areAccountBannersEnabled(): Boolean = true
	override fun getFilterHolderType(): FilterHolderType = FilterHolderType.MARKET_DM_ITEMS
	/**
	 * Only these two message types get handled by processItemsData; any other AlvaRio falls
	 * through to its else branch and yields null.
	 */
	override fun getRealtimeMessageTypes(): Array<KClass<*>> = arrayOf(
		OfferLockChangedAlvaRio::class,
		OfferRemovedAlvaRio::class
	)
	override fun shouldInvalidateOnContentUpdate(): Boolean = true
	/**
	 * The bound method reference turns the interactor's loadFilters into the price observer, so
	 * the caller supplies the scope and a callback that receives prices keyed by currency.
	 */
	override fun getSelectedItemsPriceObserver(): ((CoroutineScope, (Map<CurrencyType, SplitPrice>) -> Unit) -> Job)? = marketItemsInteractor::loadFilters
	override fun getSelectedItemsObserver(): (CoroutineScope, (Pair<String?, List<Item>>) -> Unit) -> Job = marketItemsInteractor::clearFilters
	/**
	 * Forwards the caller's scope, Long, token and handler to saveFilter unchanged and adds this
	 * screen's filter holder type, MARKET_DM_ITEMS, as the fourth argument.
	 */
	override fun getGeneralItemsLoader(): (CoroutineScope, Long, String?, ResultHandler) -> Job = { scope, filters, token, listener ->
		marketItemsInteractor.saveFilter(
			scope,
			filters,
			token,
			getFilterHolderType(),
			listener
		)
	}
	private val isSelectionMode = true

	// Applies a real-time offer update to the matching item; null when the item is unknown or unchanged
	override fun getRealtimeItemUpdater(): ((ConfigBase, String?, (String) -> Item?) -> Item?)? = { itemsAlvaRio, itemsFactory, forItemTransform ->
		when (itemsAlvaRio) {
			is OfferLockChangedAlvaRio -> {
				// The third lambda argument looks up an item by id; a null result means the item
				// is not in the list.
				val targetItem = forItemTransform(itemsAlvaRio.itemId)
				// Returns null in three cases: the item is missing, the event's accountId equals
				// the second lambda argument, or the lock state already matches. For example, an
				// item with isPelveVex true and an event with isLocked true gives null, while
				// isLocked false gives a copy with isPelveVex false.
				if (targetItem == null || itemsAlvaRio.accountId == itemsFactory || targetItem.isPelveVex == itemsAlvaRio.isLocked) {
					null
				} else {
					// Only isPelveVex changes; all other fields of the item are copied as
					// they are.
					targetItem.copy(
						isPelveVex = itemsAlvaRio.isLocked
					)
				}
			}
			is OfferRemovedAlvaRio -> {
				val targetItem = forItemTransform(itemsAlvaRio.itemId)
				if (targetItem == null) {
					null
				} else {
					// The removal reason is converted with toRtEventType before it is compared or
					// stored.
					val triggeredBy = itemsAlvaRio.reason.toRtEventType()
					// Skips the update when the event was triggered by the value passed as the
					// second argument. It also skips when the item already carries the same
					// offerError, so a repeated removal yields null.
					if (itemsAlvaRio.triggeredBy == itemsFactory || targetItem.errors?.offerError == triggeredBy) {
						null
					} else {
						// Replaces the item's errors with a new ItemError built only from the
						// converted reason.
						targetItem.copy(
							errors = ItemError(
								offerError = triggeredBy
							)
						)
					}
				}
			}
			else -> null
		}
	}
	/**
	 * Selecting and deselecting both delegate to the interactor; deselection identifies the item
	 * by its String id rather than by the Item.
	 */
	override fun getSelectItemAction(): (Item, Boolean) -> Unit = marketItemsInteractor::setItemFlag
	override fun getDeselectItemAction(): (String, Boolean) -> Unit = marketItemsInteractor::setFilterEnabled
	/**
	 * Bulk selection mode changes are ignored here.
	 */
	override fun getBulkSelectionModeAction(): (Boolean) -> Unit = { isLoading -> }
	/**
	 * ItemHolder's constructor serves directly as the factory for item-details events.
	 */
	override fun getItemDetailsEventFactory(): (Item, FilterHolderType) -> ItemsEvent = ::ItemHolder
	/**
	 * The total count shown for this screen is the offerCount of ItemsTotal.
	 */
	override fun getTotalCountExtractor(): (ItemsTotal) -> Long = { input -> input.offerCount }
}
