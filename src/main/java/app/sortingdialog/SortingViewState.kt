/*
 * Holds the sort options shown by the dialog, each paired with whether it is the current choice.
 */
package app.sortingdialog

import app.mvi2.ViewState
import app.market.model.Sorting

data class SortingViewState(
    val elementList: List<SortingElement>
    ) :
    ViewState {

        data class SortingElement(
            val sorting: Sorting,
            val isSelected: Boolean
        )
}
