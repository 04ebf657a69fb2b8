/*
 * Lets the user fill a fixed number of sticker slots from a paged, searchable sticker list and
 * shows the active filter tags. Slot state lives in three parallel arrays indexed by slot
 * position: the chosen sticker, a stable key for an occupied slot, and a stable key for an empty
 * one. Fetched pages pile up in loadedStickers, and the count so far is the offset for the next
 * page. On creation it publishes a loading state and asks the coordinator for the saved slot
 * contents; on completion it loads the first page and may show onboarding. Slot edits end in
 * notifySlotsChanged, which rebuilds both lists on Main and copies them into the current state.
 */
package app.stickers.filter

import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.filter.label.TextState
import items.ItemsViewState.FilterTagElement
import app.logging.TelemetryController
import app.market.model.FilterParams
import app.market.model.FilterSticker
import app.market.model.ItemGroup
import app.market.model.StickerGroup.SlotGroup.StickerAttribute
import app.market.model.StickerGroup.SlotGroup.Slot
import app.mvi2.BaseViewModel
import app.payment2.StickerFilterCoordinator
import app.resources3.ResourceIds2
import app.util.launchInScope
import app.util.mapsContentEqual
import androidx.lifecycle.viewModelScope
import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.presentation.fragment.filter.stickers.StickersQueryFilter
import db.LocaleProvider
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StickerSlotsViewModel(
    private val filterHolderType: FilterHolderType,
    private val filter: Filter,
    private val gameId: String,
    private val interactor: StickerFilterCoordinator,
    private val sharedPreferencesProvider: LocaleProvider
) : BaseViewModel<StickersFilterViewState, FiltersEvent>() {

    /**
     * Counts only params whose group is Slot, and this count sizes all three slot arrays. If it is
     * zero the arrays are empty, so addStickerIfFree always returns false and the counter reads 0
     * of 0.
     */
    private val slotCount = filter.paramsList.count { it.group is Slot }
    /**
     * A null entry means the slot is free. The same index in slotKeys and placeholderKeys holds
     * that slot's list ids, which are kept across rebuilds so items keep their identity.
     */
    private val stickerSlots: Array<FilterSticker?> = arrayOfNulls(slotCount)
    private val slotKeys = arrayOfNulls<String>(slotCount)
    private val placeholderKeys = arrayOfNulls<String>(slotCount)
    /**
     * Grows with each fetched page. Its size is the offset for the next request, and a reset load
     * clears it.
     */
    private val loadedStickers = mutableListOf<FilterSticker>()

    /**
     * Set from the loaded state or by setEditMode. In edit mode empty slots show their 1-based
     * position and stay in place when cleared; outside it, slots are compacted.
     */
    private var isEditing = false
    private var currentQuery = ""
    private var queryFilter: StickersQueryFilter? = null
    private var debounceJob: Job? = null

    // Runs the search only after the query has been stable for two seconds
    private val debouncedSearch: (String) -> Unit = { query ->
        debounceJob?.cancel()
        debounceJob = viewModelScope.launch {
            // Each call cancels the pending job first, so only the last query within the window is
            // searched; typing "a" then "ab" a second later searches only "ab".
            delay(2_000)
            updateQuery(query)
            debounceJob = null
        }
    }

    init {
        // Slots are all null and nothing is loaded yet, so this shows one placeholder per slot and
        // 40 skeleton entries in the browse list.
        _state.value = StickersFilterViewState(
            isLoadingVisible = true,
            selectedStickersTextState = buildCounterItem(),
            isBySlotEnabled = isEditing,
            selectedStickerItemsList = buildSlotItems(stickerSlots, slotKeys),
            selectedFilterTagsList = buildFilterItems(),
            stickerItemsList = buildLoadedItems(loadedStickers, stickerSlots)
        )
        // The result is cast unchecked to a flag and slot array. The completion callback starts
        // the first sticker page whichever way loading ended.
        interactor.loadFilterState(
            filterHolderType, gameId, filter, viewModelScope,
            ResultHandler(
                onSuccess = { result ->
                    onPairLoaded(result as Pair<Boolean, Array<FilterSticker?>>)
                },
                onError = { error ->
                    onLoadError(error)
                },
                onCompletion = { onRetry() }
            )
        )
    }

    // === Title builders ===
    private fun buildFilterItems(): List<FilterTagElement> {
        val result = mutableListOf<FilterTagElement>()
        result.addAll(buildFilterGroups(filter))
        // The clear-all tag is added only when there are at least two tags, so two tags become
        // three elements with clear-all first; a single tag is removed on its own.
        if (result.size > 1) {
            // Insert at top
            result.add(
                0,
                FilterTagElement(
                    parentId = null,
                    filterId = "clear_all_filters",
                    valueTextState = TextState.StringRes(ResourceIds2.clearAllFilters)
                )
            )
        }
        return result
    }

    private fun buildSlotItems(
        slots: Array<FilterSticker?>,
        keys: Array<String?>
    ): List<StickersFilterViewState.StickerItem> {
        // Yields one item per slot, in slot order.
        return slots.mapIndexed { index, sticker ->

            val item = if (sticker == null) {
                // Reuses the slot's placeholder key or makes one and stores it, so an empty slot
                // keeps the same id across rebuilds until something resets that key.
                val key = placeholderKeys.getOrNull(index) ?: KeyFactory.newPlaceholderKey()
                placeholderKeys[index] = key

                // In edit mode the logo is hidden and the position shown, so index 0 displays "1".
                loadingSlot.copy(
                    id = key,
                    isBrandLogoVisible = !isEditing,
                    positionTextState = if (isEditing) TextState.CharSequenceText((index + 1).toString()) else null
                )
            } else {
                // When the key is missing, a new one is created and written back into the passed
                // array, which callers pass as slotKeys.
                val midiKey: String = keys.getOrNull(index) ?: KeyFactory.newSlotKey().also { keys[index] = it }
                StickersFilterViewState.StickerItem.Sticker(
                    id = midiKey,
                    stickerTitle = sticker.title,
                    imageUrl = sticker.imageUrl,
                    isCheckedViewEnabled = true,
                    isClickable = true
                )
            }

            item
        }
    }

    private fun buildLoadedItems(
        stickers: List<FilterSticker>,
        slots: Array<FilterSticker?>
    ): List<StickersFilterViewState.StickerItem> {
        val result = mutableListOf<StickersFilterViewState.StickerItem>()

        if (stickers.isNotEmpty()) {
            // Checking stays possible only while some slot is free; once all are full each entry
            // offers removal instead. With no slots at all, all() on the empty array is true, so
            // every entry offers removal.
            val allFull = slots.all { it != null }
            stickers.forEachIndexed { index, sticker ->
                result.add(
                    StickersFilterViewState.StickerItem.Sticker(
                        id = KeyFactory.buildSlotId(sticker, index),
                        stickerTitle = sticker.title,
                        imageUrl = sticker.imageUrl,
                        isCheckedViewEnabled = !allFull,
                        isRemoveViewEnabled = allFull,
                        isClickable = true
                    )
                )
            }
        } else {
            // With nothing loaded, 40 copies of the shared skeleton item fill the list.
            repeat(40) { result.add(emptySlot) }
        }

        return result
    }

    private fun buildFilterGroups(filter: Filter): List<FilterTagElement> {
        // Works on a copy of the query map; with no query filter the map is empty and no tags are
        // built.
        val filterMap = queryFilter?.filterMap?.let { HashMap(it) } ?: mutableMapOf()
        val result = mutableListOf<FilterTagElement>()

        // Params whose slug has no entry in the map, or an empty list, add no tags.
        filter.paramsList.forEach { param ->
            val choices = filterMap[param.slug] ?: return@forEach

            if (choices.isNotEmpty()) run {
                // Only these four attribute groups make tags. Color uses the included label,
                // player the excluded label, team the minimum label and collection the maximum
                // label; any other group adds nothing.
                when (param.group as? StickerAttribute) {
                    StickerAttribute.AttributeColor -> {
                        val items = buildItemsForGroup(filter, param) { createIncludeItem(it) }
                        result.addAll(items)
                    }
                    StickerAttribute.AttributePlayer -> {
                        val items = buildItemsForGroup(filter, param) { createExcludeItem(it) }
                        result.addAll(items)
                    }
                    StickerAttribute.AttributeTeam -> {
                        val items = buildItemsForGroup(filter, param) { createRangeMinItem(it) }
                        result.addAll(items)
                    }
                    StickerAttribute.AttributeCollection -> {
                        val items = buildItemsForGroup(filter, param) { createRangeMaxItem(it) }
                        result.addAll(items)
                    }
                    else -> Unit
                }
            }
        }

        return result
    }

    // === Localized title builders ===
    private fun buildItemsForGroup(
        filter: Filter,
        param: FilterParams,
        format: (String) -> TextState
    ): List<FilterTagElement> {
        val filterMap = queryFilter?.filterMap?.let { HashMap(it) } ?: mutableMapOf()
        val result = mutableListOf<FilterTagElement>()

        // Values are looked up by each choice slug, not the param slug.
        param.choicesList.orEmpty().map { it.slug }.forEach { choice ->
            val valuesForChoice = filterMap[choice] ?: return@forEach
            valuesForChoice.forEach { value ->
                val displayName = when {
                    // Item-group slugs are named through ItemGroup; other values are looked up in
                    // the filter.
                    ItemGroup.isItemSlug(choice) -> ItemGroup.toDisplayName(value)
                    else -> filter.findValue(value)
                }
                // A value with no readable name gets no tag, yet it stays in the query map and
                // still shapes the search.
                if (!displayName.isNullOrBlank()) {
                    result.add(
                        FilterTagElement(
                            parentId = choice,
                            filterId = value,
                            valueTextState = format(displayName)
                        )
                    )
                }
            }
        }
        return result
    }

    private fun createIncludeItem(title: String): TextState {
        // Each of the four tag builders fills the same template with its label first and the title
        // second; they differ only in the label resource.
        return TextState.StringResTemplate(
            value = ResourceIds2.filterTagTemplate,
            arguments = arrayOf(
                TextState.StringRes(ResourceIds2.includedLabel),
                TextState.CharSequenceText(title)
            )
        )
    }

    private fun createExcludeItem(title: String): TextState {
        return TextState.StringResTemplate(
            value = ResourceIds2.filterTagTemplate,
            arguments = arrayOf(
                TextState.StringRes(ResourceIds2.excludedLabel),
                TextState.CharSequenceText(title)
            )
        )
    }

    private fun createRangeMinItem(title: String): TextState {
        return TextState.StringResTemplate(
            value = ResourceIds2.filterTagTemplate,
            arguments = arrayOf(
                TextState.StringRes(ResourceIds2.rangeMinLabel),
                TextState.CharSequenceText(title)
            )
        )
    }

    private fun createRangeMaxItem(title: String): TextState {
        return TextState.StringResTemplate(
            value = ResourceIds2.filterTagTemplate,
            arguments = arrayOf(
                TextState.StringRes(ResourceIds2.rangeMaxLabel),
                TextState.CharSequenceText(title)
            )
        )
    }

    private fun buildCounterItem(): TextState {
        // Counts filled slots; with 2 of 5 filled the template gets the label, "2" and "5".
        val selected = stickerSlots.count { it != null }
        return TextState.StringResTemplate(
            value = ResourceIds2.selectedCounterTemplate,
            arguments = arrayOf(
                TextState.StringRes(ResourceIds2.selectedCounterLabel),
                TextState.CharSequenceText(selected.toString()),
                TextState.CharSequenceText(slotCount.toString())
            )
        )
    }

    // === Slot management ===
    private fun clearSlot(index: Int) {
        launchInScope(Dispatchers.Main) {
            // An out-of-range index is ignored silently, inside the coroutine.
            if (index < 0 || index >= stickerSlots.size) return@launchInScope

            stickerSlots[index] = null
            slotKeys[index] = null

            // Outside edit mode the freed slot is closed up by moving filled slots forward; in
            // edit mode it stays empty where it is and gets a fresh placeholder id.
            if (!isEditing) sortAndFillSlots()
            else placeholderKeys[index] = KeyFactory.newPlaceholderKey()

            launch(Dispatchers.Main) { notifySlotsChanged() }
        }
    }

    // === Data loading ===
    private fun onPairLoaded(result: Pair<Boolean, Array<FilterSticker?>>) {
        val (isEdit, stickers) = result
        // On a size mismatch an error is emitted and the slots stay empty, but the edit flag is
        // still taken. No state is published here; the slots appear at a later notifySlotsChanged,
        // such as the one after a page arrives.
        if (stickerSlots.size != stickers.size) {
            events.value = FiltersEvent.Error
        } else {
            stickerSlots.indices.forEach { stickerSlots[it] = stickers[it] }
        }
        isEditing = isEdit
    }

    private fun onLoadError(error: Throwable) {
        events.value = FiltersEvent.Error
    }

    private fun onRetry() {
        // Starts a fresh page from offset 0. The onboarding check runs only after that page has
        // been added.
        loadStickers(true) { showOnboardingOnce() }
    }

    private fun showOnboardingOnce() {
        val prefs = sharedPreferencesProvider.getSharedPreferences()
        val hasShown = prefs.getBoolean(IS_STICKERS_IN_SLOT_ONBOARDING_SHOWN, false)
        if (!hasShown) {
            // The flag is written before the event, so onboarding is emitted at most once per
            // preference store.
            prefs.edit().putBoolean(IS_STICKERS_IN_SLOT_ONBOARDING_SHOWN, true).apply()
            events.value = FiltersEvent.ShowOnboarding
        }
    }

    private fun loadStickers(reset: Boolean, onFinished: (() -> Unit)? = null) {
        events.value = FiltersEvent.Loading
        // A reset clears the list, making the offset 0; otherwise 60 loaded stickers request the
        // page starting at 60.
        if (reset) loadedStickers.clear()

        val current = _state.value
        // The full loader is turned on only when the list is empty and it is not already showing,
        // so paging onto a filled list shows no loader.
        if (loadedStickers.isEmpty() && current != null && !current.isLoadingVisible) {
            _state.value = current.copy(isLoadingVisible = true)
        }

        interactor.searchGames(
            gameId, currentQuery, loadedStickers.size.toLong(),
            queryFilter?.filterMap ?: emptyMap(), viewModelScope,
            ResultHandler(
                onSuccess = { stickers ->
                    onStickersLoaded(reset, onFinished, stickers as List<FilterSticker>)
                },
                onError = { error ->
                    onStickersLoadError(error)
                },
                onCompletion = { onLoadFinished() }
            )
        )
    }

    private fun onStickersLoaded(
        reset: Boolean,
        onFinished: (() -> Unit)?,
        stickers: List<FilterSticker>
    ) {
        loadedStickers.addAll(stickers)
        // Only a reset load emits Loaded. Rebuilding comes before onFinished, so the onboarding
        // callback runs after the new list is published.
        if (reset) events.value = FiltersEvent.Loaded
        notifySlotsChanged()
        onFinished?.invoke()
    }

    private fun onStickersLoadError(error: Throwable) {
        events.value = FiltersEvent.Error
    }

    private fun onLoadFinished() {
        val current = _state.value
        // Runs on completion of each search, so the loader is hidden after success or error.
        if (current != null && current.isLoadingVisible) {
            _state.value = current.copy(isLoadingVisible = false)
        }
    }

    private fun updateQuery(query: String) {
        // The same query again triggers no reload.
        if (currentQuery != query) {
            currentQuery = query
            loadStickers(true)
        }
    }

    // === Save logic ===
    fun reloadAndSync() {
        // Sends the edit flag and the slot array in two separate calls. Only the save call's
        // completion emits an event, CacheResultFailure, the same event emitCloseEvent sends.
        interactor.updateFilter(
            filterHolderType, gameId, filter, isEditing,
            viewModelScope, UnitCallbacks.ofCompletion { ignoreCallback() }
        )
        interactor.saveSelectedStickers(
            filterHolderType, gameId, filter, stickerSlots,
            viewModelScope, UnitCallbacks.ofCompletion { onRefreshFinished() }
        )
    }

    private fun ignoreCallback() = Unit

    private fun onRefreshFinished() {
        events.value = FiltersEvent.CacheResultFailure
    }

    // === Sticker manipulation ===
    private fun addStickerIfFree(sticker: FilterSticker): Boolean {
        // Fills the lowest free index, gives it a new slot key and drops its placeholder key. If
        // every slot is full nothing changes and it returns false.
        for (i in stickerSlots.indices) {
            if (stickerSlots[i] == null) {
                stickerSlots[i] = sticker
                slotKeys[i] = KeyFactory.newSlotKey()
                placeholderKeys[i] = null
                notifySlotsChanged()
                return true
            }
        }
        return false
    }


    private fun sortAndFillSlots() {
        if (stickerSlots.size > 1) {
            // Sorts filled entries ahead of nulls. The sort is stable, so [A, null, B] becomes [A,
            // B, null] and order is kept; slotKeys is sorted the same way, so keys stay paired
            // with their stickers because both arrays are set and cleared together.
            stickerSlots.sortWith { value, other -> (other != null).compareTo(value != null) }
        }
        if (slotKeys.size > 1) {
            slotKeys.sortWith { value, other -> (other != null).compareTo(value != null) }
        }
        if (placeholderKeys.size > 1) {
            // Placeholders sort nulls first, moving existing placeholder keys to the tail, where
            // the empty slots now are.
            placeholderKeys.sortWith { value, other -> (other == null).compareTo(value == null) }
        }

        // Any empty slot still without a placeholder gets a new one, so every empty slot has an
        // id.
        for (i in slotKeys.indices) {
            if (slotKeys[i] == null && placeholderKeys[i] == null) {
                placeholderKeys[i] = KeyFactory.newPlaceholderKey()
            }
        }
    }

    private fun notifySlotsChanged() {
        // Both lists are built before the state write. copy keeps the loader flag and filter tags,
        // and a null state is left untouched.
        launchInScope(Dispatchers.Main) {
            // The lists are built on the main thread. The state is written only on Main.
            val slotItems = buildSlotItems(stickerSlots, slotKeys)
            val loadedItems = buildLoadedItems(loadedStickers, stickerSlots)

            launch(Dispatchers.Main) {
                _state.value = _state.value?.copy(
                    selectedStickersTextState = buildCounterItem(),
                    isBySlotEnabled = isEditing,
                    selectedStickerItemsList = slotItems,
                    stickerItemsList = loadedItems
                )
            }
        }
    }

    // === External UI actions ===
    fun emitCloseEvent() {
        events.value = FiltersEvent.CacheResultFailure
    }

    fun setEditMode(enabled: Boolean) {
        isEditing = enabled
        if (!enabled) {
            // Leaving edit mode wipes placeholder keys, so empty slots get fresh ids after
            // compaction. Entering it keeps the layout as is.
            placeholderKeys.fill(null)
            sortAndFillSlots()
        }
        notifySlotsChanged()
    }

    fun removeFilterValue(choice: String?, filterId: String) {
        val filterMap = queryFilter?.filterMap?.let { HashMap(it) } ?: mutableMapOf()

        if (filterId == "clear_all_filters") {
            filterMap.clear()
        } else {
            // A missing choice leaves the map unchanged. A list left empty removes its key, so
            // removing x from {c:[x]} leaves {}.
            val list = filterMap[choice]?.toMutableList()
            if (list != null) {
                list.remove(filterId)
                if (list.isEmpty()) filterMap.remove(choice) else if (choice != null) filterMap[choice] = list
            }
        }

        // Only a real change replaces the filter, rebuilds the tags and reloads from offset 0.
        if (!filterMap.mapsContentEqual(queryFilter?.filterMap)) {
            queryFilter = StickersQueryFilter(filterMap)
            _state.value = _state.value?.copy(selectedFilterTagsList = buildFilterItems())
            loadStickers(true)
        }
    }

    fun applyQueryFilter(queryFilter: StickersQueryFilter) {
        // A filter with the same content is ignored, which avoids a reload.
        if (queryFilter.filterMap.mapsContentEqual(this.queryFilter?.filterMap)) return
        this.queryFilter = queryFilter
        _state.value = _state.value?.copy(selectedFilterTagsList = buildFilterItems())
        loadStickers(true)
    }

    fun onSaveClicked() {
        // Passes the current query filter, which may be null, to the filters screen.
        events.value = NavigateToFiltersEvent(
            filterHolderType, gameId, filter, queryFilter
        )
    }

    /**
     * Reloads from offset 0; the two paging entry points below keep the list and fetch from its
     * current size.
     */
    fun refreshStickers() = loadStickers(true)

    fun loadMoreStickers() = loadStickers(false)

    fun moveSticker(fromPosition: Int, toPosition: Int): Boolean {
        TelemetryController.current.logger.log("fromPosition: $fromPosition toPosition : $toPosition")

        // Both positions must be valid slot indices, since these reads come before the guard.
        val sticker = stickerSlots[fromPosition]
        val slotKey = slotKeys[fromPosition]
        val placeholderKey = placeholderKeys[toPosition]
        // Only an occupied slot can move, and only in edit mode.
        if (!isEditing || sticker == null || slotKey == null) return false

        // Swaps placeholder keys along with the content, so ids follow their slots. Moving A from
        // 0 to empty slot 2 with placeholder P leaves slot 0 empty with key P and slot 2 holding A
        // with A's key.
        placeholderKeys[toPosition] = placeholderKeys[fromPosition]
        placeholderKeys[fromPosition] = placeholderKey

        stickerSlots[fromPosition] = stickerSlots[toPosition]
        slotKeys[fromPosition] = slotKeys[toPosition]

        stickerSlots[toPosition] = sticker
        slotKeys[toPosition] = slotKey

        notifySlotsChanged()
        return true
    }

    fun findStickerByTitle(itemId: String, stickerTitle: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // Takes the first loaded sticker with that title and puts it into the first free slot;
            // no match or no free slot changes nothing.
            val match = loadedStickers.firstOrNull { it.title == stickerTitle } ?: return@launch
            launch(Dispatchers.Main) { addStickerIfFree(match) }
        }
    }

    fun onClearSlotRequested(itemId: String, position: Int) = clearSlot(position)

    fun onQueryChanged(query: String, isTyping: Boolean) {
        // While typing the search is debounced; otherwise any pending search is cancelled and the
        // query is applied at once.
        if (isTyping) debouncedSearch(query) else { debounceJob?.cancel(); debounceJob = null; updateQuery(query) }
    }

    fun fetchNextStickers() = loadStickers(false)

    private companion object {
        // Preference key recording that onboarding was shown.
        private const val IS_STICKERS_IN_SLOT_ONBOARDING_SHOWN = "is_stickers_in_slot_onboarding_shown"

        private val emptySlot = StickersFilterViewState.StickerItem.Sticker(
            id = "", stickerTitle = ""
        )
        // Empty slots in the slot row start from this item, and the browse-list skeleton reuses
        // emptySlot.
        private val loadingSlot = emptySlot.copy(isBrandLogoVisible = true)
    }

    private object KeyFactory {
        /**
         * Slot and placeholder keys are random UUIDs, so each created key is new. buildSlotId is
         * fixed by title and position, so "Foo" at index 3 becomes "Foo_3".
         */
        fun newSlotKey(): String = UUID.randomUUID().toString()
        fun newPlaceholderKey(): String = UUID.randomUUID().toString()
        fun buildSlotId(sticker: FilterSticker, index: Int): String = "${sticker.title}_$index"
    }
}
