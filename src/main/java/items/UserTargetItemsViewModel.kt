/*
 * Sets up the shared ItemsViewModel for a user's target items list. The base receives every
 * constructor dependency except targetItemsInteractor and asks this class, through its hook
 * methods, for fixed flags, resource ids and categories. Loading, paging and selection changes go
 * by method reference to targetItemsInteractor, so the base decides when they run. The realtime
 * hooks and the selected-items price hook return empty or null, and the totals come from the
 * target-specific fields of ItemsTotal.
 */
package items

import android.content.Context
import app.analytics2.EventRouter
import config.RemoteConfig
import app.coroutines.ApplicationStateHelper
import app.coroutines.CoroutineDispatchers
import app.coroutines.ExecutorSet
import app.filter.label.TextState
import app.market.model.ItemCategory
import app.market.model.ItemsTotal
import app.payment2.FilterListManager
import app.payment2.WatchlistRepository
import app.coroutines.ResultHandler
import app.market.model.ConfigBase
import app.currency4.SplitPrice
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.resources3.DefaultValues
import app.resources3.ResourceIds2
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import feature.toggles.FeatureToggleManager
import list.items.ExchangeEventType
import kotlin.reflect.KClass

/**
 * Only targetItemsInteractor is stored as a field, because the loaders and actions below use it;
 * all other parameters pass straight to the base.
 */
class UserTargetItemsViewModel(
    private val targetItemsInteractor: WatchlistRepository,
    screenType: ItemsSource,
    itemsInteractor: FilterListManager,
    applicationStateHelper: ApplicationStateHelper,
    context: Context,
    executors: ExecutorSet,
    dispatchers: CoroutineDispatchers,
    analytics: EventRouter,
    remoteConfig: RemoteConfig,
    featureToggleManager: FeatureToggleManager
) : ItemsViewModel(
    screenType, itemsInteractor, applicationStateHelper, context, executors, dispatchers, analytics,
    remoteConfig, featureToggleManager
) {

    /**
     * Opening an item here does not show details: the item is passed to removeFromWatchlist,
     * ItemActionHandled is returned, and the FilterHolderType argument is ignored.
     */
    override fun getItemDetailsEventFactory():  (Item, FilterHolderType) -> ItemsEvent = { item, _ ->
        targetItemsInteractor.removeFromWatchlist(item)
        ItemActionHandled
    }

    /**
     * The provider itself is non-null and builds a new OpenHistoryEvent on every call.
     */
    override fun getClosedOffersEventProvider(): (() -> ItemsEvent?)? =
        { OpenHistoryEvent() }

    /**
     * This screen reports no realtime message types.
     */
    override fun getRealtimeMessageTypes(): Array<KClass<*>> = emptyArray()

    override fun areAccountBannersEnabled(): Boolean = false

    override fun areLockedItemsEnabled(): Boolean = false

    override fun shouldRefreshItemsOnAuthChange(): Boolean = true

    override fun isDiscountVisible(): Boolean = true

    override fun isLockVisible(): Boolean = true

    override fun isOwnerVisible(): Boolean = true

    override fun getHeaderConfig(): app.ui.adapter.ItemCategory = app.ui.adapter.ItemCategory.USER_TARGETS

    override fun getAccentColor(): Int = DefaultValues.userTargetsTitle

    override fun getContentType(): ItemCategory = ItemCategory.USER_TARGET

    override fun getEmptyStateType(): ExchangeEventType = ExchangeEventType.TARGETS

    override fun getEmptyTitleResId(): Int = ResourceIds2.userTargetsEmptyMessage

    override fun getClosedOffersTextResId(): Int? = ResourceIds2.userTargetsActionText

    override fun getFilterHolderType(): FilterHolderType = FilterHolderType.USER_TARGET_ITEMS

    override fun getEmptySelectionHeaderText(): TextState = TextState.StringRes(ResourceIds2.userTargetsEmptyStateText)

    /**
     * This bound reference only fits because loadWatchlist takes (CoroutineScope, Long, String?,
     * ResultHandler) and returns a Job.
     */
    override fun getGeneralItemsLoader(): (CoroutineScope, Long, String?, ResultHandler) -> Job = (targetItemsInteractor::loadWatchlist)

    override fun getSelectedItemsObserver(): (CoroutineScope, (Pair<String?, List<Item>>) -> Unit) -> Job = (targetItemsInteractor::loadWatchlistPage)

    /**
     * Selection is keyed by Item but deselection by String id, and both pass the Boolean through
     * unchanged.
     */
    override fun getSelectItemAction(): (Item, Boolean) -> Unit = (targetItemsInteractor::setWatchlistItemFlag)

    override fun getDeselectItemAction(): (String, Boolean) -> Unit = (targetItemsInteractor::setWatchlistFlag)

    /**
     * A null here means the base has no realtime updater for this screen.
     */
    override fun getRealtimeItemUpdater(): ((ConfigBase, String?, (String) -> Item?) -> Item?)? = null

    override fun isSuggestedPriceVisible(): Boolean = true

    override fun shouldInvalidateOnContentUpdate(): Boolean = false

    override fun isExchangeMode(): Boolean = false

    /**
     * No price observer is given for selected items.
     */
    override fun getSelectedItemsPriceObserver(): ((CoroutineScope, (Map<CurrencyType, SplitPrice>) -> Unit) -> Job)? = null

    /**
     * The closed count may be null, unlike the total count below.
     */
    override fun getClosedTotalExtractor(): ((ItemsTotal) -> Long?)? = ItemsTotal::closedTargetCount

    override fun getTotalCountExtractor(): (ItemsTotal) -> Long = ItemsTotal::targetCount

    /**
     * This lambda ignores its flag, so switching bulk selection mode does nothing extra here.
     */
    override fun getBulkSelectionModeAction(): (Boolean) -> Unit = { }
}
