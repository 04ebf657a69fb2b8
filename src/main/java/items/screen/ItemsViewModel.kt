/*
 * Drives an abstract item-list screen with a selection cart, banners and filter chips, and
 * publishes everything as one ItemsViewState. onRestoreState builds the first state and starts the
 * long-lived observers, and onResume starts the filter, content and realtime observers and the
 * first load. Loaded pages fill generalItemDataMap and closedOffersDataMap, and selection
 * emissions fill selectedItemMap. The paged list and chips are rebuilt from these maps, cursor,
 * closedTotal, filters and listOptions whenever one changes. Subclasses supply loaders, selection
 * actions and display flags through the abstract getters, and the cart's motion state is tracked
 * from view callbacks.
 */
package items

import app.analytics2.EventRouter
import analytics3.AnalyticsEvents
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.PagedList
import banner.BannerTitle
import app.mvi2.BaseViewModel
import cart.CartClearedEvent
import cart.CartEvent
import cart.ItemsAutoSelectedEvent
import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.model.offer.PelroTix
import com.garvetor.dmarketmobile.model.toSource
import com.garvetor.dmarketmobile.presentation.view.ItemView
import app.coroutines.CoroutineDispatchers
import app.coroutines.ExecutorSet
import app.coroutines.ApplicationStateHelper
import app.coroutines.UnitCallbacks
import app.coroutines.FourTuple
import app.coroutines.ResultHandler
import config.RemoteConfig
import app.currency4.ConvertibleCurrency
import app.currency4.SplitPrice
import app.market.model.SteamAccountState
import app.market.model.ItemGroup
import app.market.model.ClosedOffer
import app.market.model.ItemCategory
import app.market.model.ItemCategory.Companion.isExchangeItem
import app.market.model.ItemCategory.Companion.isMarketItem
import app.market.model.DisplayMode
import app.market.model.FilterParams
import app.market.model.StickerGroup
import app.market.model.Sorting
import app.market.model.TradePlatform
import app.market.model.ItemsPage
import app.market.model.ItemsTotal
import app.market.model.UserRestriction
import app.market.model.ConfigBase
import app.market.model.User2
import app.market.model.AuthState
import domain.WalletOwner
import app.itemview.ItemElement
import app.itemview.ItemViewBuilder.buildItemViewState
import app.itemview.ItemViewBuilder.defaultState
import app.itemview.ItemViewBuilder.hasSteamTorreTo
import app.itemview.ItemViewBuilder.hasAvailablePrice
import app.itemview.ItemViewBuilder.isSaleBlocked
import app.itemview.ItemViewBuilder.fromClosedOffer
import list.items.ExchangeEventType
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager
import app.market.MarketScreenEvent
import app.market.FilterHolderChangedEvent
import app.market.FilterHolderSelectedEvent
import app.payment2.FilterListManager
import app.history.state.FilterHolderEvent
import app.history.state.FilterHolderOpenedEvent
import items.ItemsViewState.Banner
import items.ItemsViewState.ListSettingsElement
import items.ItemsViewState.ItemsEmptyListElement
import items.ItemsViewState.FilterTagElement
import items.ItemsViewState.ItemsSearchViewState
import items.ItemsViewState.ExchangeButtonState
import app.ui3.ListDataSource2
import itemlist.PendingActionQueue
import itemlist.toAnalyticsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.logging.TelemetryController as Log
import app.menu.FloatingMenuItem
import app.theme.ThemeColors as Palette
import app.theme.ThemeColors as Colors
import app.resources3.Drawables
import app.resources3.ResourceIds as Ids
import app.resources3.IntegerResources as Integers
import app.resources.StringResources as Strings
import searchbar.SearchBarEvent
import searchbar.SearchBarToggleEvent
import app.design.TextStyles
import app.filter.label.TextState
import toolbar.ToolbarEvent
import toolbar.ToolbarSearchClickedEvent
import analytics.event.AnalyticsProvider
import app.util.asyncWithHandler
import util.emptyText
import app.util.formatDurationBetween
import utils.launchSafely
import app.util.isTrue
import app.util.orZero
import util.orZero
import app.util.formatHms
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.properties.Delegates
import kotlin.reflect.KClass

/**
 * Base for the item-list screens. A subclass picks the data and behaviour through the abstract
 * getters at the end of the class, and the constructor collaborators serve every subclass.
 * featureToggleManager is read once, at construction, to fix isP2PTradingEnabled. context is used
 * only to read the grid span count.
 */
abstract class ItemsViewModel(
    private val screenType: ItemsSource,
    private val itemsInteractor: FilterListManager,
    private val applicationStateHelper: ApplicationStateHelper,
    context: Context,
    private val executors: ExecutorSet,
    private val dispatchers: CoroutineDispatchers,
    private val analytics: EventRouter,
    private val remoteConfig: RemoteConfig,
    featureToggleManager: FeatureToggleManager,
) : BaseViewModel<ItemsViewState, ItemsEvent>() {

    /**
     * Each Job field holds the latest running observer or load of its kind. The starting method
     * cancels the previous job before storing a new one, so re-running an observe* method never
     * leaves two collectors writing the same state.
     */
    private var userStateJob: Job? = null
    private var selectedItemsPriceJob: Job? = null
    private var selectedItemsJob: Job? = null
    private var contentUpdatesJob: Job? = null
    private var generalFilterJob: Job? = null
    private var realtimeUpdatesJob: Job? = null
    private var generalDataJob: Job? = null
    private var latestTransactionJob: Job? = null
    /**
     * Becomes true after the first observeLatestPelroTix call, so the observeFilters subscription
     * is registered once per ViewModel while the latest-transaction load is repeated on every
     * call.
     */
    private var isTransactionObserverRegistered = false
    private var selectionMessageJob: Job? = null
    /**
     * Wall-clock seconds of the last successful first-page load. It is null after an invalidating
     * request, so onResume treats null as "nothing loaded yet" and compares it against the
     * background timestamp to decide on a refresh.
     */
    private var generalDataEpochSecond: Long? = null
    /**
     * Paging cursor returned by the most recent page. It is null before the first load and after
     * invalidation. The general data source passes it to the loader to fetch the page that
     * follows.
     */
    private var cursor: String? = null
    /**
     * Set once the loader returns a null cursor. After that, the live data source answers every
     * further request with an empty page, and createGeneralPagedList switches to a static list
     * that ends with the closed-total element.
     */
    private var isGeneralDataEndHandled = false
    /**
     * Number of items that were loaded before the state was saved, read back in onRestoreState.
     * requestGeneralData reads it once and then clears it, so only the first reload after
     * recreation asks for that many items.
     */
    private var initialLoadSize: Long? = null
    /**
     * Authorization seen on the previous user-state emission. It starts as null, so the first
     * emission always differs from it and triggers the item rebuild when
     * shouldRefreshItemsOnAuthChange is true.
     */
    private var wasAuthorized: Boolean? = null
    /**
     * Count of closed offers taken from the page totals by the subclass extractor. It feeds the
     * closed-total list element and the empty-state counter, and it is reset to null on
     * invalidation and on auth changes.
     */
    private var closedTotal: Long? = null
    private var walletOwner: WalletOwner? = null
    /**
     * Sorting preset from the latest filter data. While it is non-null, the list settings row
     * shows the preset instead of the total item count.
     */
    private var filterPreset: Sorting? = null
    private var naviBannerLink: String? = null
    /**
     * Selection size from the previous emission. observeSelectedItems compares it with the new
     * size to decide whether the cart should collapse or expand.
     */
    private var selectedItemsCount = 0
    /**
     * USD total of the selection, formatted with the selected currency. It stays null until the
     * price observer first reports a USD entry.
     */
    private var formattedSelectedItemsPrice: String? = null
    private var userActionTimerJob: Job? = null
    var isHeaderCollapsed = false
    var listState: Parcelable? = null
    private var autoSelectJob: Job? = null

    @Volatile
    private var lastLoggedGeneralItemPosition = 0
    private var userInfo: User2? = null
    private var userState: AuthState? = null
    private var game: Game? = null
    private var balanceUsd: Long? = null
    /**
     * Set by the sell-all actions. The next non-first resume then switches bulk selection mode off
     * and clears the flag. It is saved in the state bundle so that it survives recreation.
     */
    private var deselectItemsOnResume = false

    /**
     * Read once at construction, so toggling the feature takes effect only in a new ViewModel.
     */
    private val isP2PTradingEnabled = featureToggleManager.isEnabled(FeatureToggle.P2P_TRADING)
    private val filteredEmptyStateType = ExchangeEventType.EXCHANGE_SEARCH_NO_ITEMS
    private val itemBackgroundColor = Palette.itemBackground
    /**
     * Number of grid columns from an integer resource. The lazy is unsynchronized, so only the
     * first access reads the resource. createSelectionElements pads the cart to a multiple of this
     * value.
     */
    private val spanCount by lazy(LazyThreadSafetyMode.NONE) { context.resources.getInteger(Integers.itemsSpanCount) }
    /**
     * Selected items keyed by item id, in insertion order. Each selection emission clears it and
     * createSelectionElements refills it, and it is read to mark general elements as selected and
     * to check the 150-item limit.
     */
    private val selectedItemMap: MutableMap<String, Item> = Collections.synchronizedMap(LinkedHashMap())
    /**
     * Loaded list items keyed by item id, each with its built element. Insertion order is display
     * order, which createGeneralPagedList and the analytics position tracking both rely on.
     */
    private val generalItemDataMap: MutableMap<String, ItemData> = Collections.synchronizedMap(LinkedHashMap())
    /**
     * Closed offers keyed by offer id. They are shown after the items in the general list and
     * looked up by onClosedOfferClicked.
     */
    private val closedOffersDataMap: MutableMap<String, ClosedOfferData> = Collections.synchronizedMap(LinkedHashMap())
    /**
     * Shared list with no elements whose loader always answers empty. It is used whenever the
     * general list must be cleared without a closed-total element.
     */
    private val emptyPagedList by lazy(LazyThreadSafetyMode.NONE) { createPagedList(ListDataSource2<ItemElement>(emptyList()) { _, _, callback -> callback.onResult(emptyList()) }) }
    /**
     * Pages of 100 items with an initial hint of 100, prefetching once the view is within 50 items
     * of the loaded end. Placeholders are off because the total is not known up front.
     */
    private val pagingConfig by lazy(LazyThreadSafetyMode.NONE) {
        PagedList.Config.Builder()
            .setInitialLoadSizeHint(100)
            .setPrefetchDistance(50)
            .setPageSize(100)
            .setEnablePlaceholders(false)
            .build()
    }
    /**
     * Only the chip list is rebuilt on a change; elements already built keep their old currency
     * until they are processed again. An identical value does not trigger a rebuild.
     */
    private var selectedCurrency: ConvertibleCurrency by Delegates.observable(ConvertibleCurrency.DEFAULT) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // price filter tags are formatted with the selected currency
            stateLiveData.value?.let { state ->
                stateLiveData.value = state.copy(generalFilterTagElementsList = createFilterTagElements(walletOwner))
            }
        }
    }
    /**
     * Holds requestGeneralData calls posted while the view is hidden. onResume calls resume() at
     * its end, and requestGeneralData clears the queue because a fresh request supersedes the
     * queued ones.
     */
    private val pendingActions by lazy(LazyThreadSafetyMode.NONE) { PendingActionQueue() }
    /**
     * Filter definitions from the latest filter data. Chips and the wallet-owner lookup iterate
     * them, and the first-resume check treats an empty list as "no filter data yet".
     */
    private var filters: List<Filter> = emptyList()
    /**
     * Selected values of the current filter, split into queryFilterMap for non-tree filters and
     * treeFilterMap for tree filters, plus the price range, where 0 means unset.
     * onFilterTagRemoved edits a copy of it.
     */
    private var listOptions = ListOptions()
    /**
     * Start id, end id and progress of the last completed cart transition. onResume replays them
     * through RestoreCartTransitionEvent when the cart is not collapsed.
     */
    private var startConstraintSetId = -1
    private var endConstraintSetId = -1
    private var transitionProgress = -1.0f
    /**
     * Mirror of the cart's current constraint set. DEFAULT means collapsed and EXPANDED means
     * open. It is updated only through updateCurrentMotionConstraintId.
     */
    private var currentConstraintSetId = DEFAULT_CONSTRAINT_SET_ID
    /**
     * Set again in onRestoreState, so the first onResume after a restore repeats the first-resume
     * setup. Each of those observers cancels its previous job.
     */
    private var isFirstResume = true
    /**
     * Visible banners keyed by banner id, so adding a banner with an id already present replaces
     * it. getSortedBanners orders them for display.
     */
    private val banners = ConcurrentHashMap<String, Banner>()
    /**
     * Every assignment, including one with the same value, restarts the banner timer through
     * startUserActionTimer. The value is the epoch milliseconds at which the required user action
     * expires.
     */
    private var userActionRequiredTimerFinishTimeMs: Long? by Delegates.observable<Long?>(null) { _, _, _ ->
        startUserActionTimer()
    }

    /**
     * Reads the interactor's getFilterCount result. The value is passed to the counter builders,
     * where 2 selects the secondary display-mode icon.
     */
    private val displayMode: Int
        get() = itemsInteractor.getFilterCount()

    /**
     * Subscribes to the subclass's selection stream. Each emission rebuilds selectedItemMap and
     * the cart elements, re-marks selection in the general list, decides a cart transition and
     * publishes SelectedItemsUpdatedEvent.
     */
    private fun observeSelectedItems() {
        // Local to this subscription, so a restarted observer again treats its first emission as
        // initial and only records the count, without moving the cart.
        var isSelectedItemListObserverFirstTimeInit = true
        selectedItemsJob?.cancel()
        selectedItemsJob = getSelectedItemsObserver().invoke(viewModelScope) { (walletId, selectedItems) ->
            selectedItemMap.clear()
            val previousCount = selectedItemsCount
            val newCount = selectedItems.size
            val selectionElements = createSelectionElements(selectedItems, walletId)
            // With isSelectedItem set to true, processItem refreshes an entry only when the item
            // is already listed, so a selected item that is not loaded is never added to the
            // general list.
            selectedItems.forEach { item ->
                processItem(walletId, item, true)
            }
            if (!isSelectedItemListObserverFirstTimeInit) {
                // Examples: 1 selected dropping to 0 collapses the cart. A hidden view going from
                // 3 to 2 collapses it. A collapsed cart going from 0 to 1 expands it. Any other
                // change yields -1, which leaves the cart alone.
                val newConstraintSetId = if (previousCount != newCount && newCount == 0) {
                    DEFAULT_CONSTRAINT_SET_ID
                } else if (!isViewVisible() && previousCount != newCount && previousCount > newCount) {
                    DEFAULT_CONSTRAINT_SET_ID
                } else if (currentConstraintSetId == DEFAULT_CONSTRAINT_SET_ID && previousCount == 0 && newCount == 1) {
                    EXPANDED_CONSTRAINT_SET_ID
                } else {
                    -1
                }
                if (newConstraintSetId != -1) {
                    Log.d("Change MotionSceneState according to the selected data update")
                    // A hidden view reports no transition callbacks, so only collapsing is applied
                    // there, through collapseCart, which updates the local motion state directly.
                    // An expansion is skipped until the view is visible.
                    if (!isViewVisible()) {
                        if (newConstraintSetId != currentConstraintSetId && newConstraintSetId == DEFAULT_CONSTRAINT_SET_ID) {
                            collapseCart(true)
                        }
                    } else {
                        // The bottom navigation is shown when the cart collapses and hidden when
                        // it expands, before the constraint set is applied.
                        if (newConstraintSetId == DEFAULT_CONSTRAINT_SET_ID) {
                            events.value = ShowBottomNavigationEvent(isViewVisible())
                        } else {
                            events.value = HideBottomNavigationEvent(isViewVisible())
                        }
                        events.value = SetCartConstraintSetEvent(newConstraintSetId)
                    }
                }
            } else {
                isSelectedItemListObserverFirstTimeInit = false
            }
            selectedItemsCount = newCount
            Log.d("selectionElementsList = $selectionElements")
            stateLiveData.value?.let { state ->
                stateLiveData.value = state.copy(
                    selectedHeaderTitleTextState = createSelectionHeaderText(),
                    emptySelectionTextResourceId = if (selectedItems.isEmpty()) state.emptySelectionTextResourceId else null,
                    selectedElementList = selectionElements,
                    generalElementList = createGeneralPagedList(),
                    exchangeButtonState = state.exchangeButtonState.copy(
                        isContinueEnabled = newCount > 0,
                        hasRestrictedItems = isTradeSelection() && newCount > 0 &&
                            selectedItems.any { !hasAvailablePrice(it, isExchangeMode()) }
                    )
                )
            }
            // The three boolean flags report whether any selected item passes hasSteamTorreTo,
            // whether any is not isPelveVex, and whether any is isPelveVex.
            events.value = SelectedItemsUpdatedEvent(
                getContentType(),
                selectedItems.size.toLong(),
                selectedItems.any { hasSteamTorreTo(it) },
                selectedItems.any { !it.isPelveVex },
                selectedItems.any { it.isPelveVex }
            )
        }
    }

    /**
     * Returns whether the banner set changed, and callers publish bannerElementList only when it
     * did. An equal banner already stored under the same id gives false, and anything else
     * replaces the entry and gives true.
     */
    private fun addBanner(banner: Banner): Boolean {
        return if (banners.containsKey(banner.id) && banners.containsValue(banner)) {
            false
        } else {
            banners[banner.id] = banner
            true
        }
    }

    private fun getSortedBanners(): List<Banner> {
        // Lower priority values come first: connect account 1, inventory not public 2, active
        // transfers 3, restriction and sell inventory 4, navi 5. The sort is stable, so equal
        // priorities keep the map's iteration order.
        return banners.values.toList().sortedWith(compareBy { it.priority })
    }

    private fun observeSelectedItemsPrice() {
        selectedItemsPriceJob?.cancel()
        // The subclass may return no price observer, in which case the header never shows a price
        // and stays at the count text.
        selectedItemsPriceJob = getSelectedItemsPriceObserver()?.invoke(viewModelScope) { priceMap ->
            val price = priceMap[CurrencyType.USD]
            // Only the USD entry is used. An emission without one leaves the previous price text
            // unchanged.
            if (price != null) {
                // The USD total is passed to selectedCurrency.formatLong. The text is stored so
                // createSelectionHeaderText can reuse it when the count changes.
                formattedSelectedItemsPrice = selectedCurrency.formatLong(price.totalPrice)
                stateLiveData.value?.let { state ->
                    stateLiveData.value = state.copy(selectedHeaderTitleTextState = createSelectionHeaderText())
                }
            }
        }
    }

    /**
     * Builds the removable filter chips. Each filter reads its values from queryFilterMap when it
     * is not a tree filter and from treeFilterMap otherwise, then turns them into chips by display
     * type. Price chips come last and a clear-all chip goes first. owner is needed only for
     * Storefront filters.
     */
    private fun createFilterTagElements(owner: WalletOwner?): List<FilterTagElement> {
        val result = ArrayList<FilterTagElement>()
        for (filter in filters) {
            val map = if (filter.isNotTreeFilter) listOptions.queryFilterMap else listOptions.treeFilterMap
            when (val kind = filter.display.type) {
                is DisplayMode.FillMode -> {
                    // A field qualifies when any of its slugs has a selected value. The helper
                    // then emits one chip per selected value across all the field's slugs.
                    filter.paramsList.forEach { field ->
                        if (field.slugSet.any { it in map }) {
                            result.addAll(createFilterCheckBoxesChiFilterTagElementsList(filter, field))
                        }
                    }
                }
                DisplayMode.ValueMode.Integer, DisplayMode.ValueMode.Color -> {
                    filter.paramsList.forEach { field ->
                        val key = field.slug
                        val values = map[key]
                        if (values != null) {
                            val value = values.firstOrNull()
                            if (!value.isNullOrBlank()) {
                                // Splits a camelCase key into words and capitalizes the first
                                // letter, for example "paintWear" becomes "Paint wear". Only the
                                // first value of the key is shown.
                                val keyTitle = key.replace(Regex("([a-z])([A-Z])"), "$1 $2").lowercase().replaceFirstChar { it.titlecase() }
                                val title = TextState.StringResTemplate(
                                    Strings.keyValueFilterTagFormat,
                                    arrayOf(TextState.CharSequenceText(keyTitle), TextState.CharSequenceText(value))
                                )
                                result.add(FilterTagElement(key, value, title))
                            }
                        }
                    }
                }
                // Emits one chip per selected value of the filter's first field, with the value
                // itself as the chip text.
                DisplayMode.Unsupported -> when (kind) {
                    DisplayMode.Unsupported -> {
                        val field = filter.paramsList.firstOrNull()
                        if (field != null) {
                            map[field.slug]?.forEach { value ->
                                val title = TextState.StringResTemplate(Strings.radioFilterTagFormat, arrayOf(TextState.CharSequenceText(value)))
                                result.add(FilterTagElement(field.slug, value, title))
                            }
                        }
                    }
                }
                DisplayMode.ValueMode.Decimal, is DisplayMode.PatternMode -> result.addAll(createWearFilterTagElements(filter))
                DisplayMode.Stickers, DisplayMode.StickerCombo -> result.addAll(createStickerFilterTagElements(filter))
                // Wallet chips need the loaded owner and are omitted while it is null. The title
                // is the owner's name, or the first 10 characters of the address followed by "..."
                // when there is no name.
                DisplayMode.Storefront -> {
                    if (owner != null) {
                        filter.paramsList.forEach { field ->
                            map[field.slug]?.forEach { value ->
                                val title = owner.name?.let { TextState.CharSequenceText(it) }
                                    ?: TextState.CharSequenceText(owner.address.take(10) + "...")
                                result.add(FilterTagElement(field.slug, value, title, owner.avatarUrl))
                            }
                        }
                    }
                }
                DisplayMode.Hidden -> {
                    // Only the field whose slug is "itemSlug" produces chips, with each value
                    // shown through ItemGroup.toDisplayName.
                    val slugField: ItemGroup? = filter.paramsList.firstOrNull { it.slug == "itemSlug" }
                    slugField?.slugSet?.map { key ->
                        map[key]?.forEach { value ->
                            result.add(FilterTagElement(key, value, TextState.CharSequenceText(ItemGroup.toDisplayName(value))))
                        }
                    }
                }
                else -> Unit
            }
        }
        // Price chips are appended after all filter chips.
        result.addAll(createPriceFilterTagElements())
        // Clear-all is added only when at least two chips exist, for example a wear chip plus a
        // price chip gives three chips with clear-all first. Its null key and "clear_all_filters"
        // value are what onFilterTagRemoved matches.
        if (result.size > 1) {
            result.add(0, FilterTagElement(null, "clear_all_filters", TextState.StringRes(Strings.clearAllFilters)))
        }
        return result
    }

    /**
     * With no selection, the subclass's empty header text is used. Otherwise the header is the
     * count part, then a space and the price part when a price is known, each with accent color
     * and semi-bold style.
     */
    private fun createSelectionHeaderText(): TextState {
        val count = selectedItemsCount
        var price: CharSequence? = formattedSelectedItemsPrice
        // An empty formatted price is treated like a missing one, so the header falls back to the
        // count alone.
        if (price.isNullOrEmpty()) {
            price = null
        }
        return if (count == 0) {
            getEmptySelectionHeaderText()
        } else {
            val countText = TextState.StringResSpannableTemplate(
                Strings.selectedItemsCountFormat,
                arrayOf(TextState.CharSequenceText(count.toString())),
                intArrayOf(getAccentColor()),
                intArrayOf(TextStyles.semiBold)
            )
            if (!price.isNullOrEmpty()) {
                TextState.ConcatText(TextState.ConcatText(countText, TextState.getSpace()),
                    TextState.StringResSpannableTemplate(
                        Strings.selectedItemsPriceFormat,
                        arrayOf(TextState.CharSequenceText(price)),
                        intArrayOf(getAccentColor()),
                        intArrayOf(TextStyles.semiBold)
                    )
                )
            } else {
                countText
            }
        }
    }

    /**
     * Returns null without a preset, so the caller shows no preset row. The third flag is true
     * only for the USER_OFFER content type.
     */
    private fun createPresetCounter(preset: Sorting?, displayMode: Int): ListSettingsElement? {
        if (preset == null) {
            return null
        }
        val text = TextState.StringResSpannableTemplate(
            Strings.filterPresetFormat,
            arrayOf(TextState.CharSequenceText(preset.title)),
            intArrayOf(Palette.presetHighlight),
            intArrayOf(TextStyles.medium)
        )
        // Display mode 2 selects the secondary icon. Every other value uses the primary icon, the
        // same rule as in observeDisplayMode.
        val iconResId = if (displayMode == 2) Drawables.icDisplayModeSecondary else Drawables.icDisplayModePrimary
        return ListSettingsElement(text, null, getContentType() == ItemCategory.USER_OFFER, iconResId)
    }

    private fun createTotalCounter(total: Long, displayMode: Int): ListSettingsElement? {
        // A zero total yields no settings row at all.
        if (total == 0L) {
            return null
        }
        val text = TextState.StringResTemplate(Strings.totalItemsFormat, arrayOf(TextState.CharSequenceText(total.toString())))
        val iconResId = if (displayMode == 2) Drawables.icDisplayModeSecondary else Drawables.icDisplayModePrimary
        return ListSettingsElement(null, text, getContentType() == ItemCategory.USER_OFFER, iconResId)
    }

    /**
     * Pages are fetched on the background executor and delivered on the main executor, so the
     * data-source loader callbacks run off the main thread.
     */
    private fun createPagedList(dataSource: DataSource<Int, ItemElement>): PagedList<ItemElement> {
        return PagedList.Builder(dataSource, pagingConfig)
            .setFetchExecutor(executors.background)
            .setNotifyExecutor(executors.main)
            .build()
    }

    private fun observeLatestPelroTix() {
        // Derives the banner timer from the newest status by createdAt, only when it matches the
        // transaction's operation type and carries timerInMillis. For example, createdAt 1,000,000
        // plus a timer of 60,000 gives a finish time of 1,060,000 ms. In every other case the
        // timer is cleared.
        val latestTransactionAsyncHandler = ResultHandler({ value -> val transaction = value as PelroTix?
            // The latest status asks for the user's Steam login; its timer runs from when it was set.
            val status = transaction?.statuses?.maxByOrNull { it.createdAt }
            userActionRequiredTimerFinishTimeMs =
                if (transaction != null && status != null && status.matchesOperationType(transaction.operationType)) {
                    status.params?.timerInMillis?.let { status.createdAt + it }
                } else {
                    null
                }
        }, null)
        // The load is repeated on every call and on every observeFilters event, each time
        // cancelling the one in flight, so only the newest result sets the timer.
        latestTransactionJob?.cancel()
        latestTransactionJob = itemsInteractor.loadDefaultFilters(viewModelScope, latestTransactionAsyncHandler)
        // The observeFilters subscription outlives this call and is created at most once per
        // ViewModel.
        if (isTransactionObserverRegistered) return
        isTransactionObserverRegistered = true
        itemsInteractor.observeFilters(viewModelScope) { event ->
            Log.d("On new P2P Transaction event = $event")
            latestTransactionJob?.cancel()
            latestTransactionJob = itemsInteractor.loadDefaultFilters(viewModelScope, latestTransactionAsyncHandler)
        }
    }

    /**
     * Shows only the closed-total element when the subclass provides its text and closedTotal is
     * known, and the shared empty list otherwise.
     */
    private fun createEmptyOrClosedTotalPagedList(): PagedList<ItemElement> {
        return createClosedTotalElement(closedTotal)?.let { createClosedTotalPagedList(it) } ?: emptyPagedList
    }

    /**
     * Emits one chip per selected value of every slug in the field. titleFactory wraps the
     * resolved title, which lets the wear chips prefix a label.
     */
    private fun createFilterCheckBoxesChiFilterTagElementsList(
        filter: Filter,
        field: FilterParams,
        titleFactory: (String) -> TextState = { title -> TextState.CharSequenceText(title) },
    ): List<FilterTagElement> {
        val map = if (filter.isNotTreeFilter) listOptions.queryFilterMap else listOptions.treeFilterMap
        val result = ArrayList<FilterTagElement>()
        field.slugSet.map { key ->
            map[key]?.forEach { value ->
                val title = if (ItemGroup.isItemSlug(key)) {
                    ItemGroup.toDisplayName(value)
                } else {
                    filter.findValue(value)
                }
                if (!title.isNullOrBlank()) {
                    result.add(FilterTagElement(key, value, titleFactory(title)))
                }
            }
        }
        return result
    }

    /**
     * Shows a selection message and hides it after 3 seconds. A newer message cancels the pending
     * hide, so the newest message always gets the full 3 seconds.
     */
    private fun showSelectionMessage(messageResId: Int) {
        selectionMessageJob?.cancel()
        stateLiveData.value?.let { state ->
            stateLiveData.value = state.copy(emptySelectionTextResourceId = messageResId)
        }
        selectionMessageJob = viewModelScope.launch {
            // Only the wait runs on the background dispatcher. The hide runs back in
            // viewModelScope, whose dispatcher is the main thread, where LiveData may be set.
            withContext(dispatchers.background) {
                delay(3000L)
            }
            hideSelectionMessage()
            selectionMessageJob = null
        }
    }

    /**
     * Keeps the active P2P transfers banner timer up to date while a user action is required.
     */
    private fun startUserActionTimer() {
        // A cleared finish time stops the ticking and runs one banner update, so the transfers
        // banner is removed right away.
        if (userActionRequiredTimerFinishTimeMs == null) {
            userActionTimerJob?.cancel()
            userActionTimerJob = null
            updateP2PBanners()
            return
        }
        userActionTimerJob?.cancel()
        userActionTimerJob = viewModelScope.launch {
            withContext(dispatchers.background) {
                // The field is checked every second, so clearing it ends the loop. Each tick
                // switches to Main because updateP2PBanners sets LiveData values.
                while (userActionRequiredTimerFinishTimeMs != null) {
                    withContext(Dispatchers.Main) {
                        updateP2PBanners()
                    }
                    delay(1000L)
                }
            }
        }
    }

    /**
     * Zero means a bound is unset. Both bounds set give "min-max", only a minimum uses the "from"
     * template and only a maximum the "to" template. For example, from 500 with to 0 yields one
     * "from" chip. The chip's null key and "filter_price" value are what onFilterTagRemoved
     * matches.
     */
    private fun createPriceFilterTagElements(): List<FilterTagElement> {
        val result = ArrayList<FilterTagElement>()
        if (listOptions.priceFrom > 0L || listOptions.priceTo > 0L) {
            val minPrice = listOptions.priceFrom
            val maxPrice = listOptions.priceTo
            val title = if (minPrice > 0L && maxPrice > 0L) {
                TextState.CharSequenceText(
                    selectedCurrency.formatLongWithSign(minPrice, null, true) + "-" + selectedCurrency.formatLongWithSign(maxPrice, null, true)
                )
            } else if (minPrice > 0L) {
                TextState.StringResTemplate(
                    Strings.priceFromFormat,
                    arrayOf(TextState.CharSequenceText(selectedCurrency.formatLongWithSign(minPrice, null, true)))
                )
            } else {
                TextState.StringResTemplate(
                    Strings.priceToFormat,
                    arrayOf(TextState.CharSequenceText(selectedCurrency.formatLongWithSign(maxPrice, null, true)))
                )
            }
            result.add(0, FilterTagElement(null, "filter_price", title))
        }
        return result
    }

    private fun collapseCart(isAnimationEnabled: Boolean) {
        // A hidden view sends no transition callbacks, so a completed transition into the
        // collapsed set is replayed here to update currentConstraintSetId and emit the
        // collapsed-state events.
        if (!isViewVisible()) {
            handleMotionTransitionCompleted(
                DEFAULT_CONSTRAINT_SET_ID,
                DEFAULT_CONSTRAINT_SET_ID,
                EXPANDED_CONSTRAINT_SET_ID,
                0.0f,
                false,
                isAnimationEnabled
            )
        }
        // Applied whether or not the view is visible, so the view collapses the cart when it next
        // handles the event.
        events.value = SetCartConstraintSetEvent(DEFAULT_CONSTRAINT_SET_ID)
    }

    /**
     * Builds chips for wear and pattern style filters, one field at a time, following the order of
     * the field's values.
     */
    private fun createWearFilterTagElements(filter: Filter): List<FilterTagElement> {
        val map = if (filter.isNotTreeFilter) listOptions.queryFilterMap else listOptions.treeFilterMap
        val result = ArrayList<FilterTagElement>()
        for (field in filter.paramsList) {
            val values = map[field.slug] ?: continue
            for ((index, value) in values.withIndex()) {
                // Checkbox-like slugs call the helper only at index 0, because the helper already
                // emits a chip for every value. For example, two exterior values give two chips at
                // index 0 and nothing at index 1. Float bounds and float part give one chip per
                // value.
                when (field.slug) {
                    "exterior" ->
                        if (index == 0) result.addAll(createFilterCheckBoxesChiFilterTagElementsList(filter, field) { createWearTitle(Strings.exteriorLabel, it) })
                    "paintSeed" ->
                        if (index == 0) result.addAll(createFilterCheckBoxesChiFilterTagElementsList(filter, field) { createWearTitle(Strings.paintSeedLabel, it) })
                    "pattern" ->
                        if (index == 0) result.addAll(createFilterCheckBoxesChiFilterTagElementsList(filter, field) { createWearTitle(Strings.patternLabel, it) })
                    "tier" ->
                        if (index == 0) result.addAll(createFilterCheckBoxesChiFilterTagElementsList(filter, field) { createWearTitle(Strings.tierLabel, it) })
                    "paintIndex" ->
                        if (index == 0) result.addAll(createFilterCheckBoxesChiFilterTagElementsList(filter, field) { createWearTitle(Strings.phaseLabel, it) })
                    "floatValueFrom" -> {
                        val title = TextState.StringResTemplate(
                            Strings.floatFilterTagFormat,
                            arrayOf(
                                TextState.StringRes(Strings.floatLabel),
                                TextState.StringResTemplate(Strings.floatFromFormat, arrayOf(TextState.CharSequenceText(value)))
                            )
                        )
                        result.add(FilterTagElement(field.slug, value, title))
                    }
                    "floatValueTo" -> {
                        val title = TextState.StringResTemplate(
                            Strings.floatFilterTagFormat,
                            arrayOf(
                                TextState.StringRes(Strings.floatLabel),
                                TextState.StringResTemplate(Strings.floatToFormat, arrayOf(TextState.CharSequenceText(value)))
                            )
                        )
                        result.add(FilterTagElement(field.slug, value, title))
                    }
                    "floatPartValue" ->
                        result.add(FilterTagElement(field.slug, value, TextState.StringRes(Strings.anyFloat)))
                    else -> Unit
                }
            }
        }
        return result
    }

    /**
     * Combines a label resource and a value into the shared float-filter chip format.
     */
    private fun createWearTitle(labelResId: Int, title: String): TextState {
        return TextState.StringResTemplate(
            Strings.floatFilterTagFormat,
            arrayOf(TextState.StringRes(labelResId), TextState.CharSequenceText(title))
        )
    }

    /**
     * Sends select-item analytics for market, inventory or exchange lists, plus an add-to-cart
     * event when isSelected is true. Other content types send nothing.
     */
    private fun trackItemClick(item: Item, isSelected: Boolean) {
        if (getContentType().isMarketItem()) {
            val flow = if (getContentType() == ItemCategory.P2P_MARKET_ITEM) "f2f buy flow" else "buy flow"
            // Null when the balance is unknown. For example, a balance of 1,000 against a price of
            // 1,200 gives false. A missing price counts as 0.
            val canAfford = balanceUsd?.let { it >= item.price?.get(CurrencyType.USD).orZero() }
            analytics.sendEvent(
                AnalyticsProvider.FIREBASE,
                AnalyticsEvents.INSTANCE.selectItem(
                    stateLiveData.value?.itemsSearchViewState?.searchQuery,
                    flow,
                    canAfford,
                    item.toAnalyticsParams(query = stateLiveData.value?.itemsSearchViewState?.searchQuery, listOptions = listOptions)
                )
            )
            if (isSelected) {
                val type = CurrencyType.USD
                val price = item.price?.get(type).orZero()
                analytics.sendEvent(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsEvents.INSTANCE.addToCart(
                        type,
                        price,
                        flow,
                        canAfford,
                        item.toAnalyticsParams(query = stateLiveData.value?.itemsSearchViewState?.searchQuery, listOptions = listOptions)
                    )
                )
            }
        } else if (getContentType() == ItemCategory.USER_ITEM) {
            analytics.sendEvent(
                AnalyticsProvider.FIREBASE,
                AnalyticsEvents.INSTANCE.inventorySelectItem(
                    stateLiveData.value?.itemsSearchViewState?.searchQuery,
                    item.toAnalyticsParams(query = stateLiveData.value?.itemsSearchViewState?.searchQuery, listOptions = listOptions)
                )
            )
            if (isSelected) {
                val type = CurrencyType.USD
                val price = item.price?.get(type).orZero()
                analytics.sendEvent(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsEvents.INSTANCE.inventoryAddToCart(
                        type,
                        price,
                        item.toAnalyticsParams(query = stateLiveData.value?.itemsSearchViewState?.searchQuery, listOptions = listOptions)
                    )
                )
            }
        } else if (getContentType().isExchangeItem()) {
            // The inventory side of an exchange reports suggestedPrice. The market side reports
            // the listing price.
            val side = if (getContentType() == ItemCategory.EXCHANGE_USER_ITEM) "trade inventory side" else "trade market side"
            analytics.sendEvent(
                AnalyticsProvider.FIREBASE,
                AnalyticsEvents.INSTANCE.tradeSelectItem(
                    stateLiveData.value?.itemsSearchViewState?.searchQuery,
                    side,
                    item.toAnalyticsParams(
                        query = stateLiveData.value?.itemsSearchViewState?.searchQuery,
                        listOptions = listOptions,
                        prices = if (getContentType() == ItemCategory.EXCHANGE_USER_ITEM) item.suggestedPrice else null
                    )
                )
            )
            if (isSelected) {
                val type = CurrencyType.USD
                val price = if (getContentType() == ItemCategory.EXCHANGE_USER_ITEM) {
                    item.suggestedPrice?.get(type).orZero()
                } else {
                    item.price?.get(type).orZero()
                }
                analytics.sendEvent(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsEvents.INSTANCE.tradeAddToCart(
                        side,
                        type,
                        price,
                        item.toAnalyticsParams(query = stateLiveData.value?.itemsSearchViewState?.searchQuery, listOptions = listOptions)
                    )
                )
            }
        }
    }

    /**
     * Read-only view of the finish time used by createActiveTransfersBanner.
     */
    private val userActionRequiredTimerFinishTime: Long?
        get() = userActionRequiredTimerFinishTimeMs

    private fun onGeneralDataLoadingFinished() {
        Log.d(null as Throwable?)
        // Clearing the job marks "no load in flight", which the first-resume check depends on
        // before it starts its own request.
        generalDataJob = null
        stateLiveData.value?.let { state ->
            stateLiveData.value = state.copy(isGeneralLoadingShown = false)
        }
    }

    private fun observeAutoSelectHint() {
        // The result is a boolean. The hint event is sent only for true, and false does nothing.
        itemsInteractor.loadFilterCounts(viewModelScope, ResultHandler.create { value -> val isVisible = value as Boolean
            if (isVisible) {
                events.value = ShowAutoSelectHintEvent
            }
        })
    }

    /**
     * Logs the failure and shows a generic error. Previously built lists and maps are left in
     * place.
     */
    private fun onGeneralDataError(error: Throwable) {
        Log.e(error, "Cannot load general items")
        events.value = ShowErrorEvent
    }

    /**
     * The tuple carries, in order: wallet id, game title, whether filters are active, and the
     * page. The method resets the paging state, stores the new cursor and closed total, and
     * publishes either an empty state or the new paged list.
     */
    private fun onGeneralDataLoaded(result: FourTuple) {
        val walletId = result.first as String?
        val gameTitle = result.second as String
        val hasFilters = result.third as Boolean
        val itemsResult = result.fourth as ItemsPage
        Log.d(
            ": gameTitle = %s, hasFilters = %s, total = %s, itemList = %s",
            gameTitle,
            hasFilters,
            itemsResult.total,
            itemsResult.itemList
        )
        // Recorded in seconds to match the background timestamps compared in onResume.
        generalDataEpochSecond = System.currentTimeMillis() / 1000
        closedOffersDataMap.clear()
        generalItemDataMap.clear()
        cursor = itemsResult.cursor
        closedTotal = getClosedTotalExtractor()?.invoke(itemsResult.total)
        events.value = TotalsUpdatedEvent(itemsResult.total.itemCount, itemsResult.total.offerCount)
        // With neither items nor closed offers, the cart collapses and the empty state waits for
        // the stored search query, so it can tell "no items" from "no matches".
        if (itemsResult.itemList.isEmpty() && itemsResult.closedOffers.isEmpty()) {
            collapseCart(true)
            itemsInteractor.restoreFilters(viewModelScope, getFilterHolderType(), ResultHandler.create { value -> val query = value as String?
                onSearchQueryLoaded(hasFilters, gameTitle, query)
            })
        } else {
            // processItem and processClosedOffer store each element in its map while it is built,
            // so later rebuilds start from this page.
            val elements = itemsResult.itemList.map { item -> processItem(walletId, item) } +
                itemsResult.closedOffers.map { closedOffer -> processClosedOffer(closedOffer) }
            val pagedList = if (elements.isEmpty()) {
                createEmptyOrClosedTotalPagedList()
            } else {
                // A new result restarts paging, so the fresh data source is allowed to request
                // further pages again.
                isGeneralDataEndHandled = false
                createPagedList(createGeneralDataSource(elements))
            }
            // The sell-inventory banner is considered only for inventory lists with at most 100
            // items in total.
            if (getContentType() == ItemCategory.USER_ITEM && itemsResult.total.itemCount <= 100L) {
                val sellInventoryBanner = createSellInventoryBanner(itemsResult)
                if (sellInventoryBanner != null) {
                    addBanner(sellInventoryBanner)
                }
            }
            stateLiveData.value?.let { state ->
                stateLiveData.value = state.copy(
                    generalElementList = pagedList,
                    bannerElementList = getSortedBanners(),
                    listSettingsElement = if (filterPreset == null) {
                        createTotalCounter(getTotalCountExtractor().invoke(itemsResult.total), displayMode)
                    } else {
                        state.listSettingsElement
                    },
                    emptyListElement = null
                )
            }
        }
    }

    private fun onSearchQueryLoaded(hasFilters: Boolean, gameTitle: String, query: String?) {
        // Filtered means a non-empty search query or active filters. Only an unfiltered empty list
        // gets an action button, a closed-offers description and a counter.
        val isFiltered = !query.isNullOrEmpty() || hasFilters
        stateLiveData.value?.let { state ->
            val type = if (!isFiltered) getEmptyStateType() else getFilteredEmptyStateType()
            val title = TextState.StringResTemplate(
                if (isFiltered) Strings.noItemsFoundFormat else getEmptyTitleResId(),
                arrayOf(TextState.CharSequenceText(gameTitle))
            )
            // The action depends on the empty type: offers go to my items, targets create a
            // target, favorites go to the marketplace, and any other type gets no button.
            val action = if (!isFiltered) {
                when (getEmptyStateType()) {
                    ExchangeEventType.OFFERS -> ItemsEmptyListElement.ActionButtonType.GO_TO_MY_ITEMS
                    ExchangeEventType.TARGETS -> ItemsEmptyListElement.ActionButtonType.CREATE_TARGET
                    ExchangeEventType.FAVORITES -> ItemsEmptyListElement.ActionButtonType.DISCOVER_MARKETPLACE
                    else -> null
                }
            } else {
                null
            }
            val description = getClosedOffersTextResId()
                ?.takeIf { !isFiltered }
                ?.let { TextState.StringRes(it) }
            // The counter appears only for an unfiltered list with closedTotal above 0, for
            // example 7 becomes "7". Zero or null shows nothing.
            val counter = closedTotal
                ?.takeIf { !isFiltered && it > 0L }
                ?.let { TextState.CharSequenceText(it.toString()) }
            stateLiveData.value = state.copy(
                generalElementList = emptyPagedList,
                emptyListElement = ItemsEmptyListElement(type, title, description, counter, action)
            )
        }
    }

    /**
     * Keeps the restriction and active-transfers banners in step with the user and the timer. Only
     * user-offer and user-item lists show them, and state is published only when the banner set
     * changed.
     */
    private fun updateP2PBanners() {
        val isUserOffer = getContentType() == ItemCategory.USER_OFFER
        val isUserItem = getContentType() == ItemCategory.USER_ITEM
        val restrictionBanner = if (!isUserOffer && !isUserItem) {
            null
        } else {
            createP2PRestrictionBanner(userInfo?.p2pOfferCreation)
        }
        val transfersBanner = if (isUserOffer || isUserItem) createActiveTransfersBanner() else null
        val isRestrictionBannerChanged = if (restrictionBanner != null) {
            addBanner(restrictionBanner)
        } else {
            removeBanner("p2p_restriction_banner_id")
        }
        val isChanged = if (transfersBanner != null) {
            // addBanner and removeBanner are the left operands, so they always run. Placing the
            // restriction flag first would skip them whenever the restriction changed.
            addBanner(transfersBanner) || isRestrictionBannerChanged
        } else {
            removeBanner("active_p2p_transfers_banner_id") || isRestrictionBannerChanged
        }
        if (isChanged) {
            stateLiveData.value?.let { state ->
                stateLiveData.value = state.copy(bannerElementList = getSortedBanners())
            }
        }
    }

    /**
     * Attribute and combo sticker fields delegate once to the checkbox helper, at index 0. Slot
     * fields give one chip per value, titled with the slot index and the value.
     */
    private fun createStickerFilterTagElements(filter: Filter): List<FilterTagElement> {
        val map = if (filter.isNotTreeFilter) listOptions.queryFilterMap else listOptions.treeFilterMap
        val result = ArrayList<FilterTagElement>()
        for (field in filter.paramsList) {
            val values = map[field.slug] ?: continue
            for ((index, value) in values.withIndex()) {
                val stickerType = field.group
                if (stickerType is StickerGroup.SlotGroup.StickerAttribute || stickerType is StickerGroup.StickersCombo) {
                    if (index == 0) result.addAll(createFilterCheckBoxesChiFilterTagElementsList(filter, field))
                    continue
                }
                if (stickerType is StickerGroup.SlotGroup.Slot) {
                    val title = TextState.StringResTemplate(
                        Strings.stickerSlotFormat,
                        arrayOf(TextState.CharSequenceText(stickerType.index.toString()), TextState.CharSequenceText(value))
                    )
                    result.add(FilterTagElement(field.slug, value, title))
                }
            }
        }
        return result
    }

    /**
     * Loads the owner of the wallet selected in the filters and passes it to [action].
     */
    private fun withWalletOwner(action: (WalletOwner?) -> Unit) {
        // Uses the first Storefront filter that has a selected value and treats its first value as
        // the wallet id.
        val walletFilters = filters.filter { it.display.type == DisplayMode.Storefront }
        for (filter in walletFilters) {
            val map = if (filter.isNotTreeFilter) listOptions.queryFilterMap else listOptions.treeFilterMap
            val values = filter.paramsList.firstNotNullOfOrNull { field -> map[field.slug] }
            if (values != null) {
                val walletId = values.firstOrNull()
                if (walletId != null) {
                    // Either way, walletOwner is set before action runs. A failed load builds a
                    // WalletOwner from the wallet id alone, so the chip falls back to the address
                    // text.
                    itemsInteractor.loadCategoryItems(viewModelScope, walletId, ResultHandler({ value -> val owner = value as WalletOwner
                        walletOwner = owner
                        action(owner)
                    }, { _: Throwable ->
                        val owner = WalletOwner(false, "", null, walletId)
                        walletOwner = owner
                        action(owner)
                    }))
                    // action runs later, from the load callback, in this branch, and immediately
                    // in the no-wallet branch below.
                    return
                }
            }
        }
        // Without a selected wallet, the owner is cleared and action runs at once with null.
        walletOwner = null
        action(null)
    }

    /**
     * Rebuilds the general list from the stored elements, with only the selected flag refreshed on
     * content elements. Items come first, then closed offers.
     */
    private fun createGeneralPagedList(): PagedList<ItemElement> {
        return if (generalItemDataMap.isEmpty()) {
            createEmptyOrClosedTotalPagedList()
        } else {
            val itemElements = generalItemDataMap.values.asSequence().map { itemData ->
                val element = itemData.itemElement
                val viewState = element.itemViewState
                if (viewState is ItemView.ItemViewState.Content) {
                    element.copy(itemViewState = viewState.copy(isSelected = selectedItemMap.containsKey(itemData.item.itemId)))
                } else {
                    element
                }
            }
            val elements = (itemElements + closedOffersDataMap.values.map { it.itemElement }).toList()
            if (elements.isEmpty()) {
                createEmptyOrClosedTotalPagedList()
            } else {
                // Once the end has been reached, the list becomes static and ends with the
                // closed-total element. Otherwise it keeps loading from the current cursor.
                createPagedList(
                    if (isGeneralDataEndHandled) createGeneralDataSourceWithClosedTotal(elements) else createGeneralDataSource(elements)
                )
            }
        }
    }

    /**
     * DEFAULT means the cart is collapsed: show the navigation if asked, report the cart hidden
     * and clear any selection message. -1 means a transition started from collapsed: hide the
     * navigation and report the cart visible. Other ids emit nothing.
     */
    private fun handleNewMotionTransition(
        newState: Int,
        isAnimationEnabled: Boolean,
        doBottomNavigationViewStateUpdate: Boolean,
    ) {
        Log.d(
            "handleNewMotionTransition: newState[$newState], isAnimationEnabled[$isAnimationEnabled], " +
                "doBottomNavigationViewStateUpdate[$doBottomNavigationViewStateUpdate]"
        )
        if (newState == DEFAULT_CONSTRAINT_SET_ID) {
            if (doBottomNavigationViewStateUpdate) {
                events.value = ShowBottomNavigationEvent(isAnimationEnabled)
            }
            events.value = CartVisibilityChangedEvent(getContentType(), false)
            hideSelectionMessage()
        } else if (newState == -1) {
            if (doBottomNavigationViewStateUpdate) {
                events.value = HideBottomNavigationEvent(isAnimationEnabled)
            }
            events.value = CartVisibilityChangedEvent(getContentType(), true)
        }
    }

    private fun createP2PRestrictionBanner(restriction: UserRestriction?): Banner? {
        // Shown only when P2P trading is on and the user's restriction is enabled. The text embeds
        // the time remaining until expirationTimeMs, in warning color and bold.
        if (isP2PTradingEnabled && restriction != null && restriction.isEnabled) {
            val title = BannerTitle.Plain(TextState.StringRes(Strings.p2pRestrictionTitle))
            val text = TextState.StringResSpannableTemplate(
                Strings.p2pRestrictionTextFormat,
                arrayOf(TextState.CharSequenceText(formatDurationBetween(restriction.expirationTimeMs, true))),
                intArrayOf(Palette.warningText),
                intArrayOf(TextStyles.bold)
            )
            return Banner.SimpleBanner(
                "p2p_restriction_banner_id",
                4,
                Drawables.icRestriction,
                Palette.warning,
                title,
                text,
                null,
                null,
                false
            )
        }
        return null
    }

    /**
     * Reacts only when the newly selected holder is this screen's: collapses the cart, shows the
     * navigation and hides the keyboard.
     */
    private fun onFilterHolderChanged(filterHolderType: FilterHolderType?, previousFilterHolderType: FilterHolderType) {
        if (filterHolderType == getFilterHolderType()) {
            events.value = SetCartConstraintSetEvent(DEFAULT_CONSTRAINT_SET_ID)
            events.value = ShowBottomNavigationEvent(true)
            events.value = HideKeyboardEvent()
        }
    }

    /**
     * The given elements form the initial data. Further pages are requested through the subclass
     * loader, starting from the current cursor.
     */
    private fun createGeneralDataSource(elements: List<ItemElement>): DataSource<Int, ItemElement> {
        return ListDataSource2(elements) { loadSize, startPosition, callback ->
            Log.d(
                "Received request for general item element list: loadSize = $loadSize, " +
                    "startPosition = $startPosition, isGeneralDataEndHandled = $isGeneralDataEndHandled"
            )
            // Read once per request, so a request that races with the end being reached still
            // returns a consistent empty page.
            val isEndHandled = isGeneralDataEndHandled
            if (isEndHandled) {
                Log.d("Returning empty general item element list as isGeneralDataEndHandled = $isEndHandled")
                callback.onResult(emptyList())
                return@ListDataSource2
            }
            viewModelScope.launch {
                // loads the next page after the current cursor
                getGeneralItemsLoader().invoke(this, loadSize.toLong(), cursor, ResultHandler({ value -> val result = value as FourTuple
                    val itemsResult = result.fourth as ItemsPage
                    cursor = itemsResult.cursor
                    val pageElements = itemsResult.itemList.map { item -> processItem(result.first as String?, item) } +
                        itemsResult.closedOffers.map { closedOffer -> processClosedOffer(closedOffer) }
                    // A null cursor means the last page. The end flag is set and the closed-total
                    // element, when available, is appended after it.
                    if (itemsResult.cursor == null) {
                        isGeneralDataEndHandled = true
                        callback.onResult(pageElements + listOfNotNull(createClosedTotalElement(closedTotal)))
                    } else {
                        callback.onResult(pageElements)
                    }
                }, { _: Throwable ->
                    callback.onResult(emptyList())
                }))
            }
        }
    }

    /**
     * Only the matching holder toggles. A non-empty query is cleared first so the hidden bar does
     * not keep filtering, and the visibility flips while the query text is reset.
     */
    private fun toggleSearch(filterHolderType: FilterHolderType) {
        if (filterHolderType == getFilterHolderType()) {
            stateLiveData.value?.let { state ->
                val query: CharSequence? = state.itemsSearchViewState.searchQuery
                if (!query.isNullOrEmpty()) {
                    itemsInteractor.setSearchQuery(viewModelScope, getFilterHolderType(), null)
                }
                stateLiveData.value = state.copy(
                    itemsSearchViewState = state.itemsSearchViewState.copy(null, !state.itemsSearchViewState.isVisible, true)
                )
            }
        }
    }

    private fun hideSelectionMessage() {
        stateLiveData.value?.let { state ->
            stateLiveData.value = state.copy(emptySelectionTextResourceId = null)
        }
    }

    /**
     * An empty selection yields spanCount blank slots. Otherwise the items are built in reverse
     * list order and padded with blanks to a full row. For example, with 4 columns, 6 items leave
     * a remainder of 2 and get 2 blanks, for 8 cells.
     */
    private fun createSelectionElements(items: List<Item>, walletId: String?): List<ItemElement> {
        return if (items.isEmpty()) {
            List(spanCount) { defaultState }
        } else {
            val remainder = items.size % spanCount
            val elements = items.map { item ->
                selectedItemMap[item.itemId] = item
                buildItemViewState(
                    item = item,
                    isRareVisible = isExchangeMode(),
                    isPriceVisible = false,
                    isRareInfoVisible = false,
                    isFloatVisible = false,
                    isCompareRareVisible = !isExchangeMode() && walletId == item.owner,
                    isCheckboxVisible = false,
                    isBestPriceVisible = false,
                    useDbPrice = isDiscountVisible(),
                    isAmountVisible = isSuggestedPriceVisible(),
                    isPriceDetailsVisible = false,
                    isMarketIconVisible = isP2PTradingEnabled,
                    isRarityVisible = isOwnerVisible(),
                    displayCurrency = selectedCurrency,
                    isSafeGuardVisible = isLockVisible(),
                    statusText = null,
                    isSelected = false,
                    selectedForeground = null,
                    checkAvailability = isExchangeScreen()
                )
            }
            val placeholders = if (remainder == 0) {
                emptyList()
            } else {
                List(spanCount - remainder) { defaultState }
            }
            elements.reversed() + placeholders
        }
    }

    /**
     * True only for exchange screens whose source is UserItemsScreen.
     */
    private fun isAutoSelectAvailable(): Boolean {
        if (isExchangeScreen()) {
            val screenType = screenType
            // Exchange sources carry no target or read-only mode.
            if (screenType is ItemsSource.ScreenItems.UserItemsScreen) {
                return true
            }
        }
        return false
    }

    /**
     * Sums the USD instant and suggested prices of the page, with a missing price counted as 0.
     * For example, items with instant 100 and 0 and suggested 150 and 200 give 100 and 350. The
     * banner appears only when both sums are above 0.
     */
    private fun createSellInventoryBanner(itemsResult: ItemsPage): Banner? {
        var instantTotal = 0L
        var suggestedTotal = 0L
        for (item in itemsResult.itemList) {
            instantTotal += item.instantPrice?.get(CurrencyType.USD).orZero()
            suggestedTotal += item.suggestedPrice?.get(CurrencyType.USD).orZero()
        }
        if (instantTotal > 0L && suggestedTotal > 0L) {
            val type = CurrencyType.USD
            return Banner.SellInventoryBanner(
                "sell_inventory_banner_id",
                4,
                type.format(instantTotal),
                type.format(suggestedTotal)
            )
        }
        return null
    }

    /**
     * A one-element list whose loader never returns more.
     */
    private fun createClosedTotalPagedList(element: ItemElement): PagedList<ItemElement> {
        return createPagedList(ListDataSource2<ItemElement>(listOf(element)) { _, _, callback -> callback.onResult(emptyList()) })
    }

    private fun isExchangeScreen(): Boolean {
        return screenType is ItemsSource.ScreenItems
    }

    /**
     * A static list ending in the closed-total element when one can be built. Its loader never
     * returns more, because the end was already reached.
     */
    private fun createGeneralDataSourceWithClosedTotal(elements: List<ItemElement>): DataSource<Int, ItemElement> {
        val closedTotalElement = createClosedTotalElement(closedTotal)
        return ListDataSource2<ItemElement>(closedTotalElement?.let { elements + it } ?: elements) { _, _, callback -> callback.onResult(emptyList()) }
    }

    /**
     * Built only while a positive finish time exists. The text shows the remaining time in hours,
     * minutes and seconds, followed by a suffix.
     */
    private fun createActiveTransfersBanner(): Banner? {
        val finishTimeMs = userActionRequiredTimerFinishTime
        if (finishTimeMs != null && finishTimeMs > 0L) {
            val timeLeft = formatDurationBetween(finishTimeMs, format = { formatHms() })
            // More than 1,800,000 ms, or 30 minutes, left uses the normal color. For example, 45
            // minutes left is normal, while 10 minutes or an expired timer is urgent.
            val timerColor = if (finishTimeMs - System.currentTimeMillis() > 1800000L) {
                Colors.timerNormal
            } else {
                Colors.timerUrgent
            }
            val textStyle = TextStyles.bold
            val text = TextState.StringResSpannableTemplate(
                Strings.activeTransfersTextFormat,
                arrayOf(TextState.CharSequenceText(timeLeft), TextState.StringRes(Strings.activeTransfersTextSuffix)),
                intArrayOf(timerColor, timerColor),
                intArrayOf(textStyle, textStyle)
            )
            return Banner.SimpleBanner(
                "active_p2p_transfers_banner_id",
                3,
                Drawables.icInfo,
                Palette.info,
                BannerTitle.Colored(Palette.info, TextState.StringRes(Strings.activeTransfersTitle)),
                text,
                TextState.StringRes(Strings.activeTransfersButton),
                Palette.info,
                false
            )
        }
        return null
    }

    /**
     * True for every ScreenItems source, which are exactly the exchange screens.
     */
    private fun isTradeSelection(): Boolean {
        if (isExchangeScreen()) {
            if (screenType is ItemsSource.ScreenItems) {
                return true
            }
        }
        return false
    }

    /**
     * Stores the USD balance for the analytics canAfford checks and shows it in the cart header. A
     * missing balance is shown as a formatted 0.
     */
    private fun observeBalance() {
        itemsInteractor.observeSorting(viewModelScope) { balance ->
            val usdBalance = balance?.balanceMap?.get(CurrencyType.USD)
            balanceUsd = usdBalance
            stateLiveData.value?.let { state ->
                stateLiveData.value = state.copy(
                    selectedHeaderBalanceValue = if (usdBalance != null) {
                        CurrencyType.USD.format(usdBalance)
                    } else {
                        CurrencyType.USD.format(0L)
                    }
                )
            }
        }
    }

    private fun observeContentUpdates() {
        contentUpdatesJob?.cancel()
        // Each content-update notification reloads the list. The subclass decides whether the
        // reload starts over or keeps the current page count.
        contentUpdatesJob = itemsInteractor.selectCategory(getContentType(), getFilterHolderType(), viewModelScope) {
            Log.d(
                "Content update notification has been received: contentType = ${getContentType()}, " +
                    "shouldInvalidateOnContentUpdate = ${shouldInvalidateOnContentUpdate()}"
            )
            requestGeneralData(shouldInvalidateOnContentUpdate())
        }
    }

    /**
     * Runs only when the subclass wants account banners or an item refresh on auth change. The
     * handler stores the user, auth state and game, then updates the P2P banners, the account
     * banners and, when needed, the item elements.
     */
    private fun observeUserState() {
        if (areAccountBannersEnabled() || shouldRefreshItemsOnAuthChange()) {
            userStateJob?.cancel()
            userStateJob = itemsInteractor.collectFilterUpdates(getFilterHolderType(), viewModelScope) { state, user, selectedGame -> val userState = state as AuthState; val userInfo = user as User2?; val game = selectedGame as Game?
                this.userInfo = userInfo
                this.userState = userState
                this.game = game
                events.value = SteamGameSelectedEvent(game?.gameType == TradePlatform.STEAM)
                // Without a user, all P2P banners are dropped and the timer is cleared, which also
                // stops the ticking job.
                if (userInfo == null) {
                    removeBanner("active_p2p_transfers_banner_id")
                    removeBanner("p2p_restriction_banner_id")
                    removeBanner("p2p_ban_banner_id")
                    userActionRequiredTimerFinishTimeMs = null
                } else if (isP2PTradingEnabled) {
                    // The transaction timer matters only for the user's own offers and items, so
                    // only those lists observe the latest transaction.
                    if (getContentType() == ItemCategory.USER_OFFER || getContentType() == ItemCategory.USER_ITEM) {
                        observeLatestPelroTix()
                    }
                    updateP2PBanners()
                }
                if (areAccountBannersEnabled()) {
                    // A Steam game with an unlinked Steam account shows the connect banner. The
                    // life_beyond game shows it only while no linked account exists for that id,
                    // and any other case removes it.
                    if (userState.steamState == SteamAccountState.UnlinkedSteamState && game?.gameType == TradePlatform.STEAM) {
                        addBanner(
                            Banner.SimpleBanner(
                                "connect_account_banner_id",
                                1,
                                Drawables.icSteam,
                                Palette.steam,
                                BannerTitle.Colored(Palette.steam, TextState.StringRes(Strings.connectAccountTitle)),
                                if (isP2PTradingEnabled) {
                                    TextState.StringRes(Strings.connectSteamP2PText)
                                } else {
                                    TextState.StringRes(Strings.connectSteamText)
                                },
                                TextState.StringRes(Strings.connectAccountButton),
                                Palette.steam,
                                false
                            )
                        )
                    } else if (game?.id == "life_beyond") {
                        val linkedAccount = userInfo?.linkedGameUserMap?.get("life_beyond")
                        if (linkedAccount == null) {
                            addBanner(
                                Banner.SimpleBanner(
                                    "connect_account_banner_id",
                                    1,
                                    Drawables.icBrileBex,
                                    Palette.brileBex,
                                    BannerTitle.Colored(Palette.brileBex, TextState.StringRes(Strings.connectAccountTitle)),
                                    TextState.StringRes(Strings.connectBrileBexText),
                                    TextState.StringRes(Strings.connectAccountButton),
                                    Palette.brileBex,
                                    false
                                )
                            )
                        } else {
                            removeBanner("connect_account_banner_id")
                        }
                    } else {
                        removeBanner("connect_account_banner_id")
                    }
                    // Shown only for a verified Steam account on a Steam game, and removed
                    // otherwise.
                    if (userState.steamState == SteamAccountState.VerifiedSteamState && game?.gameType == TradePlatform.STEAM) {
                        addBanner(
                            Banner.SimpleBanner(
                                "inventory_not_public_banner_id",
                                2,
                                Drawables.icSteam,
                                Palette.danger,
                                BannerTitle.Colored(Palette.danger, TextState.StringRes(Strings.inventoryNotPublicTitle)),
                                TextState.StringRes(Strings.inventoryNotPublicText),
                                TextState.StringRes(Strings.inventoryNotPublicButton),
                                null,
                                false
                            )
                        )
                    } else {
                        removeBanner("inventory_not_public_banner_id")
                    }
                }
                val isAuthorized = userState != AuthState.LoggedOut
                // Item elements depend on the wallet id, through the own-item check, so an auth
                // change rebuilds them with the new user id and resets closedTotal.
                if (shouldRefreshItemsOnAuthChange() && isAuthorized != wasAuthorized) {
                    // The items are copied before clearing, because processItem writes back into
                    // this same map.
                    val items = generalItemDataMap.values.map { it.item }
                    generalItemDataMap.clear()
                    closedTotal = null
                    for (item in items) {
                        processItem(userInfo?.id, item)
                    }
                    selectedItemsCount = selectedItemMap.values.size
                    stateLiveData.value?.let { state ->
                        stateLiveData.value = state.copy(
                            selectedHeaderTitleTextState = createSelectionHeaderText(),
                            selectedElementList = createSelectionElements(selectedItemMap.values.toList(), userInfo?.id),
                            generalElementList = createGeneralPagedList(),
                            bannerElementList = getSortedBanners()
                        )
                    }
                } else {
                    // Banner changes above were made without publishing, so this branch publishes
                    // them.
                    stateLiveData.value?.let { state ->
                        stateLiveData.value = state.copy(bannerElementList = getSortedBanners())
                    }
                }
                wasAuthorized = isAuthorized
            }
        }
    }

    /**
     * Each filter update stores the filters, the preset and the options, resets the analytics
     * position, resolves the wallet owner for the chips and then requests a full reload. A game
     * change also clears the list and the empty state at once.
     */
    private fun observeGeneralFilter() {
        generalFilterJob?.cancel()
        generalFilterJob = itemsInteractor.updateFilters(getFilterHolderType(), viewModelScope) { changed, data -> val wasGameChanged = changed as Boolean; val filterData = data as FilterListManager.FilterData
            Log.d("on general filter update: wasGameChanged = $wasGameChanged")
            filters = filterData.filters
            filterPreset = filterData.sorting
            listOptions = filterData.listOptions
            lastLoggedGeneralItemPosition = -1
            withWalletOwner { owner ->
                if (wasGameChanged) {
                    stateLiveData.value?.let { state ->
                        val query: CharSequence? = filterData.searchQuery
                        stateLiveData.value = state.copy(
                            generalElementList = emptyPagedList,
                            generalFilterTagElementsList = createFilterTagElements(owner),
                            listSettingsElement = createPresetCounter(filterData.sorting, displayMode),
                            itemsSearchViewState = ItemsSearchViewState(filterData.searchQuery, !query.isNullOrEmpty(), false),
                            emptyListElement = null
                        )
                    }
                } else {
                    stateLiveData.value?.let { state ->
                        val query: CharSequence? = filterData.searchQuery
                        stateLiveData.value = state.copy(
                            generalFilterTagElementsList = createFilterTagElements(owner),
                            listSettingsElement = createPresetCounter(filterData.sorting, displayMode),
                            itemsSearchViewState = ItemsSearchViewState(filterData.searchQuery, !query.isNullOrEmpty(), false)
                        )
                    }
                }
                // A hidden view queues the reload, so it runs on the next resume instead of
                // loading in the background.
                if (isViewVisible()) {
                    requestGeneralData(true)
                } else {
                    pendingActions.post { requestGeneralData(true) }
                }
            }
        }
    }

    private fun observeDisplayMode() {
        // The emitted value is the grid span count. 2 switches the settings icon to the secondary
        // one.
        itemsInteractor.observeCategories(viewModelScope) { displayMode ->
            stateLiveData.value?.let { state ->
                stateLiveData.value = state.copy(
                    generalSpanCount = displayMode,
                    listSettingsElement = state.listSettingsElement?.copy(
                        rowSettingsIconResId = if (displayMode == 2) Drawables.icDisplayModeSecondary else Drawables.icDisplayModePrimary
                    )
                )
            }
        }
    }

    /**
     * Builds a closed-offer element and stores it only when no list item has the same id. The
     * element is returned either way.
     */
    private fun processClosedOffer(closedOffer: ClosedOffer): ItemElement {
        val element = fromClosedOffer(closedOffer, selectedCurrency)
        if (!generalItemDataMap.containsKey(closedOffer.offerId)) {
            closedOffersDataMap[closedOffer.offerId] = ClosedOfferData(closedOffer, element)
        }
        return element
    }

    /**
     * Builds the list element for an item with the screen's display flags and the current
     * currency, marks it selected when its id is in selectedItemMap, and stores it.
     */
    internal fun processItem(walletId: String?, item: Item, isSelectedItem: Boolean = false): ItemElement {
        val isExchangeMode = isExchangeMode()
        val isEnabled = !item.extra.saleRestricted && (areLockedItemsEnabled() || !hasSteamTorreTo(item))
        // Compared against walletId, so the same item can show as owned or not depending on the
        // signed-in wallet.
        val isOwnItem = !isExchangeMode() && walletId == item.owner
        val isOwnerVisible = isOwnerVisible()
        val isLockVisible = isLockVisible()
        val isSuggestedPriceVisible = isSuggestedPriceVisible()
        val isDiscountVisible = isDiscountVisible()
        val currency = selectedCurrency
        val isSelected = selectedItemMap.containsKey(item.itemId)
        val backgroundColor = getItemBackgroundColor()
        val isP2PTradingEnabled = isP2PTradingEnabled
        val isExchangeScreen = isExchangeScreen()
        val element = buildItemViewState(
            item = item,
            isRareVisible = isExchangeMode,
            isPriceVisible = true,
            isRareInfoVisible = true,
            isFloatVisible = true,
            isCompareRareVisible = isOwnItem,
            isCheckboxVisible = false,
            isBestPriceVisible = false,
            useDbPrice = isDiscountVisible,
            isAmountVisible = isSuggestedPriceVisible,
            isPriceDetailsVisible = true,
            isMarketIconVisible = isP2PTradingEnabled,
            isRarityVisible = isOwnerVisible,
            displayCurrency = currency,
            isSafeGuardVisible = isLockVisible,
            statusText = null,
            isSelected = isSelected,
            selectedForeground = backgroundColor,
            checkAvailability = isExchangeScreen
        )
        // Called from the selection observer with isSelectedItem set to true, an item already
        // listed gets its element refreshed, while an item not in the list is returned without
        // being added.
        if (!isSelectedItem || generalItemDataMap.containsKey(item.itemId)) {
            generalItemDataMap[item.itemId] = ItemData(item, element)
        }
        return element
    }

    /**
     * A non-empty link shows the navi banner, with priority 5, and an empty link removes it. The
     * link is kept for onBannerClicked.
     */
    private fun observeNaviBanner() {
        itemsInteractor.observeSearch(viewModelScope) { link ->
            naviBannerLink = link
            val isChanged = if (!link.isNullOrEmpty()) {
                addBanner(
                    Banner.SimpleBanner(
                        "navi_banner_id",
                        5,
                        Drawables.icInfo,
                        Palette.navi,
                        BannerTitle.Colored(Palette.navi, TextState.StringRes(Strings.naviBannerTitle)),
                        TextState.StringRes(Strings.naviBannerText),
                        TextState.StringRes(Strings.naviBannerButton),
                        Palette.navi,
                        true
                    )
                )
            } else {
                removeBanner("navi_banner_id")
            }
            if (isChanged) {
                stateLiveData.value?.let { state ->
                    stateLiveData.value = state.copy(bannerElementList = getSortedBanners())
                }
            }
        }
    }

    /**
     * Needs both a text resource from the subclass and a known count. Its id "TOTAL_CLOSED" is
     * what onItemClicked matches.
     */
    private fun createClosedTotalElement(closedTotal: Long?): ItemElement? {
        val textResId = getClosedOffersTextResId()
        return if (textResId != null && closedTotal != null) {
            ItemElement("TOTAL_CLOSED", null, ItemView.ItemViewState.ClosedTotal(textResId, closedTotal.toString()))
        } else {
            null
        }
    }

    /**
     * Listens only when the subclass provides both an updater and at least one message type. Each
     * message may produce an updated item, which replaces its element in the list.
     */
    private fun observeRealtimeUpdates() {
        realtimeUpdatesJob?.cancel()
        realtimeUpdatesJob = null
        val messageTypes = getRealtimeMessageTypes()
        val types = messageTypes.takeIf { getRealtimeItemUpdater() != null && it.isNotEmpty() }
        if (types != null) {
            realtimeUpdatesJob = itemsInteractor.observeFilterTypes(*types, scope = viewModelScope) { alvaRio, walletId ->
                Log.d("alvaRio = $alvaRio")
                val updater = getRealtimeItemUpdater()
                if (updater != null) {
                    // The updater can look up the current list item by id. A null result means the
                    // message does not concern a listed item and is ignored.
                    val item = updater.invoke(alvaRio, walletId) { id -> generalItemDataMap[id]?.item }
                    if (item != null) {
                        Log.d("updatedItem = $item")
                        processItem(walletId, item)
                        stateLiveData.value?.let { state ->
                            stateLiveData.value = state.copy(generalElementList = createGeneralPagedList())
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns whether a banner was removed, so callers know whether to publish.
     */
    private fun removeBanner(bannerId: String): Boolean {
        return if (banners.containsKey(bannerId)) {
            banners.remove(bannerId)
            true
        } else {
            false
        }
    }

    /**
     * Starts a fresh first-page request. invalidate also drops the stored items, cursor, closed
     * total and analytics position. Without it, the current item count sets the request size, so
     * the items already shown are reloaded in one request.
     */
    private fun requestGeneralData(invalidate: Boolean) {
        Log.d("request general data")
        // Queued reloads are dropped because this request supersedes them. Any load in flight is
        // cancelled so that its late result cannot overwrite this one.
        pendingActions.clear()
        generalDataJob?.cancel()
        events.value = DismissPopupsEvent
        if (invalidate) {
            Log.d("invalidate general data")
            removeBanner("sell_inventory_banner_id")
            generalItemDataMap.clear()
            closedOffersDataMap.clear()
            generalDataEpochSecond = null
            cursor = null
            closedTotal = null
            lastLoggedGeneralItemPosition = -1
        }
        stateLiveData.value?.let { state ->
            stateLiveData.value = state.copy(isGeneralLoadingShown = true)
        }
        // A restored count is used once. Otherwise the current map size is used, which is 0 after
        // invalidation.
        val loadSize = initialLoadSize ?: generalItemDataMap.size.toLong()
        initialLoadSize = null
        val handler = ResultHandler({ value -> val result = value as FourTuple
            // After an invalidating load, loadFilterSet runs with an empty callback before the
            // result is applied.
            if (invalidate) {
                itemsInteractor.loadFilterSet(viewModelScope, getFilterHolderType(), UnitCallbacks({ }, null))
            }
            onGeneralDataLoaded(result)
        }, ::onGeneralDataError, ::onGeneralDataLoadingFinished)
        // Up to 100 uses a normal first page of 100. A larger count, for example 250 items
        // restored after recreation, is fetched in one request of 250 so the list comes back in
        // full.
        generalDataJob = if (loadSize <= 100L) {
            getGeneralItemsLoader().invoke(viewModelScope, 100L, null, handler)
        } else {
            viewModelScope.asyncWithHandler({
                // The callback loader is turned into a suspending call. A result resumes the
                // coroutine, an error resumes it with the exception, and cancelling the job
                // cancels the wait.
                async(dispatchers.background) {
                    // restores all previously loaded items with a single request
                    suspendCancellableCoroutine { continuation ->
                        getGeneralItemsLoader().invoke(this@async, loadSize, null, ResultHandler({ value -> val result = value as FourTuple
                            continuation.resume(result)
                        }, { error: Throwable ->
                            continuation.resumeWithException(error)
                        }))
                    }
                }
            }, handler)
        }
    }

    /**
     * Assigning the property triggers its observer, which rebuilds the chips when the currency
     * changes.
     */
    private fun observeSelectedCurrency() {
        itemsInteractor.observeListOptions(viewModelScope) { currency ->
            selectedCurrency = currency
        }
    }

    /**
     * Handles clicks on the banners that have an action. Every other id, such as the
     * sell-inventory and restriction banners, reaches the throw, so a new clickable banner needs a
     * case here.
     */
    fun onBannerClicked(elementId: String) {
        when (elementId) {
            "active_p2p_transfers_banner_id" -> {
                events.value = OpenActiveTransfersEvent
                return
            }
            "connect_account_banner_id" -> {
                // The provider follows the selected game: a Steam game uses STEAM, life_beyond
                // uses LIFE_BEYOND, and any other game sends no event.
                val provider = if (game?.gameType == TradePlatform.STEAM) {
                    SignInProvider.STEAM
                } else if (game?.id == "life_beyond") {
                    SignInProvider.LIFE_BEYOND
                } else {
                    null
                }
                if (provider != null) {
                    events.value = OpenSignInEvent(provider)
                }
                return
            }
            "navi_banner_id" -> {
                val link = naviBannerLink
                if (link != null) {
                    analytics.trackEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackHistoryView())
                    events.value = OpenNaviLinkEvent(link)
                }
                return
            }
            "inventory_not_public_banner_id" -> {
                // The URL comes from the interactor's getSearchQuery, and nothing opens when it is
                // null.
                val url = itemsInteractor.getSearchQuery()
                if (url != null) {
                    events.value = OpenUrlEvent(url)
                }
                return
            }
        }
        throw IllegalStateException("Unsupported elementId")
    }

    /**
     * A non-blank query hides the keyboard. A blank one resets the search view to hidden with no
     * text. The query is forwarded in both cases.
     */
    fun onSearchQueryChanged(query: String?) {
        if (!query.isNullOrBlank()) {
            events.value = HideKeyboardEvent()
        } else {
            stateLiveData.value?.let { state ->
                stateLiveData.value = state.copy(itemsSearchViewState = ItemsSearchViewState(null, false, false))
            }
        }
        itemsInteractor.setSearchQuery(viewModelScope, getFilterHolderType(), query)
    }

    /**
     * Closing navi tracks the event and calls resetFilters. Closing active transfers clears the
     * timer and removes the banner. Any other id throws.
     */
    fun onBannerClosed(elementId: String) {
        if (elementId == "navi_banner_id") {
            analytics.trackEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackAccountView())
            itemsInteractor.resetFilters(viewModelScope)
        } else {
            if (elementId != "active_p2p_transfers_banner_id") {
                throw IllegalStateException("Unsupported elementId")
            }
            // Clearing the timer also runs startUserActionTimer through the property observer,
            // which stops the ticking job.
            userActionRequiredTimerFinishTimeMs = null
            if (removeBanner("active_p2p_transfers_banner_id")) {
                stateLiveData.value?.let { state ->
                    stateLiveData.value = state.copy(bannerElementList = getSortedBanners())
                }
            }
        }
    }

    /**
     * Subclasses can override this. It is passed as selectedForeground for list elements.
     */
    protected open fun getItemBackgroundColor(): Int {
        return itemBackgroundColor
    }

    fun onSortingClicked() {
        events.value = OpenSortingEvent()
    }

    fun onGoToMarketClicked() {
        events.value = OpenMarketEvent()
    }

    fun onSelectionMessageDismissed() {
        hideSelectionMessage()
    }

    /**
     * Only the latest request counts. A non-empty auto-selection is tracked with its USD total,
     * for example 150 and 250 give 400, and a collapsed cart expands. Failures show the error
     * event.
     */
    fun onAutoSelectClicked() {
        autoSelectJob?.cancel()
        autoSelectJob = itemsInteractor.loadSorting(viewModelScope, getFilterHolderType(), ResultHandler({ value -> val autoSelectedItemList = value as List<Item>
            if (autoSelectedItemList.isNotEmpty()) {
                val currencyCode = CurrencyType.USD.code
                var total = 0L
                for (item in autoSelectedItemList) {
                    total += item.price?.get(CurrencyType.USD).orZero()
                }
                analytics.trackEvent(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsEvents.INSTANCE.tradeAutoSelectEvent(currencyCode, CurrencyType.USD.formatValueToString(total))
                )
                if (currentConstraintSetId == DEFAULT_CONSTRAINT_SET_ID) {
                    events.value = SetCartConstraintSetEvent(EXPANDED_CONSTRAINT_SET_ID)
                }
            }
        }, { _: Throwable ->
            events.value = ShowErrorEvent
        }))
    }

    fun onHelpClicked() {
        events.value = ShowHelpEvent()
    }

    /**
     * Switches bulk mode on, then selects, without tracking, every loaded item with a non-zero
     * suggested USD price. Only items already loaded are considered. Selections are undone on the
     * next resume through deselectItemsOnResume.
     */
    fun onSellAllClicked() {
        analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.sellAllClicked())
        getBulkSelectionModeAction().invoke(true)
        for (itemData in generalItemDataMap.values) {
            val item = itemData.item
            val price = item.suggestedPrice?.get(CurrencyType.USD)
            if (price != null && price != 0L) {
                getSelectItemAction().invoke(item, false)
            }
        }
        events.value = OpenTradeEvent(getContentType().toSource())
        deselectItemsOnResume = true
    }

    fun onDisplayModeClicked() {
        itemsInteractor.clearCache()
    }

    fun onSearchBarEvent(event: SearchBarEvent) {
        when (event) {
            is SearchBarToggleEvent -> toggleSearch(event.filterHolderType)
        }
    }

    fun onToolbarEvent(event: ToolbarEvent) {
        when (event) {
            is ToolbarSearchClickedEvent -> toggleSearch(event.filterHolderType)
        }
    }

    /**
     * Works on copies of both filter maps. Clear-all empties both maps and the price, and the
     * price chip resets only the price. Any other chip removes its value from whichever map holds
     * the key and drops the key once it is empty, for example removing b from [b] removes the key
     * entirely. The result is sent to the interactor.
     */
    fun onFilterTagRemoved(key: String?, filterId: String) {
        val commonFilters = HashMap(listOptions.queryFilterMap)
        val gameFilters = HashMap(listOptions.treeFilterMap)
        val options = if (filterId == "clear_all_filters") {
            commonFilters.clear()
            gameFilters.clear()
            listOptions.copy(priceFrom = 0L, priceTo = 0L, queryFilterMap = commonFilters, treeFilterMap = gameFilters)
        } else if (filterId == "filter_price") {
            listOptions.copy(priceFrom = 0L, priceTo = 0L)
        } else {
            commonFilters[key]?.toMutableList()?.let { values ->
                values.remove(filterId)
                if (values.isEmpty()) {
                    commonFilters.remove(key)
                } else if (key != null) {
                    commonFilters[key] = values
                }
            }
            gameFilters[key]?.toMutableList()?.let { values ->
                values.remove(filterId)
                if (values.isEmpty()) {
                    gameFilters.remove(key)
                } else if (key != null) {
                    gameFilters[key] = values
                }
            }
            listOptions.copy(queryFilterMap = commonFilters, treeFilterMap = gameFilters)
        }
        itemsInteractor.applyListOptions(viewModelScope, getFilterHolderType(), options)
    }

    /**
     * Subclass hook that runs at the end of the first-resume coroutine, after the initial filter
     * check.
     */
    protected open fun onFirstResumeCompleted() {}

    /**
     * Records the new set first, so later decisions see the current cart state, then emits the
     * matching navigation and visibility events.
     */
    fun updateCurrentMotionConstraintId(
        constraintSetId: Int,
        isAnimationEnabled: Boolean,
        doBottomNavigationViewStateUpdate: Boolean,
    ) {
        Log.d(
            "updateCurrentMotionConstraintId: constraintSetId[$constraintSetId], isAnimationEnabled[$isAnimationEnabled], " +
                "doBottomNavigationViewStateUpdate[$doBottomNavigationViewStateUpdate]"
        )
        currentConstraintSetId = constraintSetId
        handleNewMotionTransition(constraintSetId, isAnimationEnabled, doBottomNavigationViewStateUpdate)
    }

    /**
     * Toggles between collapsed and expanded. Navigation changes are animated only while the view
     * is visible.
     */
    fun onFloatingCartHeaderClicked() {
        val newConstraintSet = if (currentConstraintSetId == DEFAULT_CONSTRAINT_SET_ID) {
            EXPANDED_CONSTRAINT_SET_ID
        } else {
            DEFAULT_CONSTRAINT_SET_ID
        }
        Log.d("onFloatingCartHeaderClicked: newConstraintSet[$newConstraintSet]")
        if (newConstraintSet == DEFAULT_CONSTRAINT_SET_ID) {
            events.value = ShowBottomNavigationEvent(isViewVisible())
        } else {
            events.value = HideBottomNavigationEvent(isViewVisible())
        }
        events.value = SetCartConstraintSetEvent(newConstraintSet)
    }

    /**
     * Stores the completed transition for replay on resume. The navigation flag is kept only when
     * the cart was collapsed before this call, because currentConstraintSetId still holds the
     * previous set while the argument is evaluated.
     */
    fun handleMotionTransitionCompleted(
        currentId: Int,
        startId: Int,
        endId: Int,
        progress: Float,
        isAnimationEnabled: Boolean,
        doBottomNavigationViewStateUpdate: Boolean,
    ) {
        Log.d("handleMotionTransitionCompleted: currentId[$currentId], startId[$startId], endId[$endId], progress[$progress]")
        startConstraintSetId = startId
        endConstraintSetId = endId
        transitionProgress = progress
        updateCurrentMotionConstraintId(
            currentId,
            isAnimationEnabled,
            if (currentConstraintSetId != DEFAULT_CONSTRAINT_SET_ID) false else doBottomNavigationViewStateUpdate
        )
    }

    fun onMenuItemClicked(menuItem: FloatingMenuItem) {
        when (menuItem) {
            FloatingMenuItem.SELL,
            FloatingMenuItem.INSTANT_SELL,
            FloatingMenuItem.EXCHANGE_USER_ITEMS,
            FloatingMenuItem.EXCHANGE_DM_ITEMS -> {
                // Selling and exchanging are refused as a whole when any selected item is
                // sale-blocked.
                if (selectedItemMap.values.any { isSaleBlocked(it) }) {
                    events.value = UnsupportedItemsSelectedEvent
                    return
                }
            }
            else -> Unit
        }
        events.value = MenuItemSelectedEvent(getContentType(), menuItem)
    }

    fun handleMotionTransitionStarted(
        currentState: Int,
        startId: Int,
        endId: Int,
        isAnimationEnabled: Boolean,
        doBottomNavigationViewStateUpdate: Boolean,
    ) {
        Log.d("handleMotionTransitionStarted: currentLocalState[$currentConstraintSetId], currentState[$currentState]")
        // Only a transition that leaves the collapsed cart counts as opening it, and it is
        // reported with id -1.
        if (currentConstraintSetId == DEFAULT_CONSTRAINT_SET_ID) {
            handleNewMotionTransition(-1, isAnimationEnabled, doBottomNavigationViewStateUpdate)
        }
    }

    /**
     * Chooses between three actions. A selected item is deselected with removal analytics. A
     * listed item is selected, or warned about, while fewer than 150 are selected. At 150 the
     * limit event is sent instead.
     */
    fun onItemClicked(itemId: String) {
        events.value = DismissPopupsEvent
        if (itemId == "TOTAL_CLOSED") {
            onClosedTotalClicked()
        } else if (selectedItemMap[itemId] != null) {
            val item = selectedItemMap[itemId]
            if (item != null) {
                if (getContentType().isMarketItem()) {
                    val type = CurrencyType.USD
                    val price = item.price?.get(type).orZero()
                    val flow = if (getContentType() == ItemCategory.P2P_MARKET_ITEM) "f2f buy flow" else "buy flow"
                    val canAfford = balanceUsd?.let { it >= item.price?.get(type).orZero() }
                    analytics.sendEvent(
                        AnalyticsProvider.FIREBASE,
                        AnalyticsEvents.INSTANCE.removeFromCart(
                            type,
                            price,
                            canAfford,
                            flow,
                            item.toAnalyticsParams(query = stateLiveData.value?.itemsSearchViewState?.searchQuery, listOptions = listOptions)
                        )
                    )
                } else if (getContentType() == ItemCategory.USER_ITEM) {
                    val type = CurrencyType.USD
                    val price = item.price?.get(type).orZero()
                    val flow = if (getContentType() == ItemCategory.P2P_MARKET_ITEM) "f2f sell flow" else "sell flow"
                    analytics.sendEvent(
                        AnalyticsProvider.FIREBASE,
                        AnalyticsEvents.INSTANCE.inventoryRemoveFromCart(
                            type,
                            price,
                            flow,
                            item.toAnalyticsParams(query = stateLiveData.value?.itemsSearchViewState?.searchQuery, listOptions = listOptions)
                        )
                    )
                } else if (getContentType().isExchangeItem()) {
                    val side = if (getContentType() == ItemCategory.EXCHANGE_USER_ITEM) "trade inventory side" else "trade market side"
                    val type = CurrencyType.USD
                    val price = if (getContentType() == ItemCategory.EXCHANGE_USER_ITEM) {
                        item.suggestedPrice?.get(type).orZero()
                    } else {
                        item.price?.get(type).orZero()
                    }
                    analytics.sendEvent(
                        AnalyticsProvider.FIREBASE,
                        AnalyticsEvents.INSTANCE.tradeRemoveFromCart(
                            side,
                            type,
                            price,
                            item.toAnalyticsParams(query = stateLiveData.value?.itemsSearchViewState?.searchQuery, listOptions = listOptions)
                        )
                    )
                }
                getDeselectItemAction().invoke(itemId, true)
            }
        } else if (selectedItemMap.size < 150) {
            val itemData = generalItemDataMap[itemId]
            if (itemData != null) {
                trackItemClick(itemData.item, true)
                // Market items that pass hasSteamTorreTo while the interactor has pending changes
                // show a purchase warning instead of being selected.
                if (getContentType().isMarketItem() && hasSteamTorreTo(itemData.item) &&
                    itemsInteractor.hasPendingChanges()
                ) {
                    events.value = ShowPurchaseWarningEvent(itemData.item, getContentType())
                } else {
                    getSelectItemAction().invoke(itemData.item, true)
                }
            }
        } else {
            events.value = SelectionLimitReachedEvent
        }
    }

    /**
     * Only listed items open details. The USD price is converted to a double for the view-item
     * event, using suggestedPrice on the exchange inventory side, and the subclass builds the
     * navigation event.
     */
    fun onItemDetailsClicked(itemId: String) {
        val itemData = generalItemDataMap[itemId]
        if (itemData != null) {
            val item = itemData.item
            trackItemClick(item, false)
            val type = CurrencyType.USD
            val price = if (getContentType() == ItemCategory.EXCHANGE_USER_ITEM) {
                item.suggestedPrice?.get(type).orZero()
            } else {
                item.price?.get(type).orZero()
            }
            val priceValue = type.formatValueToDouble(price)
            if (getContentType().isMarketItem()) {
                val canAfford = balanceUsd?.let { it >= item.price?.get(type).orZero() }
                val flow = if (getContentType() == ItemCategory.P2P_MARKET_ITEM) "f2f buy flow" else "buy flow"
                analytics.sendEvent(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsEvents.INSTANCE.viewItem(
                        type,
                        priceValue,
                        canAfford,
                        flow,
                        item.toAnalyticsParams(query = stateLiveData.value?.itemsSearchViewState?.searchQuery, listOptions = listOptions)
                    )
                )
            } else if (getContentType().isExchangeItem()) {
                val side = if (getContentType() == ItemCategory.EXCHANGE_USER_ITEM) "trade inventory side" else "trade market side"
                analytics.sendEvent(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsEvents.INSTANCE.tradeViewItem(
                        side,
                        type,
                        priceValue,
                        item.toAnalyticsParams(query = stateLiveData.value?.itemsSearchViewState?.searchQuery, listOptions = listOptions)
                    )
                )
            } else if (getContentType() == ItemCategory.USER_ITEM) {
                analytics.sendEvent(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsEvents.INSTANCE.inventoryViewItem(
                        type,
                        priceValue,
                        item.toAnalyticsParams(query = stateLiveData.value?.itemsSearchViewState?.searchQuery, listOptions = listOptions)
                    )
                )
            }
            events.value = getItemDetailsEventFactory().invoke(item, getFilterHolderType())
        }
    }

    fun onItemInfoClicked(itemId: String) {
        onItemDetailsClicked(itemId)
    }

    fun onItemMenuClicked(itemId: String, anchorView: View) {
        events.value = ShowItemMenuEvent(anchorView)
    }

    fun onUserAvatarClicked(itemId: String, userAvatarView: View) {
        val itemData = generalItemDataMap[itemId]
        if (itemData != null) {
            val item = itemData.item
            // The view is held weakly, so a pending profile load does not keep a destroyed view
            // alive. A view that is gone by then shows no popup.
            val userAvatarViewWeakReference = WeakReference(userAvatarView)
            itemsInteractor.loadSuggestions(item.owner, viewModelScope, ResultHandler({ value -> val profile = value as WalletOwner
                val view = userAvatarViewWeakReference.get()
                if (view != null) {
                    val avatarUrl = profile.avatarUrl
                    val name = profile.name
                    // postValue is used because this callback is not guaranteed to run on the main
                    // thread. Blank avatar and name values become empty text, and errors are
                    // ignored.
                    events.postValue(
                        ShowUserProfilePopupEvent(
                            view,
                            (if (avatarUrl.isNullOrBlank()) String.emptyText() else avatarUrl),
                            (if (name.isNullOrBlank()) String.emptyText() else name)
                        )
                    )
                }
            }, { _: Throwable -> }))
        }
    }

    /**
     * The first resume starts the observers and the initial load. Later resumes undo a bulk
     * selection, refresh stale data and restore the cart transition. Queued actions run last,
     * after this setup.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            Log.d("on view resumed for the fist time")
            observeContentUpdates()
            observeRealtimeUpdates()
            launchSafely {
                observeGeneralFilter()
                // Gives the filter observer 250 ms to emit. If nothing has arrived, nothing is
                // loaded and the options are still default, the filter data is loaded directly.
                delay(250L)
                if (filters.isEmpty() && listOptions.isDefault && generalDataJob == null && generalDataEpochSecond == null) {
                    itemsInteractor.loadFilterData(getFilterHolderType(), viewModelScope, ResultHandler.create { value -> val filterData = value as FilterListManager.FilterData
                        Log.d("Init current filter data")
                        filters = filterData.filters
                        filterPreset = filterData.sorting
                        listOptions = filterData.listOptions
                        withWalletOwner { owner ->
                            stateLiveData.value?.let { state ->
                                val query: CharSequence? = filterData.searchQuery
                                stateLiveData.value = state.copy(
                                    generalFilterTagElementsList = createFilterTagElements(owner),
                                    listSettingsElement = createPresetCounter(filterData.sorting, displayMode),
                                    itemsSearchViewState = ItemsSearchViewState(filterData.searchQuery, !query.isNullOrEmpty(), false)
                                )
                            }
                            // Checked again inside the callback, because the filter observer may
                            // have started a load meanwhile.
                            if (generalDataJob == null && generalDataEpochSecond == null) {
                                requestGeneralData(true)
                            }
                        }
                    })
                }
                onFirstResumeCompleted()
            }
            if (isAutoSelectAvailable()) {
                observeAutoSelectHint()
            }
            isFirstResume = false
        } else {
            Log.d("on view resumed more then once")
            if (deselectItemsOnResume) {
                getBulkSelectionModeAction().invoke(false)
                deselectItemsOnResume = false
            }
            val generalDataEpochSecond = generalDataEpochSecond
            val enterBackgroundEpochSecond = applicationStateHelper.enterBackgroundTimestamp?.div(1000)
            val enterForegroundEpochSecond = applicationStateHelper.enterForegroundTimestamp?.div(1000)
            if (generalDataEpochSecond != null && enterBackgroundEpochSecond != null && enterForegroundEpochSecond != null) {
                Log.d(
                    "generalDataEpochSecond = $generalDataEpochSecond, enterBackgroundEpochSecond = $enterBackgroundEpochSecond" +
                        ", enterForegroundEpochSecond = $enterForegroundEpochSecond"
                )
                // A refresh happens only when the data predates going to background and the app
                // stayed there at least 600 seconds. For example, data at 1,000 s, background at
                // 1,200 s and foreground at 1,900 s gives 700 s, so the list reloads without
                // invalidation.
                if (generalDataEpochSecond < enterBackgroundEpochSecond) {
                    val backgroundStateDuration = enterForegroundEpochSecond - enterBackgroundEpochSecond
                    Log.d("backgroundStateDuration = $backgroundStateDuration")
                    if (backgroundStateDuration >= 600L) {
                        requestGeneralData(false)
                    }
                }
            }
            val constraintSetId = currentConstraintSetId
            // A cart that was not collapsed is reported visible again and its saved transition is
            // replayed on the recreated view.
            if (constraintSetId != DEFAULT_CONSTRAINT_SET_ID) {
                handleNewMotionTransition(constraintSetId, false, false)
                events.value = RestoreCartTransitionEvent(startConstraintSetId, endConstraintSetId, transitionProgress)
            }
        }
        pendingActions.resume()
    }

    /**
     * The first state and the long-lived observers are created only while no state exists, so
     * restoring into an existing ViewModel does not subscribe twice. Saved values are read every
     * time.
     */
    override fun onRestoreState(parcelable: Parcelable?) {
        Log.d("Restoring state")
        if (stateLiveData.value == null) {
            stateLiveData.value = ItemsViewState(
                createSelectionHeaderText(),
                CurrencyType.USD.format(0L),
                null,
                getAccentColor(),
                true,
                createSelectionElements(emptyList(), null),
                emptyPagedList,
                createFilterTagElements(walletOwner),
                null,
                displayMode,
                null,
                ItemsSearchViewState(null, false, false),
                getHeaderConfig(),
                null,
                ExchangeButtonState(isTradeSelection(), false, isAutoSelectAvailable())
            )
            selectedItemsCount = 0
            observeSelectedCurrency()
            observeUserState()
            observeBalance()
            observeSelectedItemsPrice()
            observeSelectedItems()
            observeDisplayMode()
            if (!isExchangeScreen()) {
                observeNaviBanner()
            }
        }
        val bundle = parcelable as? Bundle
        // A bundle without the key gives 0, while a non-Bundle parcelable gives null. Either way,
        // requestGeneralData falls back to a 100-item first page.
        initialLoadSize = bundle?.getLong("initial_load_size")
        deselectItemsOnResume = (parcelable as? Bundle)?.getBoolean("deselect_items_on_resume").isTrue()
        isFirstResume = true
    }

    fun onHistoryClicked() {
        events.value = OpenHistoryEvent()
    }

    /**
     * Saves how many items were loaded, so the first reload after recreation fetches them all in
     * one request.
     */
    override fun onSaveState(): Parcelable {
        return bundleOf(
            "initial_load_size" to generalItemDataMap.size.toLong(),
            "deselect_items_on_resume" to deselectItemsOnResume
        )
    }

    /**
     * An auto-selection for this content type shows its message and expands a collapsed cart. A
     * cleared cart collapses without animation.
     */
    fun onCartEvent(event: CartEvent) {
        if (event is ItemsAutoSelectedEvent) {
            if (event.contentType == getContentType()) {
                showSelectionMessage(event.messageResId)
                if (currentConstraintSetId == DEFAULT_CONSTRAINT_SET_ID) {
                    events.value = SetCartConstraintSetEvent(EXPANDED_CONSTRAINT_SET_ID)
                }
            }
        } else if (event is CartClearedEvent) {
            collapseCart(false)
        }
    }

    fun onFiltersEvent(event: MarketScreenEvent) {
        when (event) {
            is FilterHolderSelectedEvent -> toggleSearch(event.filterHolderType)
            is FilterHolderChangedEvent -> onFilterHolderChanged(event.newFilterHolderType, event.currentFilterHolderType)
        }
    }

    internal fun onInventoryEvent(event: FilterHolderEvent) {
        when (event) {
            is FilterHolderOpenedEvent -> toggleSearch(event.filterHolderType)
            is app.history.state.FilterHolderChangedEvent -> onFilterHolderChanged(event.nextFilterHolderType, event.currentFilterHolderType)
        }
    }

    /**
     * Full reload that discards the loaded items and the cursor.
     */
    fun onRefresh() {
        requestGeneralData(true)
    }

    /**
     * Reload that keeps the current item count, so the same number of items is requested again
     * from the start.
     */
    fun onRetry() {
        requestGeneralData(false)
    }

    fun onSearchClosed() {
        stateLiveData.value?.let { state ->
            stateLiveData.value = state.copy(itemsSearchViewState = ItemsSearchViewState(null, false, false))
        }
        itemsInteractor.setSearchQuery(viewModelScope, getFilterHolderType(), null)
    }

    fun onSearchOpened() {
        stateLiveData.value?.let { state ->
            stateLiveData.value = state.copy(itemsSearchViewState = ItemsSearchViewState(null, true, true))
        }
    }

    /**
     * Tracks the removal for the list type, then always calls the deselect action, even when the
     * item is no longer in selectedItemMap.
     */
    fun onSelectedItemRemoved(itemId: String) {
        val item = selectedItemMap[itemId]
        if (item != null) {
            if (getContentType().isMarketItem()) {
                val type = CurrencyType.USD
                val price = item.price?.get(type).orZero()
                val flow = if (getContentType() == ItemCategory.P2P_MARKET_ITEM) "f2f buy flow" else "buy flow"
                val canAfford = balanceUsd?.let { it >= item.price?.get(type).orZero() }
                analytics.sendEvent(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsEvents.INSTANCE.removeFromCart(
                        type,
                        price,
                        canAfford,
                        flow,
                        item.toAnalyticsParams(query = stateLiveData.value?.itemsSearchViewState?.searchQuery, listOptions = listOptions)
                    )
                )
            } else if (getContentType().isExchangeItem()) {
                analytics.flush()
                val side = if (getContentType() == ItemCategory.EXCHANGE_USER_ITEM) "trade inventory side" else "trade market side"
                val type = CurrencyType.USD
                val price = if (getContentType() == ItemCategory.EXCHANGE_USER_ITEM) {
                    item.suggestedPrice?.get(type).orZero()
                } else {
                    item.price?.get(type).orZero()
                }
                analytics.sendEvent(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsEvents.INSTANCE.tradeRemoveFromCart(
                        side,
                        type,
                        price,
                        item.toAnalyticsParams(query = stateLiveData.value?.itemsSearchViewState?.searchQuery, listOptions = listOptions)
                    )
                )
            } else if (getContentType() == ItemCategory.USER_ITEM) {
                val type = CurrencyType.USD
                val price = item.price?.get(type).orZero()
                val flow = if (getContentType() == ItemCategory.P2P_MARKET_ITEM) "f2f sell flow" else "sell flow"
                analytics.sendEvent(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsEvents.INSTANCE.inventoryRemoveFromCart(
                        type,
                        price,
                        flow,
                        item.toAnalyticsParams(query = stateLiveData.value?.itemsSearchViewState?.searchQuery, listOptions = listOptions)
                    )
                )
            }
        }
        getDeselectItemAction().invoke(itemId, true)
    }

    /**
     * Same flow as sell-all, but it selects items by non-zero instant USD price and opens the
     * instant-sell screen.
     */
    fun onInstantSellAllClicked() {
        analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.instantSellAllClicked())
        getBulkSelectionModeAction().invoke(true)
        for (itemData in generalItemDataMap.values) {
            val item = itemData.item
            val price = item.instantPrice?.get(CurrencyType.USD)
            if (price != null && price != 0L) {
                getSelectItemAction().invoke(item, false)
            }
        }
        events.value = OpenInstantSellEvent
        deselectItemsOnResume = true
    }

    fun onClosedOfferClicked(itemId: String) {
        val closedOfferData = closedOffersDataMap[itemId]
        if (closedOfferData != null) {
            val closedOffer = closedOfferData.closedOffer
            // Only a FavoritesItems source can point to the exchange. An exchange source searches
            // the offer title on the exchange market, and any other source searches it on the
            // market.
            val source = (screenType as? ItemsSource.FavoritesItems)?.source
            if (source != Source.ExchangeUserItems && source != Source.ExchangeMarketItems && source != Source.Exchange) {
                itemsInteractor.setSearchQuery(viewModelScope, FilterHolderType.MARKET_ALL_ITEMS, closedOffer.title)
                events.value = OpenMarketEvent()
            } else {
                itemsInteractor.setSearchQuery(viewModelScope, FilterHolderType.EXCHANGE_MARKET_ITEMS, closedOffer.title)
                events.value = OpenTradeEvent(source)
            }
        }
    }

    fun onFiltersClicked() {
        events.value = OpenFiltersEvent(getFilterHolderType())
    }

    /**
     * Subclasses can override the empty-state type used when filters or a query are active.
     */
    protected open fun getFilteredEmptyStateType(): ExchangeEventType {
        return filteredEmptyStateType
    }

    /**
     * Sends the event only when both the game and the user are known.
     */
    fun onGameAccountClicked() {
        val game = game
        val userInfo = userInfo
        if (game != null && userInfo != null) {
            events.value = OpenGameAccountEvent(game, userInfo)
        }
    }

    /**
     * The provider is optional and may return no event, in which case nothing happens.
     */
    fun onClosedTotalClicked() {
        val provider = getClosedOffersEventProvider()
        if (provider != null) {
            val event = provider.invoke()
            if (event != null) {
                events.value = event
            }
        }
    }

    /**
     * Tracks the general items shown since the last tracked position.
     */
    fun registerLastLoggedGeneralItemPosition(position: Int): Job {
        return launchSafely(Dispatchers.Default) {
            // Runs on the Default dispatcher. Only forward movement is reported: after position 5
            // was logged, a call with 9 reports indices 6 to 9, and a call with 4 reports nothing.
            if (generalItemDataMap.isEmpty()) {
                return@launchSafely
            }
            val previousPosition = lastLoggedGeneralItemPosition
            if (position - previousPosition > 0) {
                Log.d("registerLastLoggedGeneralItemPosition: $position")
                lastLoggedGeneralItemPosition = position
                val itemParams = ArrayList<Bundle>()
                var total = 0L
                for ((index, itemData) in ArrayList(generalItemDataMap.values).withIndex()) {
                    // Previous positions 0 and -1 skip nothing, so the first report starts at
                    // index 0.
                    if (previousPosition != 0 && index <= previousPosition) {
                        continue
                    }
                    if (index > position) {
                        break
                    }
                    // Totals and item parameters use suggestedPrice on the exchange inventory side
                    // and the listing price elsewhere. Positions are reported 1-based.
                    total += if (getContentType() == ItemCategory.EXCHANGE_USER_ITEM) {
                        itemData.item.suggestedPrice?.get(CurrencyType.USD).orZero()
                    } else {
                        itemData.item.price?.get(CurrencyType.USD).orZero()
                    }
                    itemParams.add(
                        itemData.item.toAnalyticsParams(
                            index + 1L,
                            stateLiveData.value?.itemsSearchViewState?.searchQuery,
                            listOptions,
                            if (getContentType() == ItemCategory.EXCHANGE_USER_ITEM) itemData.item.suggestedPrice else null
                        )
                    )
                }
                if (getContentType() == ItemCategory.USER_ITEM) {
                    analytics.trackEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.inventoryViewItemList(CurrencyType.USD, total, itemParams))
                } else if (getContentType().isExchangeItem()) {
                    val side = when (getContentType()) {
                        ItemCategory.EXCHANGE_USER_ITEM -> "trade inventory side"
                        else -> "trade market side"
                    }
                    analytics.trackEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.tradeViewItemList(side, CurrencyType.USD, total, itemParams))
                } else if (getContentType().isMarketItem()) {
                    analytics.trackEvent(
                        AnalyticsProvider.FIREBASE,
                        AnalyticsEvents.INSTANCE.viewItemList(
                            CurrencyType.USD,
                            total,
                            if (getContentType() == ItemCategory.P2P_MARKET_ITEM) "f2f buy flow" else "buy flow",
                            itemParams
                        )
                    )
                }
            }
        }
    }

    /**
     * Takes a realtime message, the wallet id and a lookup of listed items by id, and returns the
     * updated item or null. A null updater disables realtime updates.
     */
    protected abstract fun getRealtimeItemUpdater(): ((ConfigBase, String?, (String) -> Item?) -> Item?)?

    protected abstract fun getSelectItemAction(): (Item, Boolean) -> Unit

    /**
     * Takes the scope and a callback that receives the wallet id and the selected items, and
     * returns the collecting job.
     */
    protected abstract fun getSelectedItemsObserver(): (CoroutineScope, (Pair<String?, List<Item>>) -> Unit) -> Job

    /**
     * Optional. When it returns null, no price is shown in the cart header.
     */
    protected abstract fun getSelectedItemsPriceObserver(): ((CoroutineScope, (Map<CurrencyType, SplitPrice>) -> Unit) -> Job)?

    protected abstract fun shouldInvalidateOnContentUpdate(): Boolean

    /**
     * Together with shouldRefreshItemsOnAuthChange, decides whether observeUserState subscribes at
     * all.
     */
    protected abstract fun areAccountBannersEnabled(): Boolean

    protected abstract fun shouldRefreshItemsOnAuthChange(): Boolean

    protected abstract fun isDiscountVisible(): Boolean

    protected abstract fun isSuggestedPriceVisible(): Boolean

    protected abstract fun getClosedOffersEventProvider(): (() -> ItemsEvent?)?

    protected abstract fun getClosedOffersTextResId(): Int?

    protected abstract fun areLockedItemsEnabled(): Boolean

    protected abstract fun isLockVisible(): Boolean

    protected abstract fun isOwnerVisible(): Boolean

    protected abstract fun isExchangeMode(): Boolean

    protected abstract fun getAccentColor(): Int

    protected abstract fun getContentType(): ItemCategory

    protected abstract fun getDeselectItemAction(): (String, Boolean) -> Unit

    protected abstract fun getBulkSelectionModeAction(): (Boolean) -> Unit

    protected abstract fun getEmptyTitleResId(): Int

    protected abstract fun getEmptyStateType(): ExchangeEventType

    protected abstract fun getHeaderConfig(): app.ui.adapter.ItemCategory?

    abstract fun getFilterHolderType(): FilterHolderType

    /**
     * Takes the scope, the item count, a cursor that is null for the first page, and the handler,
     * which receives a FourTuple of wallet id, game title, has-filters flag and page.
     */
    protected abstract fun getGeneralItemsLoader(): (CoroutineScope, Long, String?, ResultHandler) -> Job

    /**
     * Optional. A null extractor leaves closedTotal null, so no closed-total element or counter is
     * shown.
     */
    protected abstract fun getClosedTotalExtractor(): ((ItemsTotal) -> Long?)?

    protected abstract fun getTotalCountExtractor(): (ItemsTotal) -> Long

    /**
     * Header shown while nothing is selected.
     */
    protected abstract fun getEmptySelectionHeaderText(): TextState

    protected abstract fun getItemDetailsEventFactory(): (Item, FilterHolderType) -> ItemsEvent

    /**
     * An empty array disables realtime updates even when an updater exists.
     */
    protected abstract fun getRealtimeMessageTypes(): Array<KClass<*>>

    /**
     * Pairs a closed offer with its built element, so list rebuilds reuse the element without
     * building it again.
     */
    private data class ClosedOfferData(
        val closedOffer: ClosedOffer,
        val itemElement: ItemElement,
    )

    /**
     * Pairs an item with its built element. Rebuilds only copy the selected flag on it.
     */
    private data class ItemData(
        val item: Item,
        val itemElement: ItemElement,
    )

    /**
     * Constraint-set ids from resources: DEFAULT is the collapsed cart and EXPANDED is the open
     * one. The cart logic compares them with currentConstraintSetId.
     */
    companion object {
        private val DEFAULT_CONSTRAINT_SET_ID = Ids.cartCollapsed
        private val EXPANDED_CONSTRAINT_SET_ID = Ids.cartExpanded
        private val ALTERNATIVE_CONSTRAINT_SET_ID = Ids.cartAlternative
    }
}
