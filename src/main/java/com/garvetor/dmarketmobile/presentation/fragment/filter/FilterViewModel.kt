/*
 * Holds the filter screen's state for one filter holder. It loads the holder's game, its filter
 * definitions and its saved options, keeps the user's edits in a ListOptions value, and rebuilds
 * the adapter's whole flat element list after each edit. Choices live in treeFilterMap, which maps
 * a parameter slug to a list of chosen values, and price is kept in cents. Element ids carry
 * prefixes so callbacks can recover the filter, param or value they came from. Only apply writes
 * the options back through FilterManager, and the reset button shows whenever the options differ
 * from the loaded ones.
 */
package com.garvetor.dmarketmobile.presentation.fragment.filter

import android.text.InputType
import android.graphics.Color
import androidx.lifecycle.viewModelScope
import app.filter.FilterManager
import app.filter.label.TextState
import app.filter.nav.FilterGameAction
import app.filter.nav.ToggleNavAction
import app.market.model.CollapsibleChoice
import app.market.model.DisplayMode
import app.market.model.FilterChoice
import app.market.model.FilterChoice2
import app.market.model.ItemGroup
import app.market.model.StickerGroup
import app.mvi2.BaseViewModel
import app.resources3.ColorResources
import app.resources3.ResourceIds2
import app.stickers.filter.StickersFilterViewState
import app.stickers.manager.StickersFilterManager
import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.presentation.fragment.filter.FilterViewState.FilterElement
import filtering.FilterEvent
import filtering.LogErrorEvent
import filtering.NavigateBack
import filtering.SendErrorEvent
import java.math.BigDecimal
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.market.model.FilterParams
import app.market.model.FilterSticker

internal class FilterViewModel(
    private val filterHolderType: FilterHolderType,
    private val filterManager: FilterManager,
    private val stickersFilterManager: StickersFilterManager,
) : BaseViewModel<FilterViewState, FilterEvent>() {

    // The options the holder had when the screen opened; set once they are loaded.
    private var initialListOptions = ListOptions()
    /**
     * Set by loadFilters from the holder state, and read at each sticker update to match updates
     * to the loaded game.
     */
    private var gameId = ""
    private var filters: List<Filter> = emptyList()

    // Search text per search field, expanded flags per option or choice, groups shown in full.
    private val searchTexts = mutableMapOf<String, String>()
    private val expandedStates = mutableMapOf<String, Boolean>()
    private val viewMoreShown = mutableSetOf<String>()

    /**
     * Any assignment that changes the value updates isResetShown in the current state. The list is
     * not rebuilt here, so callers follow an assignment with rebuild. Assigning an equal value
     * does nothing.
     */
    private var listOptions: ListOptions by Delegates.observable(initialListOptions) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            val stateData = viewState
            stateData.value?.let { previousState ->
                stateData.value = previousState.copy(isResetShown = initialListOptions != newValue)
            }
        }
    }

    // Non-null items are ordered first.
    private class NullableItemComparator : Comparator<FilterSticker?> {
        override fun compare(left: FilterSticker?, right: FilterSticker?): Int =
            compareValues(
                right != null,
                left != null,
            )
    }

    // Params whose slug contains "from" are ordered first.
    private class FromNameComparator : Comparator<FilterParams> {
        /**
         * Params with slugs such as "float_to" and "float_from" therefore sort as from, then to.
         * sortedWith is stable, so two params without "from" keep their order.
         */
        override fun compare(left: FilterParams, right: FilterParams): Int =
            compareValues(
                !left.slug.contains("from", true),
                !right.slug.contains("from", true),
            )
    }

    // Non-null strings are ordered first.
    private class NonNullStringComparator : Comparator<String?> {
        override fun compare(left: String?, right: String?): Int =
            compareValues(
                right != null,
                left != null,
            )
    }

    // Null strings are ordered first.
    private class NullStringComparator : Comparator<String?> {
        override fun compare(left: String?, right: String?): Int =
            compareValues(
                right == null,
                left == null,
            )
    }

    init {
        // The loading state is set first, so rebuild and the listOptions observer always have a
        // state to copy.
        viewState.value = FilterViewState(isLoadingShown = true, isResetShown = false, isApplyShown = false, elementList = emptyList())
        // loadFilters only launches a coroutine, so the sticker subscription below starts before
        // loading ends. Each matching update applies to the options and calls rebuild with its
        // default, which sends ToggleNavAction.
        loadFilters()
        // The stickers saved in the stickers filter come back as the slots' options (FilterHolderSync.observeFilterHolder).
        stickersFilterManager.observeStickersUpdates()
            .filter { (type, id, _) -> type == filterHolderType && id == gameId }
            .onEach { (_, _, update) -> listOptions = update.applyTo(listOptions); rebuild() }
            .launchIn(viewModelScope)
    }

    private fun loadFilters() {
        viewModelScope.launch {
            try {
                // The three reads run in order on the IO dispatcher, because the game id from the
                // holder state keys the other two.
                withContext(Dispatchers.IO) {
                    gameId = filterManager.loadHolderState(filterHolderType)
                    filters = filterManager.getFilterItemList(filterHolderType, gameId)
                    initialListOptions = filterManager.fetchHolderValue(filterHolderType, gameId)
                }
                // Assigning on the main thread lets the observer update isResetShown, and
                // updateState then builds the first list.
                listOptions = initialListOptions
                sendEvent(LogErrorEvent)
                updateState(isApplyShown = true)
            } catch (e: Exception) {
                // Any failure leaves the loading indicator off and Apply hidden.
                sendEvent(SendErrorEvent)
                updateState(isApplyShown = false)
            }
        }
    }

    fun back() = sendEvent(NavigateBack)

    /**
     * Clears the price and every filter of the holder but keeps the sorting.
     */
    fun reset() {
        // Search texts are cleared so every list shows in full. Expanded sections and "view more"
        // groups stay as they are.
        searchTexts.clear()
        // A price of 0 means no bound, and it is shown as an empty field.
        listOptions = listOptions.copy(priceFrom = 0L, priceTo = 0L, treeFilterMap = emptyMap(), queryFilterMap = emptyMap())
        rebuild()
    }

    /**
     * Stores the options in the holder, which the item list observes, and leaves.
     */
    fun apply() {
        viewModelScope.launch {
            try {
                // The options are written only here. reset and every other edit change only the
                // local copy.
                withContext(Dispatchers.IO) {
                    filterManager.applyOptions(filterHolderType, gameId, listOptions)
                }
                sendEvent(NavigateBack)
            } catch (e: Exception) {
                sendEvent(SendErrorEvent)
            }
        }
    }

    fun changePriceRange(fromValue: String, toValue: String) {
        listOptions = listOptions.copy(priceFrom = toCents(fromValue), priceTo = toCents(toValue))
        // hideKeyboard is false so ToggleNavAction is not sent on each keystroke.
        rebuild(hideKeyboard = false)
    }

    fun changeFloatRange(itemId: String, fromValue: String, toValue: String) {
        // The range row's id is rangeKey of its filter. The first param after FromNameComparator
        // takes the lower text and the second takes the upper.
        val filter = filters.find { rangeKey(it) == itemId } ?: return
        val range = filter.display.config as? FilterChoice2.RangeChoice ?: return
        val params = filter.paramsList.sortedWith(FromNameComparator())
        val treeMap = listOptions.treeFilterMap.toMutableMap()
        // A bound equal to the range's own limit is no filter.
        params.getOrNull(0)?.let { setRangeValue(treeMap, it.slug, fromValue, range.lowerBound) }
        // For example, with a range of 0 to 100, the texts "0" and "50" remove the "from" slug and
        // store ["50"] under the "to" slug.
        params.getOrNull(1)?.let { setRangeValue(treeMap, it.slug, toValue, range.upperBound) }
        listOptions = listOptions.copy(treeFilterMap = treeMap)
        rebuild(hideKeyboard = false)
    }

    fun addInput(itemId: String, value: String) {
        // Input ids are PREFIX_INPUT plus the param slug. The value is trimmed and stored once.
        // Empty and duplicate values change nothing, but the list is rebuilt either way.
        val slug = itemId.removePrefix(PREFIX_INPUT)
        val text = value.trim()
        val values = listOptions.treeFilterMap[slug].orEmpty()
        if (text.isNotEmpty() && text !in values) {
            listOptions = listOptions.copy(treeFilterMap = listOptions.treeFilterMap + (slug to values + text))
        }
        rebuild()
    }

    fun removeInput(parentId: String, itemId: String) {
        val slug = parentId.removePrefix(PREFIX_INPUT)
        // Value ids look like "input_value_<slug>=<value>", so stripping that prefix gives the
        // value back. For example, "input_value_name=ak" gives "ak".
        val value = itemId.removePrefix("$PREFIX_INPUT_VALUE$slug=")
        val values = listOptions.treeFilterMap[slug].orEmpty() - value
        // The key is dropped when its last value is removed.
        listOptions = listOptions.copy(treeFilterMap = if (values.isEmpty()) listOptions.treeFilterMap - slug else listOptions.treeFilterMap + (slug to values))
        rebuild()
    }

    fun changeSearch(itemId: String, query: String) {
        // Rebuilds only on a real change of the query.
        if (searchTexts[itemId].orEmpty() != query) {
            searchTexts[itemId] = query
            rebuild(hideKeyboard = false)
        }
    }

    fun showMore(itemId: String) {
        // add returns false for a group already shown in full, so a repeated tap does not rebuild.
        if (viewMoreShown.add(itemId)) rebuild()
    }

    fun expandChoice(itemId: String) {
        // A missing or false flag becomes true, and true becomes false.
        expandedStates[itemId] = expandedStates[itemId] != true
        rebuild()
    }

    /**
     * Option headers open and close their section.
     */
    fun selectSingleChoice(itemId: String) {
        val filter = filters.find { optionKey(it) == itemId } ?: return
        // The new flag is the opposite of what isExpanded reports, so the first tap on a section
        // that is open by default closes it.
        expandedStates[itemId] = !isExpanded(filter)
        rebuild()
    }

    /**
     * Toggles a choice (or the "All" row of a group): a leaf adds or removes its value under its
     * parent key; a group selects all of its leaves, or clears them when all are selected.
     */
    fun selectChoice(itemId: String) {
        // Filters are searched until one resolves the id. "All" rows carry PREFIX_PARAMS plus a
        // param slug, and choices carry PREFIX_CHOICE plus "label=slug".
        for (filter in filters) {
            val item: ItemGroup = when {
                itemId.startsWith(PREFIX_PARAMS) -> filter.findGroup(itemId.removePrefix(PREFIX_PARAMS))
                // The split happens at the first '=' only. An id without '=' resolves to nothing
                // in every filter.
                itemId.startsWith(PREFIX_CHOICE) -> itemId.removePrefix(PREFIX_CHOICE).split("=", limit = 2)
                    .takeIf { it.size == 2 }?.let { (name, value) -> filter.findParam(value, name) }
                else -> null
            } ?: continue
            // A filter without a checkbox config counts as multi-select.
            val isMultiSelection = (filter.display.config as? FilterChoice2.CheckBoxesChoice)?.multiSelection ?: true
            val treeMap = listOptions.treeFilterMap.toMutableMap()
            val parentSlug = item.label
            if (item.hasNoItems) {
                // A leaf without a parent key has nowhere to be stored, so the whole call ends
                // with nothing changed.
                if (parentSlug == null) return
                val values = treeMap[parentSlug].orEmpty()
                // For example, with stored values [a], tapping b gives [a, b] on multi-select and
                // [b] on single-select. Tapping a gives an empty list, and the key is removed.
                val newValues = when {
                    item.slug in values -> values - item.slug
                    isMultiSelection -> values + item.slug
                    else -> listOf(item.slug)
                }
                if (newValues.isEmpty()) treeMap.remove(parentSlug) else treeMap[parentSlug] = newValues
            } else if (isSelected(item)) {
                // A fully selected group removes each of its leaves under their own keys and drops
                // keys that end up empty.
                item.slugMap.forEach { (key, leaves) ->
                    val values = treeMap[key].orEmpty() - leaves.toSet()
                    if (values.isEmpty()) treeMap.remove(key) else treeMap[key] = values
                }
            } else {
                // A partly or fully unselected group adds all of its leaves. distinct keeps values
                // that were already selected from appearing twice.
                item.slugMap.forEach { (key, leaves) ->
                    treeMap[key] = (treeMap[key].orEmpty() + leaves).distinct()
                }
            }
            listOptions = listOptions.copy(treeFilterMap = treeMap)
            rebuild()
            // Only the first filter that resolves the id is changed.
            return
        }
    }

    /**
     * A sticker slot opens the stickers filter of the holder's current game.
     */
    fun selectSticker(itemId: String, stickerTitle: String, position: Int) {
        val filter = filters.find { stickersKey(it) == itemId } ?: return
        // The slot's title and position are not used. The event carries the holder, the whole
        // filter and the game.
        sendEvent(FilterGameAction(filterHolderType, filter, gameId))
    }

    private fun updateState(isApplyShown: Boolean) {
        // The state is replaced wholesale, and isResetShown and the element list are recomputed
        // from the current fields.
        viewState.value = FilterViewState(
            isLoadingShown = false,
            isResetShown = initialListOptions != listOptions,
            isApplyShown = isApplyShown,
            elementList = buildElements()
        )
    }

    private fun rebuild(hideKeyboard: Boolean = true) {
        // ToggleNavAction is sent only when hideKeyboard is true. The paths driven by typing pass
        // false.
        if (hideKeyboard) sendEvent(ToggleNavAction())
        viewState.value?.let { updateState(it.isApplyShown) }
    }

    private fun buildElements(): List<FilterElement> = buildList {
        // The list always starts with a spacer and the price row and always ends with a spacer.
        // Each enabled filter adds a separator and then its section.
        add(FilterElement.SpaceLarge("${PREFIX_SPACE}price"))
        add(FilterElement.PriceRange(PRICE_ID, "$", toPriceText(listOptions.priceFrom), toPriceText(listOptions.priceTo)))
        filters.filter { it.display.type.enabled }.forEach { filter ->
            add(FilterElement.Separator("$PREFIX_SEPARATOR${filter.id}"))
            addAll(buildSection(filter))
        }
        add(FilterElement.SpaceLarge("${PREFIX_SPACE}end"))
    }

    private fun buildSection(filter: Filter): List<FilterElement> = buildList {
        val config = filter.display.config
        // A collapsed section shows only its header, with the titles of its selected values. An
        // expanded section shows no titles and adds a small spacer and its content.
        val expanded = isExpanded(filter)
        add(
            FilterElement.Option(
                id = optionKey(filter),
                label = TextState.CharSequenceText(filter.title),
                selectedChildTitlesList = if (expanded) null else selectedTitles(filter),
                isNew = filter.isNew,
                isExpanded = expanded,
                isExpandable = config.isExpandable,
                level = 0
            )
        )
        if (!expanded) return@buildList
        add(FilterElement.SpaceSmall("$PREFIX_SPACE${filter.id}"))
        when {
            // The stickers display type is checked before the config, so it wins over any config
            // type.
            filter.display.type == DisplayMode.Stickers -> add(buildStickers(filter))
            config is FilterChoice2.RangeChoice -> add(buildRange(filter, config))
            config is FilterChoice2.InputsChoice -> filter.paramsList.forEach { params ->
                val inputId = "$PREFIX_INPUT${params.slug}"
                // Each param gets one input row, followed by a removable row for each value
                // already added under its slug.
                add(FilterElement.Input(inputId, config.placeholder, InputType.TYPE_CLASS_TEXT, INPUT_LIMIT))
                listOptions.treeFilterMap[params.slug].orEmpty().forEach { value ->
                    add(FilterElement.InputValue("$PREFIX_INPUT_VALUE${params.slug}=$value", inputId, value))
                }
            }
            config is FilterChoice2.CheckBoxesChoice -> filter.paramsList.forEach { params ->
                addAll(buildChoices(params, config))
            }
        }
    }

    private fun buildChoices(params: FilterParams, config: FilterChoice2.CheckBoxesChoice): List<FilterElement> = buildList {
        val searchId = "$PREFIX_SEARCH${params.slug}"
        val searchText = searchTexts[searchId].orEmpty()
        val items = params.items.orEmpty()
        // Lists longer than SEARCH_SIZE (30) get a search row above them.
        if (items.size > SEARCH_SIZE) {
            add(FilterElement.OptionSearchFilter(searchId, searchText))
        }
        // Single-option configs show only switch rows, with no "All" row, no cut and no
        // nothing-found row.
        if (config.singleOption) {
            items.forEach { add(FilterElement.SingleChoice(choiceKey(it), TextState.CharSequenceText(it.title), isSelected(it))) }
            return@buildList
        }
        // An "All" row appears only when there is no search, more than one item, and
        // multi-selection.
        if (searchText.isEmpty() && items.size > 1 && config.multiSelection) {
            val state = selectionState(params)
            add(FilterElement.Choice("$PREFIX_PARAMS${params.slug}", TextState.StringRes(ColorResources.ALL), state == SelectionState.SELECTED, state.iconRes, 0, false, false, null))
        }
        val viewMoreId = "$PREFIX_VIEW_MORE${params.slug}"
        // Without a search, lists longer than VIEW_MORE_SIZE (20) show their first 20 items until
        // "view more" is tapped. For example, 25 items show 20 rows and a row counting 5 more.
        val isCut = searchText.isEmpty() && items.size > VIEW_MORE_SIZE && viewMoreId !in viewMoreShown
        val rows = (if (isCut) items.take(VIEW_MORE_SIZE) else items).flatMap { buildChoice(it, 0, searchText) }
        addAll(rows)
        if (isCut) {
            add(FilterElement.ViewMore(viewMoreId, TextState.StringResTemplate(ResourceIds2.STICKER_VIEW_MORE, arrayOf<TextState>(TextState.CharSequenceText((items.size - VIEW_MORE_SIZE).toString())))))
        }
        // The nothing-found row appears only when a non-empty search leaves no rows.
        if (rows.isEmpty() && searchText.isNotEmpty()) {
            add(FilterElement.NothingFound("${PREFIX_SEARCH}nothing_found_${params.slug}"))
        }
    }

    /**
     * A choice matching the search shows all of its children; otherwise it shows only when one of
     * its children matches.
     */
    private fun buildChoice(item: FilterChoice, level: Int, searchText: String): List<FilterElement> {
        val id = choiceKey(item)
        val matches = searchText.isEmpty() || item.title.contains(searchText, ignoreCase = true)
        // A search expands every branch, so matches deep in the tree become visible.
        val expanded = searchText.isNotEmpty() || expandedStates[id] == true
        // Once a choice matches, its children are built with an empty search, so all of them show.
        val children = if (expanded) item.items.orEmpty().flatMap { buildChoice(it, level + 1, if (matches) "" else searchText) } else emptyList()
        // For example, when searching "red", a parent "Colors" with a child "Dark red" shows both,
        // with the parent expanded. A parent with no matching title anywhere under it is dropped.
        if (!matches && children.isEmpty()) return emptyList()
        val state = selectionState(item)
        // A semi-selected group also counts as selected for the row. The arrow is hidden while
        // searching, and Color.parseColor throws on a malformed hex string.
        val choice = FilterElement.Choice(
            id = id,
            label = TextState.CharSequenceText(item.title),
            isSelected = state != SelectionState.UNSELECTED,
            selectionIconResId = state.iconRes,
            level = level,
            isExpandable = !item.hasNoItems && searchText.isEmpty(),
            isExpanded = expanded && !item.hasNoItems,
            colorOptionConfig = item.colorConfig?.let { FilterElement.Choice.ColorConfig(Color.parseColor(it.color1Hex), Color.parseColor(it.color2Hex)) }
        )
        return listOf(choice) + children
    }

    private fun buildRange(filter: Filter, range: FilterChoice2.RangeChoice): FilterElement {
        val params = filter.paramsList.sortedWith(FromNameComparator())
        val isDecimal = filter.display.type == DisplayMode.ValueMode.Decimal
        // A stored value wins. Otherwise the range limit is shown, as an integer unless the mode
        // is decimal.
        val fromValue = params.getOrNull(0)?.let { listOptions.treeFilterMap[it.slug]?.firstOrNull() } ?: formatNumber(range.lowerBound, isDecimal)
        val toValue = params.getOrNull(1)?.let { listOptions.treeFilterMap[it.slug]?.firstOrNull() } ?: formatNumber(range.upperBound, isDecimal)
        val steps = range.steps?.map { formatNumber(it, isDecimal) }
        return FilterElement.NumericRange(
            id = rangeKey(filter),
            titleTextState = null,
            fromValue = fromValue,
            toValue = toValue,
            minValue = range.lowerBound,
            maxValue = range.upperBound,
            prefixText = null,
            suffixText = null,
            isDecimal = isDecimal,
            steps = steps,
            stepTitles = null,
            trackConfig = when {
                // For example, with steps ["0", "10", "20"], from "10" and to "25", the track gets
                // indices 1 and 2. A value that is not a step falls back to the first or last
                // index.
                steps != null -> FilterElement.NumericRange.TrackConfig.StepTrack(steps.indexOf(fromValue).coerceAtLeast(0), steps.indexOf(toValue).let { if (it < 0) steps.lastIndex else it })
                range is FilterChoice2.RangeChoice.FadedRangeChoice -> FilterElement.NumericRange.TrackConfig.Float
                else -> FilterElement.NumericRange.TrackConfig.Default
            },
            isInputEnabled = steps == null,
            level = 0
        )
    }

    /**
     * One row per sticker slot, sorted by slot number, showing the sticker chosen for it.
     */
    private fun buildStickers(filter: Filter): FilterElement {
        // The stickers picked for the slots in the stickers filter, with the pictures their sheet rows show.
        val picked = stickersFilterManager.getSelectedStickers(filterHolderType, gameId, filter)
        return FilterElement.Stickers(
            id = stickersKey(filter),
            stickersList = filter.paramsList
                .filter { it.group is StickerGroup.SlotGroup.Slot }
                .sortedBy { (it.group as StickerGroup.SlotGroup.Slot).index }
                .mapIndexed { index, params ->
                    val title = listOptions.treeFilterMap[params.slug]?.firstOrNull().orEmpty()
                    StickersFilterViewState.StickerItem.Sticker(
                        // A filled slot is another item than the empty one (as the stickers filter keys them), so the slot is bound anew with its picture.
                        id = if (title.isEmpty()) params.slug else "${params.slug}=$title",
                        stickerTitle = title,
                        imageUrl = picked.getOrNull(index)?.takeIf { it.title == title }?.imageUrl,
                        positionTextState = TextState.CharSequenceText((index + 1).toString()),
                        isRemoveViewEnabled = title.isNotEmpty(),
                        isClickable = true,
                        isSelected = title.isNotEmpty()
                    )
                }
        )
    }

    /**
     * Collects the values stored under the param's slug and under every slug in its slugSet, drops
     * duplicates, and shows each value's title when findValue knows it. Returns null when nothing
     * is chosen, which hides the header's value text.
     */
    private fun selectedTitles(filter: Filter): List<TextState>? = filter.paramsList
        .flatMap { params -> (params.slugSet + params.slug).flatMap { key -> listOptions.treeFilterMap[key].orEmpty() } }
        .distinct()
        .map { value -> TextState.CharSequenceText(filter.findValue(value) ?: value) }
        .takeIf { it.isNotEmpty() }

    /**
     * A user toggle wins. Otherwise a section starts open when its config is not expandable, or
     * when it is a CollapsibleChoice with displayCollapsed false.
     */
    private fun isExpanded(filter: Filter): Boolean =
        expandedStates[optionKey(filter)] ?: (!filter.display.config.isExpandable || (filter.display.config as? CollapsibleChoice)?.displayCollapsed == false)

    private fun isSelected(item: ItemGroup): Boolean = selectionState(item) == SelectionState.SELECTED

    /**
     * An item with no children is selected when its slug is listed under its label key. A group
     * combines its children recursively: all selected, all unselected, or otherwise semi-selected.
     * For example, one selected child and one unselected child give SEMI_SELECTED.
     */
    private fun selectionState(item: ItemGroup): SelectionState {
        val nested = item.items
        if (nested.isNullOrEmpty()) {
            val parentSlug = item.label
            return if (parentSlug != null && listOptions.treeFilterMap[parentSlug]?.contains(item.slug) == true) SelectionState.SELECTED else SelectionState.UNSELECTED
        }
        val states = nested.map(::selectionState)
        return when {
            states.all { it == SelectionState.SELECTED } -> SelectionState.SELECTED
            states.all { it == SelectionState.UNSELECTED } -> SelectionState.UNSELECTED
            else -> SelectionState.SEMI_SELECTED
        }
    }

    private fun setRangeValue(treeMap: MutableMap<String, List<String>>, slug: String, value: String, limit: Float) {
        val number = value.toFloatOrNull()
        // The comparison is exact on floats, so "5.0" against a limit of 5 is removed. A
        // non-numeric text such as "" or "abc" also removes the key.
        if (number == null || number == limit) treeMap.remove(slug) else treeMap[slug] = listOf(value)
    }

    /**
     * A comma is read as a decimal point, so "12,5" becomes 1250. Extra digits are truncated, so
     * "12.345" becomes 1234, and text that is not a number becomes 0. toPriceText reverses this:
     * 1250 shows as "12.5" and 1200 as "12".
     */
    private fun toCents(value: String): Long =
        value.replace(",", ".").toBigDecimalOrNull()?.movePointRight(2)?.toLong() ?: 0L

    // 0 is no bound and shows an empty field.
    private fun toPriceText(cents: Long): String =
        if (cents == 0L) "" else BigDecimal.valueOf(cents, 2).stripTrailingZeros().toPlainString()

    /**
     * Non-decimal values are truncated, so 12.7 shows as "12". In decimal mode it shows as "12.7".
     */
    private fun formatNumber(value: Float, isDecimal: Boolean): String =
        if (isDecimal) value.toString() else value.toInt().toString()

    /**
     * The prefixes keep ids unique across element kinds and let callbacks strip them to recover
     * slugs. Their string forms must stay in step with the parsing in addInput, removeInput,
     * changeFloatRange and selectChoice.
     */
    private companion object {
        const val PRICE_ID = "price_range"
        const val VIEW_MORE_SIZE = 20
        const val SEARCH_SIZE = 30
        const val INPUT_LIMIT = 100
        const val PREFIX_SPACE = "space_"
        const val PREFIX_SEPARATOR = "separator_"
        const val PREFIX_OPTION = "option_"
        const val PREFIX_CHOICE = "choice_"
        const val PREFIX_PARAMS = "params_"
        const val PREFIX_SEARCH = "search_"
        const val PREFIX_VIEW_MORE = "view_more_"
        const val PREFIX_INPUT = "input_"
        const val PREFIX_INPUT_VALUE = "input_value_"

        fun optionKey(filter: Filter) = "$PREFIX_OPTION${filter.id}"
        fun rangeKey(filter: Filter) = "range_${filter.id}"
        fun stickersKey(filter: Filter) = "stickers_${filter.id}"
        // selectChoice parses this back as label=slug, splitting at the first '='.
        fun choiceKey(choice: FilterChoice) = "$PREFIX_CHOICE${choice.label}=${choice.slug}"
    }
}
