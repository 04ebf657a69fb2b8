/*
 * Turns sticker filter screen actions into rebuilt list states and one-off effects. dispatch sends
 * each FilterAction to a handler, which updates store state: the chosen values per parent slug,
 * expanded flags, search texts and opened "view more" groups. Most handlers then call
 * buildStickerItems, which rebuilds the whole element list from filter.paramsList and emits it
 * with the current selection as ListAction.UpdateList. Element ids are built from prefixed keys in
 * the companion, and clicks are routed back by the same prefixes, so key builders and is*Key
 * checks must change together. Apply emits ApplyFilters only when the selection differs from the
 * starting one, then NavigateBack.
 */
package app.filter3

import android.graphics.Color
import app.filter.action.FilterAction
import app.filter.action.StickersFiltersAction
import app.filter.action.ListAction
import app.filter.label.TextState
import app.market.model.DisplayMode
import app.market.model.FilterChoice
import app.market.model.FilterChoice2
import app.market.model.FilterDisplay
import app.market.model.FilterParams
import app.market.model.ItemGroup
import app.market.model.StickerGroup
import app.mvi.StateReducer
import app.resources3.ColorResources
import app.resources3.ResourceIds2
import app.util.isTrue
import app.util.mapsContentEqual
import util.orZero
import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.presentation.fragment.filter.SelectionState
import com.garvetor.dmarketmobile.presentation.fragment.filter.FilterViewState.FilterElement
import com.garvetor.dmarketmobile.presentation.fragment.filter.stickers.StickersQueryFilter
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Handlers write state before rebuilding, so each emitted list reflects the change that triggered
 * it.
 */
class FilterStore(
    private val holderType: FilterHolderType,
    private val gameId: String,
    private val filter: Filter,
    stickersQueryFilter: StickersQueryFilter?
) : StateReducer<FilterAction, Any>() {

    /**
     * Starting selection taken from the incoming query, or an empty map when there is none; never
     * reassigned, so emitQuery can compare against it.
     */
    private val initialParams = stickersQueryFilter?.filterMap.orEmpty()
    /**
     * Within this class the map is only ever replaced, never changed in place: applySelection
     * works on a copy and Reset assigns a new empty map.
     */
    private var selectedParams = initialParams

    // Search text per search field key
    private val selectedValues = ConcurrentHashMap<String, String>()
    /**
     * Keyed by element id (option_ header keys or choice_ item keys); a missing entry means
     * collapsed.
     */
    private val expandedStates = ConcurrentHashMap<String, Boolean>()

    // Groups whose "view more" button was pressed
    private val loadedGroups = ConcurrentHashMap<String, Boolean>()

    /**
     * Entry point for the use case base class; it only forwards to dispatch.
     */
    override suspend fun process(action: FilterAction, emitEffect: FlowCollector<Any>): Flow<Any> {
        return dispatch(action, emitEffect)
    }

    /**
     * Returns a flow carrying list updates, while navigation and keyboard effects go straight to
     * emitEffect. Init only rebuilds, Back leaves without applying, Reset clears the selection.
     */
    suspend fun dispatch(action: FilterAction, emitEffect: FlowCollector<Any>): Flow<Any> {
        return when (action) {
            FilterAction.Init -> handleRefreshAction(emitEffect)
            FilterAction.Back -> emitClear(emitEffect)
            FilterAction.Reset -> handleResetAction(emitEffect)
            is FilterAction.ChoiceAction -> handleChoiceAction(action, emitEffect)
            is FilterAction.ToggleAction -> handleToggleAction(action, emitEffect)
            is FilterAction.ExpandAction -> handleExpandAction(action, emitEffect)
            is FilterAction.ParamsAction -> handleParamsAction(action, emitEffect)
            is FilterAction.SearchAction -> handleSearchAction(action, emitEffect)
            FilterAction.Apply -> emitQuery(emitEffect)
        }
    }

    private suspend fun handleRefreshAction(emitEffect: FlowCollector<Any>): Flow<Any> {
        return buildStickerItems(emitEffect)
    }

    /**
     * Leaves the screen without emitting ApplyFilters, so changes made since opening are not
     * applied.
     */
    private suspend fun emitClear(emitEffect: FlowCollector<Any>): Flow<Any> {
        emitEffect.emit(StickersFiltersAction.NavigateBack)
        return emptyFlow()
    }

    /**
     * Clears to an empty map rather than back to initialParams, so a later Apply compares the
     * empty selection with the starting one.
     */
    private suspend fun handleResetAction(emitEffect: FlowCollector<Any>): Flow<Any> {
        selectedParams = emptyMap()
        return buildStickerItems(emitEffect)
    }

    /**
     * choice_ ids address one item by its label and slug; params_ ids come from the "All" row and
     * address a whole group. Any other id produces no update.
     */
    private suspend fun handleChoiceAction(action: FilterAction.ChoiceAction, emitEffect: FlowCollector<Any>): Flow<Any> {
        val id = action.id

        return when {
            isChoiceKey(id) -> loadOptionItem(id, emitEffect)
            isParamsKey(id) -> loadStickerItem(id, emitEffect)
            else -> emptyFlow()
        }
    }

    /**
     * Only choice_ ids are handled; any other id yields an empty flow and no rebuild.
     */
    private suspend fun handleToggleAction(action: FilterAction.ToggleAction, emitEffect: FlowCollector<Any>): Flow<Any> {
        val id = action.id

        if (isChoiceKey(id)) {
            // An id with no entry counts as collapsed, so its first flip opens it. The list is
            // rebuilt either way.
            expandedStates[id] = !expandedStates[id].isTrue()
            return buildStickerItems(emitEffect)
        }

        return emptyFlow()
    }

    /**
     * Flips the expanded flag for section headers, whose ids carry the option_ prefix.
     */
    private suspend fun handleExpandAction(action: FilterAction.ExpandAction, emitEffect: FlowCollector<Any>): Flow<Any> {
        val id = action.id

        return when {
            isOptionKey(id) -> {
                expandedStates[id] = !expandedStates[id].isTrue()
                buildStickerItems(emitEffect)
            }

            else -> emptyFlow()
        }
    }

    /**
     * Only search_ ids are handled. Unchanged text returns an empty flow, so repeated events cause
     * no rebuild, and showKeyboard = false skips the HideKeyboard effect while the user types.
     */
    private suspend fun handleParamsAction(action: FilterAction.ParamsAction, emitEffect: FlowCollector<Any>): Flow<Any> {
        val id = action.id

        if (isSearchKey(id) && selectedValues[id] != action.value) {
            selectedValues[id] = action.value
            return buildStickerItems(emitEffect, showKeyboard = false)
        }

        return emptyFlow()
    }

    /**
     * A group is marked opened once; repeats are ignored. buildFilterSection removes the mark when
     * the section is collapsed, so reopening shows the shortened list again.
     */
    private suspend fun handleSearchAction(action: FilterAction.SearchAction, emitEffect: FlowCollector<Any>): Flow<Any> {
        val id = action.id

        return when {
            isViewMoreKey(id) && loadedGroups[id] != true -> {
                loadedGroups[id] = true
                buildStickerItems(emitEffect)
            }

            else -> emptyFlow()
        }
    }

    /**
     * Strips params_ to get the group slug; an unknown slug returns an empty flow without
     * rebuilding.
     */
    private suspend fun loadStickerItem(key: String, emitEffect: FlowCollector<Any>): Flow<Any> {
        val slug = stripPrefix(key)
        val params = filter.findGroup(slug) ?: return emptyFlow()
        return applySelection(params, false, filter.isNotTreeFilter, emitEffect)
    }

    /**
     * Splits a "choice_<label>=<slug>" id into name and value; a lookup that finds nothing returns
     * an empty flow.
     */
    private suspend fun loadOptionItem(id: String, emitEffect: FlowCollector<Any>): Flow<Any> {
        val name = extractChoiceName(id)
        val value = extractChoiceValue(id)
        val choice = filter.findParam(value, name) ?: return emptyFlow()
        return applySelection(choice, false, filter.isNotTreeFilter, emitEffect)
    }

    /**
     * Produces the next selection map. A leaf adds or removes its own slug under its parent label;
     * a group adds or removes every entry of its slugMap. isToggled acts as the multi-select
     * switch: when true, leaf slugs are appended to or removed from the list, when false they
     * replace it or drop the key.
     */
    private suspend fun applySelection(
        item: ItemGroup,
        isToggled: Boolean,
        isTreeFilter: Boolean,
        emitEffect: FlowCollector<Any>
    ): Flow<Any> {
        val parentSlug = item.label
        val updatedParams = selectedParams.toMutableMap()

        // With isSemiChecked = false a group counts as selected only when every child passes the
        // strict check in resolveSelectionState.
        val isSelected = resolveSelectionState(item, isToggled, isTreeFilter, false) == SelectionState.SELECTED

        if (item.hasNoItems) {
            // A leaf without a parent label has nowhere to be stored, so the list is rebuilt with
            // no change.
            if (parentSlug == null) {
                return buildStickerItems(emitEffect)
            }

            if (isSelected) {
                val currentValues = updatedParams[parentSlug]

                // Selected but with no stored entry, so there is nothing to remove; the list is
                // rebuilt unchanged.
                if (currentValues == null) {
                    return buildStickerItems(emitEffect)
                }

                // Example: {t: [a, b]} with b selected and isToggled true gives {t: [a]}. Removing
                // the last value leaves the key with an empty list.
                if (isToggled) {
                    updatedParams[parentSlug] = currentValues.toMutableList().apply {
                        remove(item.slug)
                    }
                } else {
                    // In single-select mode the whole parent key goes, clearing every value under
                    // it.
                    updatedParams.remove(parentSlug)
                }
            } else {
                val currentValues = updatedParams[parentSlug]
                // Example: with {t: [a]} and b not selected, isToggled false gives {t: [b]}, while
                // isToggled true gives {t: [a, b]}.
                updatedParams[parentSlug] = if (!isToggled || currentValues == null) {
                    listOf(item.slug)
                } else {
                    currentValues + item.slug
                }
            }
        } else {
            if (isSelected) {
                // A fully selected group is cleared by dropping every key in its slugSet.
                item.slugSet.forEach(updatedParams::remove)
            } else if (parentSlug.isNullOrEmpty() && !isToggled) {
                updatedParams.remove(item.slug)
            } else {
                // Copies each slugMap value into a new list and overwrites any existing entries
                // under the same keys.
                updatedParams.putAll(item.slugMap.mapValues { it.value.toList() })
            }
        }

        selectedParams = updatedParams

        return buildStickerItems(emitEffect)
    }

    /**
     * When showKeyboard is true, HideKeyboard is emitted before the list is built; typing in a
     * search field passes false.
     */
    private suspend fun buildStickerItems(
        emitEffect: FlowCollector<Any>,
        showKeyboard: Boolean = true
    ): Flow<Any> {
        if (showKeyboard) {
            emitEffect.emit(StickersFiltersAction.HideKeyboard())
        }

        // Wraps one FilterParams in a throwaway Filter with a single-select checkbox config and
        // isNotTreeFilter = true, so each attribute becomes its own section under a localized
        // title. Its title is param.slug, so the section's option_ key comes from the param slug.
        fun buildFilterItems(id: String, param: FilterParams, title: TextState): List<FilterElement> {
            return buildFilterSection(
                filter = Filter(
                    id = id,
                    title = param.slug,
                    display = FilterDisplay(
                        type = DisplayMode.FillMode.Default,
                        config = FilterChoice2.CheckBoxesChoice(multiSelection = false)
                    ),
                    paramsList = listOf(param),
                    isNew = false,
                    isNotTreeFilter = true
                ),
                depth = 0,
                titleOverride = title
            )
        }

        // Only sticker attribute params are kept, which the cast in the when below depends on.
        val elements = filter.paramsList
            .filter { it.group is StickerGroup.SlotGroup.StickerAttribute }
            .flatMap { param ->
                val groupKey = paramsKey(param)

                // The when covers all four attribute kinds, and each gets its own title resource.
                val items = when (param.group as StickerGroup.SlotGroup.StickerAttribute) {
                    StickerGroup.SlotGroup.StickerAttribute.AttributeTeam -> buildFilterItems(
                        filter.id,
                        param,
                        TextState.StringRes(ResourceIds2.STICKER_TEAM)
                    )

                    StickerGroup.SlotGroup.StickerAttribute.AttributePlayer -> buildFilterItems(
                        filter.id,
                        param,
                        TextState.StringRes(ResourceIds2.STICKER_PLAYER)
                    )

                    StickerGroup.SlotGroup.StickerAttribute.AttributeCollection -> buildFilterItems(
                        filter.id,
                        param,
                        TextState.StringRes(ResourceIds2.STICKER_SERIES)
                    )

                    StickerGroup.SlotGroup.StickerAttribute.AttributeColor -> buildFilterItems(
                        filter.id,
                        param,
                        TextState.StringRes(ResourceIds2.STICKER_COLOR)
                    )
                }

                // A small space keyed by the params key closes each attribute section.
                items + FilterElement.SpaceSmall(spaceKey(groupKey))
            }

        // Emits one list state pairing the current selection with the elements just built.
        return flowOf(ListAction.UpdateList(selectedParams, elements))
    }

    /**
     * Builds the rows of each param group: optional search field, "All" row, item rows, "view
     * more", "nothing found" and a closing space. isCollapsed receives shouldShowHeader from
     * buildFilterSection; when it is true the small space before each item is left out.
     */
    private fun buildFilterItems(
        filter: Filter,
        isCollapsed: Boolean
    ): List<FilterElement> = buildList {
        val spaceSlug = filterOptionKey(filter)
        // The cast throws for other display configs; sections built in buildStickerItems always
        // use CheckBoxesChoice.
        val choice = filter.display.config as FilterChoice2.CheckBoxesChoice
        val isMultiSelection = choice.multiSelection

        filter.paramsList.forEach { paramGroup ->
            val paramsSlug = paramsKey(paramGroup)
            val viewMoreSlug = viewMoreKey(paramGroup)

            val searchSlug = searchKey(paramGroup)
            val searchText = selectedValues[searchSlug].orEmpty()

            val allFilteredItems = paramGroup.items
            val allFilteredSize = allFilteredItems?.size.orZero()
            // Long lists get a search field
            val isToShowSearch = allFilteredSize > 30

            if (isToShowSearch) {
                add(FilterElement.OptionSearchFilter(searchSlug, searchText))
                add(FilterElement.SpaceSmall(spaceKey(searchSlug)))
            }

            // The "All" row appears only without search text and with more than one item. Its id
            // is the params_ key, so a click goes to loadStickerItem.
            val isNoSearchQueryInput = searchText.isEmpty()

            if (isNoSearchQueryInput && allFilteredSize > 1) {
                val selectionState = resolveSelectionState(paramGroup, isMultiSelection, filter.isNotTreeFilter, false)

                add(FilterElement.SpaceSmall(spaceKey(filterOptionKey(filter))))
                add(
                    FilterElement.Choice(
                        id = paramsSlug,
                        label = TextState.StringRes(ColorResources.ALL),
                        isSelected = selectionState == SelectionState.SELECTED,
                        selectionIconResId = selectionState.iconRes,
                        level = 0,
                        isExpandable = false,
                        isExpanded = false,
                        colorOptionConfig = null
                    )
                )
            }

            // Example: 45 items, no search and not opened gives 20 rows plus "view more" labelled
            // 25; once opened, or with any search text, all 45 are passed on so matches past the
            // first 20 can be found.
            val loadLimit = if (isNoSearchQueryInput && allFilteredSize > VIEW_MORE_SIZE && loadedGroups[viewMoreSlug] != true) {
                VIEW_MORE_SIZE to true
            } else {
                allFilteredSize to false
            }

            val (itemCount, showViewMore) = loadLimit
            val items = allFilteredItems?.take(itemCount).orEmpty()

            // Tracks whether any item produced rows under the current search text.
            var isItemsListNotEmpty = false

            for (item in items) {
                val itemsToAdd = buildOptionItems(item, isMultiSelection, filter.isNotTreeFilter, 0, searchText)

                if (itemsToAdd.isNotEmpty()) {
                    if (!isCollapsed) {
                        add(FilterElement.SpaceSmall(spaceKey(paramsSlug)))
                    }

                    addAll(itemsToAdd)
                    isItemsListNotEmpty = true
                }
            }

            if (showViewMore) {
                add(FilterElement.SpaceSmall(spaceKey(paramsSlug)))
                add(
                    FilterElement.ViewMore(
                        id = viewMoreSlug,
                        label = TextState.StringResTemplate(
                            ResourceIds2.STICKER_VIEW_MORE,
                            arrayOf<TextState>(TextState.CharSequenceText((allFilteredSize - VIEW_MORE_SIZE).toString()))
                        )
                    )
                )

                add(FilterElement.SpaceSmall(spaceKey(paramsSlug)))
            }

            // "Nothing found" is shown only while searching and when no item matched.
            if (!isItemsListNotEmpty && searchText.isNotEmpty()) {
                add(FilterElement.SpaceSmall(spaceKey(paramsSlug)))
                add(FilterElement.NothingFound(nothingFoundKey(paramGroup)))
            }

            add(FilterElement.SpaceLarge(spaceKey(spaceSlug)))
        }
    }

    /**
     * Emits a section header, then either a separator when collapsed or the section's items when
     * expanded. depth 0 marks a top-level section, which is the only depth that gets a separator.
     */
    private fun buildFilterSection(
        filter: Filter,
        depth: Int,
        titleOverride: TextState? = null
    ): List<FilterElement> = buildList {
        val separator = depth == 0
        val slug = filterOptionKey(filter)
        // The safe cast makes non-checkbox configs count as not single-option; a single-option
        // section has no header.
        val isSingleOption = (filter.display.config as? FilterChoice2.CheckBoxesChoice)?.singleOption == true
        val shouldShowHeader = !isSingleOption && (filter.title.isNotBlank() || titleOverride != null)
        val isExpanded = expandedStates[slug] ?: false
        val canExpand = filter.display.config.isExpandable

        if (shouldShowHeader) {
            // A collapsed header lists the titles of the values chosen so far; an expanded one
            // passes null.
            val labels = if (!isExpanded) collectLabelTitles(filter) else null
            val title = titleOverride ?: TextState.CharSequenceText(filter.title)

            add(
                FilterElement.Option(
                    id = slug,
                    label = title,
                    selectedChildTitlesList = labels,
                    isNew = filter.isNew,
                    isExpanded = isExpanded,
                    isExpandable = filter.display.config.isExpandable,
                    level = depth,
                )
            )
        }

        if (!isExpanded && canExpand && shouldShowHeader) {
            // Collapsing forgets "view more" for every group, so the next expand starts with at
            // most 20 rows again.
            filter.paramsList.forEach { loadedGroups.remove(viewMoreKey(it)) }

            if (separator) {
                add(FilterElement.Separator(separatorKey(slug)))
            }
        } else {
            // The large space comes before items for nested expanded sections and for sections
            // without a header.
            if ((isExpanded && !separator) || !shouldShowHeader) {
                add(FilterElement.SpaceLarge(spaceKey(slug)))
            }

            addAll(buildFilterItems(filter, shouldShowHeader))
        }
    }

    /**
     * For each sticker attribute param and each parent slug in its slugSet, turns the chosen
     * values into display text: item slugs through SlugHelper, others through filter.findValue.
     * Null or blank results are skipped.
     */
    private fun collectLabelTitles(filter: Filter): List<TextState> = buildList {
        filter.paramsList
            .filter { it.group is StickerGroup.SlotGroup.StickerAttribute }
            .forEach { params ->
                params.slugSet.forEach { parent ->
                    selectedParams[parent]?.forEach { value ->
                        val label = if (ItemGroup.SlugHelper.isItemSlug(parent)) {
                            ItemGroup.SlugHelper.toDisplayName(value)
                        } else {
                            filter.findValue(value)
                        }

                        if (!label.isNullOrBlank()) {
                            add(TextState.CharSequenceText(label))
                        }
                    }
                }
            }
    }

    /**
     * Recursive. Returns an empty list when neither the item nor any descendant matches the search
     * text; callers rely on that to decide whether to add anything.
     */
    private fun buildOptionItems(
        item: FilterChoice,
        isMultiChoice: Boolean,
        isTreeFilter: Boolean,
        nestedLevel: Int,
        filterText: String,
        title: TextState = TextState.CharSequenceText(item.title)
    ): List<FilterElement> = buildList {
        val slug = buildChoiceKey(item)
        val selectionState = resolveSelectionState(item, isMultiChoice, isTreeFilter, true)
        val isChecked = selectionState == SelectionState.SEMI_SELECTED || selectionState == SelectionState.SELECTED
        // Search text forces expansion so that matching descendants become visible.
        val isExpanded = filterText.isNotEmpty() || expandedStates[slug] == true
        val separator = FilterElement.SpaceSmall(separatorKey(slug))
        val isCheckBox = selectionState.iconRes
        // Leaves cannot expand, and nothing can while a search is active.
        val canExpand = !item.hasNoItems && filterText.isEmpty()
        val colorConfig = item.colorConfig

        // Color.parseColor throws IllegalArgumentException if either hex string cannot be parsed.
        val choice = FilterElement.Choice(
            id = slug,
            label = title,
            isSelected = isChecked,
            selectionIconResId = isCheckBox,
            level = nestedLevel,
            colorOptionConfig = colorConfig?.let { config ->
                FilterElement.Choice.ColorConfig(
                    color1 = Color.parseColor(config.color1Hex),
                    color2 = Color.parseColor(config.color2Hex)
                )
            },
            isExpanded = isExpanded,
            isExpandable = canExpand,
        )

        val shouldLoadNestedItems = filterText.isEmpty()
        // With no search text every item counts as matching.
        val isFilterLabelMatching = if (shouldLoadNestedItems) true else item.title.contains(filterText, ignoreCase = true)
        var isItemsListNotEmpty = false

        // The parent row is added just before its first non-empty child block, so it appears once
        // and only above shown children. Example: searching "ab" under parent "Q" with child "Abx"
        // adds Q, then Abx.
        if (isExpanded) {
            // A matching parent shows all of its children unfiltered
            for (nested in item.items.orEmpty()) {
                val itemsToAdd = buildOptionItems(nested, isMultiChoice, isTreeFilter, nestedLevel + 1, if (isFilterLabelMatching) "" else filterText)

                if (itemsToAdd.isNotEmpty()) {
                    if (!isItemsListNotEmpty) {
                        isItemsListNotEmpty = true

                        if (nestedLevel == 0) {
                            add(separator)
                        }

                        add(choice)
                    }

                    // The spacer before each child block is keyed by that child's choice key.
                    nested.let { choice ->
                        add(FilterElement.SpaceSmall(spaceKey(buildChoiceKey(choice))))
                    }

                    addAll(itemsToAdd)
                }
            }
        }

        // With no child rows added, the item itself is still shown when its own title matches, or
        // when there is no search.
        if (!isItemsListNotEmpty && isFilterLabelMatching) {
            if (nestedLevel == 0) {
                add(separator)
            }

            add(choice)
        }
    }

    /**
     * A leaf is SELECTED exactly when its slug is listed under its label in selectedParams. For
     * groups, isSemiChecked picks between a tri-state rule and a strict rule.
     */
    private fun resolveSelectionState(
        item: ItemGroup,
        isMultiChoice: Boolean,
        isTreeFilter: Boolean,
        isSemiChecked: Boolean
    ): SelectionState {
        val nested = item.items

        if (nested.isNullOrEmpty()) {
            val parentSlug = item.label
            return if (parentSlug != null && selectedParams[parentSlug]?.contains(item.slug).isTrue()) {
                SelectionState.SELECTED
            } else {
                SelectionState.UNSELECTED
            }
        }

        // Tri-state rule: mixed children return SEMI_SELECTED at once. Otherwise the group is
        // SELECTED if any child is checked, else UNSELECTED. Example: [SELECTED, UNSELECTED] gives
        // SEMI_SELECTED.
        if (isSemiChecked) {
            var hasCheckedItems = false
            var hasUncheckedItems = false

            nested.forEach { subItem ->
                when (
                    resolveSelectionState(
                        item = subItem,
                        isMultiChoice = isMultiChoice,
                        isTreeFilter = isTreeFilter,
                        isSemiChecked = true,
                    )
                ) {
                    SelectionState.SELECTED, SelectionState.SEMI_SELECTED -> hasCheckedItems = true
                    SelectionState.UNSELECTED -> hasUncheckedItems = true
                }

                if (hasCheckedItems && hasUncheckedItems) return SelectionState.SEMI_SELECTED
            }

            return if (hasCheckedItems) SelectionState.SELECTED else SelectionState.UNSELECTED
        } else {
            // Strict rule: each child is checked as multi-choice, and child groups use the
            // tri-state rule. The first child that fails ends the loop with UNSELECTED.
            nested.forEach { subItem ->
                val status = resolveSelectionState(
                    item = subItem,
                    isMultiChoice = true,
                    isTreeFilter = isTreeFilter,
                    isSemiChecked = !subItem.hasNoItems
                )

                val isNotChecked = if (!isMultiChoice && item.label == null) {
                    status != SelectionState.UNSELECTED
                } else {
                    status != SelectionState.SELECTED
                }

                if (isNotChecked) {
                    return SelectionState.UNSELECTED
                }
            }
        }

        // Reached only by the strict rule after every child has passed.
        return SelectionState.SELECTED
    }

    private suspend fun emitQuery(emitEffect: FlowCollector<Any>): Flow<Any> {
        // Example: starting with {t: [a]}, picking b with multi-select off gives {t: [b]}, so
        // ApplyFilters is emitted; putting back a alone matches the start and only NavigateBack is
        // emitted.
        val queryChanged = !initialParams.mapsContentEqual(selectedParams)

        if (queryChanged) {
            emitEffect.emit(StickersFiltersAction.ApplyFilters(StickersQueryFilter(selectedParams)))
        }

        emitEffect.emit(StickersFiltersAction.NavigateBack)
        return emptyFlow()
    }

    companion object FilterKeys {
        // Items shown before the "view more" button
        private const val VIEW_MORE_SIZE = 20

        private const val PREFIX_SPACE = "space_"
        private const val PREFIX_VIEW_MORE = "view_more_"
        private const val PREFIX_CHOICE = "choice_"
        private const val PREFIX_OPTION = "option_"
        private const val PREFIX_PARAMS = "params_"
        private const val PREFIX_SEARCH = "search_"
        private const val PREFIX_SEPARATOR = "separator_"

        /**
         * Produces "choice_<label>=<slug>"; extractChoiceName and extractChoiceValue read back the
         * parts before and after the "=".
         */
        private fun buildChoiceKey(choice: FilterChoice): String = "$PREFIX_CHOICE${choice.label}=${choice.slug}"

        private fun extractChoiceName(key: String): String =
            key.removePrefix(PREFIX_CHOICE).split("=")[0]

        private fun extractChoiceValue(key: String): String =
            key.removePrefix(PREFIX_CHOICE).split("=")[1]

        /**
         * The throwaway filters from buildStickerItems use param.slug as the title, so their
         * option keys come from it.
         */
        private fun filterOptionKey(filter: Filter): String = optionKey(filter.title)

        private fun optionKey(title: String): String = "$PREFIX_OPTION$title"

        private fun paramsKey(params: FilterParams): String = "$PREFIX_PARAMS${params.slug}"

        private fun stripPrefix(key: String): String = key.removePrefix(PREFIX_PARAMS)

        private fun searchKey(params: FilterParams): String = "$PREFIX_SEARCH${params.slug}"

        private fun nothingFoundKey(params: FilterParams): String = "${PREFIX_SEARCH}nothing_found_${params.slug}"

        private fun separatorKey(title: String): String = "$PREFIX_SEPARATOR$title"

        private fun spaceKey(title: String): String = "$PREFIX_SPACE${title}"

        private fun viewMoreKey(params: FilterParams): String = "$PREFIX_VIEW_MORE${params.slug}"

        /**
         * No prefix begins another, so each id passes at most one of these checks.
         */
        private fun isChoiceKey(id: String): Boolean = id.startsWith(PREFIX_CHOICE)

        private fun isOptionKey(id: String): Boolean = id.startsWith(PREFIX_OPTION)

        private fun isParamsKey(id: String): Boolean = id.startsWith(PREFIX_PARAMS)

        private fun isSearchKey(id: String): Boolean = id.startsWith(PREFIX_SEARCH)

        private fun isViewMoreKey(id: String): Boolean = id.startsWith(PREFIX_VIEW_MORE)
    }
}
