/*
 * Maps filter rows to RecyclerView view type codes, and each entry's ordinal round-trips through
 * fromIndex.
 */
package ui.salesinfo.filters

enum class FilterItemType {
    SPACE_8,
    TITLE,
    FILTER,
    INPUT,
    OPTION;

    val code: Int = ordinal
    companion object {
        fun fromIndex(index: Int): FilterItemType = FilterItemType.values()[index]
    }
}
