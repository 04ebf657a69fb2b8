/*
 * Configures the shared ItemsViewModel for the favorites list, overriding its hooks with fixed
 * values, with flags held in fields, and with lambdas that forward to the ItemListViewModel
 * interactor. Loading uses the FAVORITE_ITEMS filter holder type, selecting calls addToFavorites
 * and deselecting calls hideItem. Real-time messages go through applyAlvaRio, which looks up the
 * affected item and returns a changed copy or null.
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
import app.market.model.ItemError
import app.market.model.ItemsTotal
import app.currency4.SplitPrice
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlin.reflect.KClass
import app.market.model.OfferLockChangedAlvaRio
import app.market.model.OfferRemovedAlvaRio
import app.market.model.ItemCategory
import app.payment2.FilterListManager
import app.payment2.ItemListViewModel
import app.resources3.DefaultValues
import app.resources3.ResourceIds2
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import feature.toggles.FeatureToggleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import list.items.ExchangeEventType
import config.RemoteConfig

/**
 * Only interactor and analytics are kept as fields; every argument, including analytics, is also
 * handed to the ItemsViewModel constructor.
 */
class FavoritesViewModel(
    screenType: ItemsSource,
    private val interactor: ItemListViewModel,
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
    /**
     * These flags start false and back boolean hooks below under unrelated names, for example
     * showEmptyState feeds isSuggestedPriceVisible.
     */
    private var showEmptyState: Boolean = false
    private var showErrorState: Boolean = false
    private var showLoading: Boolean = false
    private var selectAllEnabled: Boolean = false
    /**
     * Returned as they are by getClosedTotalExtractor and getClosedOffersEventProvider, so those
     * hooks yield null while these stay null.
     */
    private var onItemSelectedCallback: ((ItemsTotal) -> Long?)? = null
    private var onDismissCallback: (() -> ItemsEvent?)? = null
    private var position: Int? = null
    private var isFiltered: Boolean = false
    private val pinned: Boolean = true

    /*
        Abstract fields
    */
    override fun getAccentColor(): Int = DefaultValues.favoritesTitle
    override fun getEmptyStateType(): ExchangeEventType = ExchangeEventType.FAVORITES
    override fun getEmptyTitleResId(): Int = ResourceIds2.favoritesEmptyText
    override fun areAccountBannersEnabled(): Boolean = true
    override fun shouldRefreshItemsOnAuthChange(): Boolean = true
    /**
     * The updater takes a message, a user id and an item lookup by id, and returns an updated item
     * or null.
     */
    override fun getRealtimeItemUpdater(): ((ConfigBase, String?, (String) -> Item?) -> Item?)? = ::applyAlvaRio
    override fun getHeaderConfig(): app.ui.adapter.ItemCategory = app.ui.adapter.ItemCategory.FAVORITES
    companion object {
        private fun applyAlvaRio(
            alvaRio: ConfigBase,
            userId: String?,
            itemGetFunction: (String) -> Item?,
        ): Item? {
            return when (alvaRio) {
                is OfferLockChangedAlvaRio -> {
                    val item = itemGetFunction(alvaRio.itemId)
                    // An update needs the item to exist, the message to come from an account other
                    // than userId, and a lock state the item lacks. Example: isPelveVex false,
                    // isLocked true, accountId "a", userId "b" gives a copy with isPelveVex true;
                    // the same message again yields null. A null userId differs from any non-null
                    // accountId.
                    if (item != null && alvaRio.accountId != userId && item.isPelveVex != alvaRio.isLocked) {
                        item.copy(isPelveVex = alvaRio.isLocked)
                    } else null
                }

                is OfferRemovedAlvaRio -> {
                    val item = itemGetFunction(alvaRio.itemId)
                    if (item != null) {
                        val marketOfferEvent = alvaRio.reason.toRtEventType()
                        // Skipped when this user triggered the removal or the item already has
                        // this offerError. A null errors differs from any non-null event, so that
                        // item is updated. The new ItemError is built from offerError alone.
                        if (alvaRio.triggeredBy != userId && item.errors?.offerError != marketOfferEvent) {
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
    /**
     * Selecting passes the whole item to addToFavorites, while deselecting passes only an id to
     * hideItem; both forward the Boolean unchanged.
     */
    override fun getSelectItemAction(): (Item, Boolean) -> Unit = { item, changeCount -> interactor.addToFavorites(item, changeCount)}
    override fun getDeselectItemAction(): (String, Boolean) -> Unit = { item, changeCount -> interactor.hideItem(item, changeCount)}
    override fun getSelectedItemsObserver(): (CoroutineScope, (Pair<String?, List<Item>>) -> Unit) -> Job = interactor::observeItems
    /**
     * Each value from observeFavorites is cast to a Map of CurrencyType to SplitPrice before it
     * reaches the caller's observer.
     */
    override fun getSelectedItemsPriceObserver(): ((CoroutineScope, (Map<CurrencyType, SplitPrice>) -> Unit) -> Job)? =
        { scope, observer -> interactor.observeFavorites(scope) { observer(it as Map<CurrencyType, SplitPrice>) } }
    /**
     * Every page is requested with getFilterHolderType, so FAVORITE_ITEMS goes along with the
     * given limit and offset.
     */
    override fun getGeneralItemsLoader(): (CoroutineScope, Long, String?, ResultHandler) -> Job = { scope, limit, offset, asyncHandler ->
        interactor.loadItemsAsync(scope, limit, offset, getFilterHolderType(), asyncHandler)
    }
    override fun getBulkSelectionModeAction(): (Boolean) -> Unit = { _ ->
        // no-op
    }
    override fun getClosedTotalExtractor(): ((ItemsTotal) -> Long?)? = onItemSelectedCallback
    override fun getClosedOffersEventProvider(): (() -> ItemsEvent?)? = onDismissCallback
    override fun getClosedOffersTextResId(): Int? = position
    /**
     * These six hooks read the private flags above, so each reports false unless its flag changes.
     */
    override fun isSuggestedPriceVisible(): Boolean = showEmptyState
    override fun isLockVisible(): Boolean = showLoading
    override fun areLockedItemsEnabled(): Boolean = showErrorState
    override fun shouldInvalidateOnContentUpdate(): Boolean = pendingRefresh
    override fun isOwnerVisible(): Boolean = isFiltered
    override fun isExchangeMode(): Boolean = selectAllEnabled
    override fun isDiscountVisible(): Boolean = true
    override fun getContentType(): ItemCategory = ItemCategory.FAVORITE_ITEMS
    override fun getFilterHolderType(): FilterHolderType = FilterHolderType.FAVORITE_ITEMS
    override fun getTotalCountExtractor(): (ItemsTotal) -> Long = { it.itemCount }
    override fun getEmptySelectionHeaderText(): TextState = TextState.StringRes(value = ResourceIds2.favoritesFilterTitle)
    /**
     * The ItemHolder constructor serves as the factory, taking the item and then the filter holder
     * type.
     */
    override fun getItemDetailsEventFactory(): (Item, FilterHolderType) -> ItemsEvent = ::ItemHolder
    /**
     * Must list exactly the message classes handled in applyAlvaRio. Any other class would reach
     * the else branch and never update an item.
     */
    override fun getRealtimeMessageTypes(): Array<KClass<*>> = arrayOf(
        OfferLockChangedAlvaRio::class,
        OfferRemovedAlvaRio::class,
    )
}
