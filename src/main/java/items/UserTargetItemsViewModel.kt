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
import app.resources3.DefaultValues
import app.resources3.ResourceIds2
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import feature.toggles.FeatureToggleManager
import list.items.ExchangeEventType
import kotlin.reflect.KClass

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
     * Selecting an item removes it from the watchlist rather than selecting it. The holder type is
     * ignored, and the handler always reports ItemActionHandled.
     */
    override val onItemSelectedFunction:  (Item, FilterHolderType) -> ItemActionHandled = { item, _ ->
        targetItemsInteractor.removeFromWatchlist(item)
        ItemActionHandled
    }

    /**
     * A new ItemsState is built with null on each call, so no default instance is shared.
     */
    override val createDefaultStateFunction =
        { ItemsState(null) }

    /**
     * No extra classes are added for this screen.
     */
    override val extraClasses: Array<KClass<*>> = emptyArray()

    override val isSelectionEnabled = false

    override val isLoadingMore = false

    override val isPaginated = true

    override val isSearchEnabled = true

    override val isSortable = true

    override val isFilterVisible = true

    override val analyticsSource = app.ui.adapter.ItemCategory.USER_TARGETS

    override val titleResId = DefaultValues.userTargetsTitle

    override val sourceType = ItemCategory.USER_TARGET

    override val tabType = ExchangeEventType.TARGETS

    override val emptyMessageResId = ResourceIds2.userTargetsEmptyMessage

    override val actionTextResId = ResourceIds2.userTargetsActionText

    override val filterHolderType = FilterHolderType.USER_TARGET_ITEMS

    override val emptyStateModel = TextState.StringRes(ResourceIds2.userTargetsEmptyStateText)

    /**
     * Loading, selecting, deselecting and observing the selection all go through
     * targetItemsInteractor.
     */
    override val loadItemsFunction = (targetItemsInteractor::getTargetItems)

    override val observeSelectionFunction = (targetItemsInteractor::observeSelectedTargetItemList)

    override val selectItemFunction = (targetItemsInteractor::selectTargetItem)

    override val deselectItemFunction = (targetItemsInteractor::deselectTargetItem)

    override val sortFunction = null

    override val isSelectable = true

    override val isRefreshing = false

    override val isMultiSelect = false

    override val itemClickListener = null

    /**
     * Both range keys come from the same totals: closedTargetCount gives the start and targetCount
     * the end.
     */
    override val keyExtractorStart: (ItemsTotal) -> Long = ItemsTotal::closedTargetCount

    override val keyExtractorEnd: (ItemsTotal) -> Long = ItemsTotal::targetCount

    /**
     * Flag changes have no effect on this screen.
     */
    override val onFlagChangedFunction: (Boolean) -> Unit = { }
}
