/*
 * Builds and maintains the list of rows for a sales-info filter sheet, either for one filter's
 * values or for a whole list of filters. A working copy of the list options starts from the
 * constructor and is replaced by a modified copy on each toggle, custom-value add or remove, or
 * external update. After most changes the whole row list is rebuilt from the screen and that copy,
 * then republished with the apply-button text kept. The init block must publish the first state,
 * because later rebuilds return early when no state exists yet. Applying emits the current options
 * and then a dismiss event.
 */
package app.filter2

import app.error.ErrorCodes
import app.filter.label.TextState
import app.market.model.AttributeKey
import app.market.model.InputType
import app.market.model.ItemSalesInfoListOptions
import app.market.model.SaleInfoFilter
import app.market.model.SalesInfoFilterValue
import app.mvi2.BaseViewModel
import app.resources3.ColorResources
import app.resources3.DrawableRes
import app.resources3.ResourceIds2
import util.orZero
import com.garvetor.dmarketmobile.presentation.view.ChipsFlexBoxLayout

class FilterViewModel(
    private val screen: FilterScreen,
    private val source: OrderBookSource,
    initialListOptions: ItemSalesInfoListOptions
) : BaseViewModel<SalesInfoFiltersViewState, FilterEvent>() {

    /**
     * Working copy of the selections. Handlers replace it with a modified copy rather than
     * mutating it, and onApplyClicked sends it out as it stands.
     */
    private var listOptions: ItemSalesInfoListOptions = initialListOptions
    /**
     * Warning shown by chip-input rows. addCustomValue sets it, while removeCustomValue and a
     * deselecting updateCustomState clear it. A successful add leaves any earlier value in place.
     */
    private var errorResId: Int? = null

    init {
        // Only the screen type sets the apply-button text. updateState later copies the state and
        // replaces only the elements, so this text stays fixed.
        stateLiveData().setValue(
            SalesInfoFiltersViewState(
                elements = buildItems(),
                applyButtonTextState = when (screen) {
                    is FilterScreen.FilterValues ->
                        TextState.StringRes(value = ResourceIds2.SINGLE_FILTER_TITLE)
                    is FilterScreen.FilterList ->
                        TextState.StringRes(value = ResourceIds2.MULTI_FILTER_TITLE)
                }
            )
        )
    }

    private fun buildItems(): List<SalesInfoFiltersViewState.FilterListItem> =
        when (screen) {
            is FilterScreen.FilterValues -> buildFilterItems(screen.filter)
            is FilterScreen.FilterList -> buildSectionItems(screen.filters)
        }

    /**
     * Emits a title, three spacers, the rows for the filter's display type, then three more
     * spacers. An UNKNOWN display therefore yields only the title and six spacers.
     */
    private fun buildFilterItems(filter: SaleInfoFilter): List<SalesInfoFiltersViewState.FilterListItem> {
        val items = mutableListOf<SalesInfoFiltersViewState.FilterListItem>()

        val titleState = TextState.CharSequenceText(filter.title)
        items.add(SalesInfoFiltersViewState.FilterListItem.TitleItem(titleState))

        items.add(SalesInfoFiltersViewState.FilterListItem.SpaceItem)
        items.add(SalesInfoFiltersViewState.FilterListItem.SpaceItem)
        items.add(SalesInfoFiltersViewState.FilterListItem.SpaceItem)

        when (filter.display) {
            InputType.SELECT_SINGLE,
            InputType.SELECT_MULTIPLE,
            InputType.CHECKBOXES -> {
                // Each value gets an option row followed by its own spacer. The "any" value uses a
                // string resource in place of its own title.
                filter.values.forEach { value ->
                    val valueTitleState = if (value.isAny) {
                        TextState.StringRes(value = ColorResources.ANY_VALUE)
                    } else {
                        TextState.CharSequenceText(value.title)
                    }

                    val selected = listOptions.hasFilterValue(filter.key, value)
                    items.add(
                        SalesInfoFiltersViewState.FilterListItem.OptionItem(
                            parentKey = filter.key,
                            filterValue = value,
                            titleTextState = valueTitleState,
                            isSelected = selected
                        )
                    )
                    items.add(SalesInfoFiltersViewState.FilterListItem.SpaceItem)
                }
            }

            InputType.INPUT_CHIPS -> {
                // The error is copied to a local so the warning, the edit-text flag and isError
                // all use one reading.
                val error = errorResId
                val isSingle = source == OrderBookSource.SalesHistory
                // Warning priority is the stored error first, then the single-input hint, then the
                // max-values template. The template is filled with the same 15 that addCustomValue
                // enforces.
                val warningText = if (error != null) {
                    TextState.StringRes(value = error)
                } else {
                    if (isSingle) {
                        TextState.StringRes(value = ResourceIds2.NO_VALUE_SELECTED)
                    } else {
                        TextState.StringResTemplate(
                            value = ErrorCodes.MAX_VALUES_TEMPLATE,
                            arguments = arrayOf(TextState.CharSequenceText("15"))
                        )
                    }
                }

                items.add(
                    SalesInfoFiltersViewState.FilterListItem.InputItem(
                        parentKey = filter.key,
                        titleTextState = TextState.CharSequenceText(filter.title),
                        isSingleInput = isSingle,
                        inputType = android.text.InputType.TYPE_CLASS_NUMBER,
                        inputLimit = 4,
                        value = if (isSingle) {
                            // Single input shows only the first stored value's text. Chip mode
                            // passes null here and supplies the values list instead.
                            listOptions.filterMap[filter.key]?.firstOrNull()?.valueText
                        } else {
                            null
                        },
                        isDisableEditTextValueInitialize = error != null,
                        values = if (isSingle) {
                            null
                        } else {
                            // A LinkedHashSet keeps the stored order of the chips and drops
                            // duplicates. No entry for the key gives null, not an empty set.
                            listOptions.filterMap[filter.key]?.mapTo(LinkedHashSet()) {
                                ChipsFlexBoxLayout.ChipElement(it.valueText, it.valueText, true)
                            }
                        },
                        warningTextState = warningText,
                        isError = error != null
                    )
                )
            }

            InputType.UNKNOWN -> Unit
        }

        items.add(SalesInfoFiltersViewState.FilterListItem.SpaceItem)
        items.add(SalesInfoFiltersViewState.FilterListItem.SpaceItem)
        items.add(SalesInfoFiltersViewState.FilterListItem.SpaceItem)
        return items
    }

    /**
     * Filters that are not nested expand inline through buildFilterItems. Nested ones collapse
     * into one summary row each, under a single section header.
     */
    private fun buildSectionItems(filters: List<SaleInfoFilter>): List<SalesInfoFiltersViewState.FilterListItem> {
        val items = mutableListOf<SalesInfoFiltersViewState.FilterListItem>()
        var showSpecialFilters = false

        // After sorting, nested filters come first, so the header and summary rows sit above the
        // inline filters.
        filters
            .sortedWith(PinnedFirstComparator())
            .forEach { filter ->
                if (!filter.isNested) {
                    items.addAll(buildFilterItems(filter))
                } else {
                    // The flag makes the header and its two spacers appear once, before the first
                    // nested filter only.
                    if (!showSpecialFilters) {
                        items.add(
                            SalesInfoFiltersViewState.FilterListItem.TitleItem(
                                TextState.StringRes(value = ResourceIds2.PINNED_SECTION_TITLE)
                            )
                        )
                        items.add(SalesInfoFiltersViewState.FilterListItem.SpaceItem)
                        items.add(SalesInfoFiltersViewState.FilterListItem.SpaceItem)
                        showSpecialFilters = true
                    }

                    val icon = when (filter.key) {
                        AttributeKey.FloatPartValue -> DrawableRes.ICON_FLOAT_PART
                        AttributeKey.PaintSeed -> DrawableRes.ICON_PAINT_SEED
                        AttributeKey.Phase -> DrawableRes.ICON_PHASE
                        else -> DrawableRes.ICON_DEFAULT
                    }

                    // Nothing selected or every value selected is shown as "any"
                    val valueState = listOptions.filterMap[filter.key]
                    // With values {A, B}, a selection of {A, B} or nothing shows "any", and {A}
                    // shows "A". The isNotEmpty check stops a filter with no values from matching
                    // any selection through a vacuous containsAll.
                    val filterValueState: TextState = if (
                        valueState.isNullOrEmpty() ||
                        (filter.values.isNotEmpty() && valueState.containsAll(filter.values))
                    ) {
                        TextState.StringRes(value = ColorResources.ANY_VALUE)
                    } else {
                        TextState.CharSequenceText(
                            valueState.joinToString { it.title }
                        )
                    }
                    items.add(
                        SalesInfoFiltersViewState.FilterListItem.FilterItem(
                            key = filter.key,
                            iconResId = icon,
                            titleTextState = TextState.CharSequenceText(filter.title),
                            selectedValue = filterValueState
                        )
                    )
                    items.add(SalesInfoFiltersViewState.FilterListItem.SpaceItem)
                }
            }

        return items
    }

    private fun updateState() {
        // Nothing is published before init has set a state. The copy keeps every field except the
        // elements.
        val prevState = stateLiveData().value ?: return
        stateLiveData().setValue(prevState.copy(elements = buildItems()))
    }

    fun updateListOptions(updatedListOptions: ItemSalesInfoListOptions) {
        listOptions = updatedListOptions
        updateState()
    }

    fun onApplyClicked() {
        // The options event is set before the dismiss event, so an observer gets the result before
        // closing.
        eventLiveData().setValue(ListOptionsEvent(listOptions))
        eventLiveData().setValue(DismissEvent)
    }

    /**
     * Null or empty input changes nothing, but the rows are still rebuilt so the current error
     * shows. At 15 or more stored values only the error is set.
     */
    fun addCustomValue(key: AttributeKey, value: String?) {
        val filterMap = listOptions.filterMap.toMutableMap()
        if (!value.isNullOrEmpty()) {
            val current = filterMap[key]
            if (current?.size.orZero() >= 15) {
                errorResId = ErrorCodes.MAX_VALUES_REACHED
            } else {
                // A value whose text and title are both the input counts as a duplicate when an
                // equal value is already in the set. The error is then set, but the map is still
                // written back.
                val updated = filterMap[key]?.toMutableSet() ?: mutableSetOf()
                val added = updated.add(SalesInfoFilterValue(value, value))
                if (!added) {
                    errorResId = ErrorCodes.DUPLICATE_VALUE
                }
                filterMap[key] = updated
                listOptions = listOptions.copy(filterMap = filterMap)
            }
        }
        updateState()
    }

    fun removeCustomValue(key: AttributeKey, value: String) {
        val filterMap = listOptions.filterMap.toMutableMap()

        // A key with no entry ends up mapped to an empty set.
        val updated = filterMap[key]?.toMutableSet() ?: mutableSetOf()
        updated.remove(SalesInfoFilterValue(value, value))
        filterMap[key] = updated
        errorResId = null

        listOptions = listOptions.copy(filterMap = filterMap)
        updateState()
    }

    /**
     * Only the list screen opens details. A key not found among its filters, or the single-filter
     * screen, sends no event.
     */
    fun openFilterDetails(key: AttributeKey) {
        when (screen) {
            is FilterScreen.FilterList -> {
                val filter = screen.filters.find { it.key == key }
                filter?.let {
                    eventLiveData().setValue(FilterSelectedEvent(source, filter, listOptions))
                }
            }

            is FilterScreen.FilterValues -> {
            }
        }
    }

    /**
     * Deselecting touches only the error and rebuilds only if one was shown. Selecting replaces
     * the key's whole set with the single value, or with an empty set, and does not rebuild the
     * rows.
     */
    fun updateCustomState(key: AttributeKey, isSelected: Boolean, value: String?) {
        if (!isSelected) {
            if (errorResId != null) {
                errorResId = null
                updateState()
            }
            return
        }

        val filterMap = listOptions.filterMap.toMutableMap()
        if (value.isNullOrEmpty()) {
            filterMap[key] = mutableSetOf()
        } else {
            filterMap[key] = setOf(SalesInfoFilterValue(value, value))
        }

        listOptions = listOptions.copy(filterMap = filterMap)
    }

    fun toggleFilterValue(key: AttributeKey, filterValue: SalesInfoFilterValue) {
        // Read before any change, so it decides between the remove and add branches.
        val isSelected = listOptions.hasFilterValue(key, filterValue)

        val filter: SaleInfoFilter? = when (screen) {
            is FilterScreen.FilterList -> screen.filters.find { it.key == key }
            is FilterScreen.FilterValues -> screen.filter
        }

        // Keys unknown to the screen are ignored, because the add branch needs the filter's value
        // list and limit.
        if (filter == null) return

        val filterMap = listOptions.filterMap.toMutableMap()
        val updatedValues = listOptions.filterMap[key]?.toMutableSet() ?: mutableSetOf()
        // The map holds the same set instance that the branches below mutate. It is written back
        // to listOptions only if something changed.
        filterMap[key] = updatedValues

        val changed = when {
            isSelected -> {
                // Deselecting "any" clears every selection. Deselecting another value also drops
                // "any": with {A, B, any}, toggling A leaves {B}.
                if (filterValue.isAny) {
                    updatedValues.clear()
                    true
                } else {
                    val removed = updatedValues.remove(filterValue)
                    if (removed) {
                        updatedValues.find(SalesInfoFilterValue::isAny)?.let { anyValue ->
                            updatedValues.remove(anyValue)
                        }
                    }
                    removed
                }
            }
            else -> {
                val maxSize = filter.maxParamElements ?: Int.MAX_VALUE
                // The limit counts only values other than "any", so selecting "any" still succeeds
                // and fills in every value of the filter.
                if (!filterValue.isAny && updatedValues.size >= maxSize) {
                    false
                } else {
                    val allValues = filter.values
                    if (filterValue.isAny) {
                        updatedValues.clear()
                        updatedValues.addAll(allValues)
                    } else {
                        val added = updatedValues.add(filterValue)
                        if (added) {
                            // Selecting every other value also selects "any"
                            val anyValue = allValues.find(SalesInfoFilterValue::isAny)
                            if (anyValue != null) {
                                val nonAnyValues = allValues.filter { it != anyValue }
                                // With values {any, A, B} and {A} selected, adding B gives {A, B},
                                // which covers every value except "any", so "any" is added too.
                                if (updatedValues.containsAll(nonAnyValues)) {
                                    updatedValues.add(anyValue)
                                }
                            }
                        }
                        added
                    }
                }
            }
        }

        if (changed) {
            listOptions = listOptions.copy(filterMap = filterMap)
            updateState()
        }
    }

    // Sorts nested filters before the others
    private class PinnedFirstComparator : kotlin.Comparator<SaleInfoFilter> {
        /**
         * Boolean compareValues orders false before true, so nested filters, negated to false,
         * come first. sortedWith is stable, so input order holds within each group.
         */
        override fun compare(o1: SaleInfoFilter, o2: SaleInfoFilter): Int {
            return compareValues(o1.isNested.not(), o2.isNested.not())
        }
    }

    companion object
}
