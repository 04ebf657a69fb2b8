/*
 * State of the history options screen: a date-range label, one flag per preset period, and
 * selectable category and status lists.
 */
package app.history

import app.mvi2.ViewState

data class HistoryOptionsViewState(
        val dateRange: String,
        val isSevenDaysSelected: Boolean,
        val isThirtyDaysSelected: Boolean,
        val isSixMonthsSelected: Boolean,
        val categoryElementList: List<OptionElement>,
        val statusElementList: List<OptionElement>
) : ViewState {
    /**
     * One selectable row, identified by id and drawn from color, image and title resource IDs.
     */
    data class OptionElement(
            val id: String,
            val backgroundColorResourceId: Int,
            val imageDrawableResourceId: Int,
            val titleResourceId: Int,
            val isSelected: Boolean
    )
}
