package items

import android.content.Context
import app.analytics2.EventRouter
import app.coroutines.ApplicationStateHelper
import app.coroutines.CoroutineDispatchers
import app.coroutines.ExecutorSet
import app.coroutines.ResultHandler
import app.filter.label.TextState
import app.market.model.ConfigBase
import app.market.model.ItemError
import app.market.model.MarketOfferEvent
import app.market.model.OfferLockChangedAlvaRio
import app.market.model.OfferRemovedAlvaRio
import market.ItemCategory
import app.payment2.FilterListManager
import app.payment2.ItemListViewModel
import app.resources3.DefaultValues
import app.resources3.ResourceIds2
import screens.ScreenSource
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import feature.toggles.FeatureToggleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import list.items.ExchangeEventType
import config.RemoteConfig

class FavoritesViewModel(
    screenType: ScreenType,
    interactor: ItemListViewModel,
    itemsInteractor: FilterListManager,
    applicationStateHelper: ApplicationStateHelper,
    context: Context,
    executors: ExecutorSet,
    dispatchers: CoroutineDispatchers,
    private val analytics: EventRouter,
    remoteConfig: RemoteConfig,
    featureToggleManager: FeatureToggleManager,
) : ItemsViewModel(screenType,
    itemsInteractor,
    applicationStateHelper,
    context,
    executors,
    dispatchers,
    analytics,
    remoteConfig,
    featureToggleManager) {

    /*
        Own fields
     */
    private var pendingRefresh: Boolean = false
    private var showEmptyState: Boolean = false
    private var showErrorState: Boolean = false
    private var showLoading: Boolean = false
    private var selectAllEnabled: Boolean = false
    private var onItemSelectedCallback: ((Item) -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null
    private var position: Int? = null
    private var isFiltered: Boolean = false
    private val pinned: Boolean = true

    /*
        Abstract fields
    */
    override val titleResId: Int = DefaultValues.favoritesTitle
    override val itemListType: ExchangeEventType = ExchangeEventType.FAVORITES
    override val emptyTextResId: Int = ResourceIds2.favoritesEmptyText
    override val supportsSelection: Boolean = true
    override val supportsSorting: Boolean = true
    override val applyAlvaRioFunction: (ConfigBase, String?, (String) -> Item?) -> Item? = ::applyAlvaRio
    override val screenSource: ScreenSource = ScreenSource.FAVORITES
    companion object {
        /**
         * Returns an updated copy of the cached item, or null when the message changes nothing.
         * Null also covers an unknown item id and any message type other than the two handled
         * here.
         */
        private fun applyAlvaRio(
            alvaRio: ConfigBase,
            userId: String?,
            itemGetFunction: (String) -> Item?,
        ): Item? {
            return when (alvaRio) {
                is OfferLockChangedAlvaRio -> {
                    val item = itemGetFunction(alvaRio.itemId)
                    // Lock changes made by the current account are skipped. A copy is returned
                    // only when the lock flag actually differs, so repeated messages do not cause
                    // re-emits. A null userId treats every sender as another account.
                    if (item != null && alvaRio.accountId != userId && item.isPelveVex != alvaRio.isLocked) {
                        item.copy(isPelveVex = alvaRio.isLocked)
                    } else null
                }

                is OfferRemovedAlvaRio -> {
                    val item = itemGetFunction(alvaRio.itemId)
                    if (item != null) {
                        val marketOfferEvent = alvaRio.reason.marketOfferEvent
                        // Removals triggered by the current user are ignored. The same offer error
                        // already being set also yields null.
                        if (alvaRio.triggeredBy != userId && item.errors?.offerError != marketOfferEvent) {
                            // Errors are rebuilt from the removal reason alone rather than merged
                            // into the existing ItemError.
                            item.copy(errors = ItemError(
                                offerError = marketOfferEvent
                            ))
                        } else null
                    } else null
                }

                else -> null
            }
        }
    }
    override val selectFunction: (Item, Boolean) -> Unit = { item, changeCount -> interactor.selectFavoriteItem(item, changeCount)}
    override val deselectFunction: (String, Boolean) -> Unit = { item, changeCount -> interactor.deselectMarketItem(item, changeCount)}
    override val observeListFunction: (CoroutineScope, (List<Item>) -> Unit) -> Job = interactor::observeSelectedFavoriteItemList
    override val observePriceFunction: (CoroutineScope, (List<Item>) -> Unit) -> Job = interactor::observeSelectedFavoriteItemsPrice
    /**
     * The lambda reads holderType when it is called, not when it is built, so the later
     * declaration is already initialised by then.
     */
    override val loadItemsFunction: (CoroutineScope, Long, String?, ResultHandler) -> Job = { scope, limit, offset, asyncHandler ->
        interactor.loadItemsAsync(scope, limit, offset, holderType, asyncHandler)
    }
    /**
     * Selection changes need no extra handling on this screen.
     */
    override val onSelectionChanged: (Boolean) -> Unit = { _ ->
        // no-op
    }
    override val onItemSelected: ((Item) -> Unit)? get() = onItemSelectedCallback
    override val onDismiss: (() -> Unit)? get() = onDismissCallback
    override val selectedPosition: Int? get() = position
    override val isShowEmptyState: Boolean get() = showEmptyState
    override val isShowLoading: Boolean get() = showLoading
    override val isShowErrorState: Boolean get() = showErrorState
    override val isPendingRefresh: Boolean get() = pendingRefresh
    override val isFilteredState: Boolean get() = isFiltered
    override val isSelectAllEnabled: Boolean get() = selectAllEnabled
    /**
     * Favorites always display in the pricing state.
     */
    override val isPricingState: Boolean = true
    override val itemsSource = ItemCategory.FAVORITE_ITEMS
    override val holderType = FilterHolderType.FAVORITE_ITEMS
    override val itemIdFunction: (MarketOfferEvent) -> Long = { it.itemId }
    override val filterConfig = TextState.StringRes(value = ResourceIds2.favoritesFilterTitle)
    override val itemHolderFactory: (Item, FilterHolderType) -> ItemHolder = ::ItemHolder
    /**
     * Must list exactly the message classes handled in applyAlvaRio. Any other class would reach
     * the else branch and never update an item.
     */
    override val remoteTypes = arrayOf(
        OfferLockChangedAlvaRio::class,
        OfferRemovedAlvaRio::class,
    )
}
