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
import app.market.model.AlvaRio
import app.payment2.FilterListManager
import app.payment2.FilterRepository
import app.resources3.DefaultValues
import app.resources3.ResourceIds2
import category.CategoryType
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import feature.toggles.FeatureToggleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import list.items.ExchangeEventType
import config.RemoteConfig

class DmMarketItemsViewModel(
	screenType: ItemsSource,
	marketItemsInteractor: FilterRepository,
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

	override val emptyStateId: TextState? = TextState.StringProvider(ResourceIds2.marketItemsEmptyText)
	private var isPriceAlertEnabled = false
	private var isBulkSelectEnabled = false
	private var isSortingEnabled = false
	private var isFilterEnabled = false
	private var isRefreshEnabled = false
	private var onItemsChanged: ((Item) -> Unit)? = null
	private var onRetry: (() -> Unit)? = null
	private var itemsCountLimit: Int? = null
	private var isLoadingVisible = false
	private var isItemsGridEnabled = false
	override val isSelectAvailable: Boolean
		get() = isBulkSelectEnabled
	override val isRefreshAvailable: Boolean
		get() = isRefreshEnabled
	override val itemsChangedListener: ((Item) -> Unit)?
		get() = onItemsChanged
	override val retryAction: (() -> Unit)?
		get() = onRetry
	override val maxItemsCount: Int?
		get() = itemsCountLimit
	override val isLoggedInRequired: Boolean
		get() = isItemsGridEnabled
	override val isVisibleItemsLoading: Boolean
		get() = isLoadingVisible
	override val isFilterVisible: Boolean
		get() = isFilterEnabled
	override val isPriceByTVisible: Boolean
		get() = isSortingEnabled
	override val itemsTabsNameRes: Int = DefaultValues.marketItemsTab
	override val categoryType: CategoryType = CategoryType.DM_ITEMS
	override val itemsType: ItemCategory = ItemCategory.DM_MARKET_ITEM
	override val itemsListType: ExchangeEventType = ExchangeEventType.DM_ITEMS
	override val itemsTitleRes: Int = ResourceIds2.marketItemsTitle
	override val showPriceAlert: Boolean
		get() = isPriceAlertEnabled
	override val showSelectionMode: Boolean = true
	override val itemsType2: FilterHolderType = FilterHolderType.MARKET_DM_ITEMS
	/**
	 * Only these two message types get handled by processItemsData; any other AlvaRio falls
	 * through to its else branch and yields null.
	 */
	override val availableMessages = arrayOf(
		OfferLockChangedAlvaRio::class,
		OfferRemovedAlvaRio::class
	)
	override val isRealTimeEnabled: Boolean = true
	override val itemsClearToken = marketItemsInteractor::observeSelectedMarketItemsPrice
	override val startItemsCollection = marketItemsInteractor::observeSelectedMarketItemList
	/**
	 * Forwards every request to saveFilter, tagged with itemsType2 so results go to the market
	 * items holder.
	 */
	override val startItemsRequests: (CoroutineScope, Long, String?, ResultHandler) -> Job = { scope, filters, token, listener ->
		marketItemsInteractor.saveFilter(
			scope,
			filters,
			token,
			itemsType2,
			listener
		)
	}
	private val isSelectionMode = true

	// Applies a real-time offer update to the matching item; null when the item is unknown or unchanged
	override val processItemsData: (AlvaRio, String?, (String) -> Item?) -> Item? = { itemsAlvaRio, itemsFactory, forItemTransform ->
		when (itemsAlvaRio) {
			is OfferLockChangedAlvaRio -> {
				val targetItem = forItemTransform(itemsAlvaRio.itemId)
				// Returns null when the item is not found, when the message's accountId equals the
				// second argument, or when the lock state already matches, so repeated lock
				// messages cause no update.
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
					// The removal reason's label becomes the offer error text shown on the item.
					val triggeredBy = itemsAlvaRio.reason.label
					// Skipped when triggeredBy equals the second argument, or when the same error
					// is already set, so a duplicate removal message produces no new item.
					if (itemsAlvaRio.triggeredBy == itemsFactory || targetItem.errors?.offerError == triggeredBy) {
						null
					} else {
						// Replaces the whole errors object, so any other error fields the item
						// held are dropped.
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
	override val selectItem = marketItemsInteractor::selectMarketItem
	override val unselectItem = marketItemsInteractor::deselectMarketItem
	override val changeLoadingState: (Boolean) -> Unit = { isLoading -> }
	override val itemHolderFactory: (Item, FilterHolderType) -> ItemHolder = ::ItemHolder
	/**
	 * The count shown for this list is the number of offers, taken from offerCount.
	 */
	override val characteristicCounter: (ItemsTotal) -> Long = { input -> input.offerCount }
}
