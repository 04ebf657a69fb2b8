/*
 * Loads the sort options for one holder type and exposes them with the current choice marked.
 * Loading starts when the view model is constructed. Selecting an option asks the loader to apply
 * it, and only a successful apply emits SortingAppliedEvent.
 */
package app.sortingdialog

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.mvi2.BaseViewModel
import app.payment2.FilterLoader
import com.garvetor.dmarketmobile.model.FilterHolderType
import app.market.model.Sorting

class SortingViewModel(
    private val holderType: FilterHolderType,
    private val interactor: FilterLoader
) :
    BaseViewModel<SortingViewState, SortingEvent>() {
    init {
        interactor.loadFilters(
            holderType,
            viewModelScope,
            ResultHandler.create { @Suppress("UNCHECKED_CAST") handleSortingResult(it as Pair<List<Sorting>, Sorting>) }
        )
    }

    private fun handleSortingResult(result: Pair<List<Sorting>, Sorting>) {
        val (sortingList, selectedSorting) = result

        viewState.apply {
            value = (SortingViewState(buildSortingElements(sortingList, selectedSorting)))
        }
    }

    private fun buildSortingElements(
        sortingList: List<Sorting>,
        selectedSorting: Sorting
    ): List<SortingViewState.SortingElement> {
        // Selection uses equality, so the output keeps the list's order. For example, [A, B, C]
        // with B selected gives false, true, false, and a selection missing from the list marks
        // nothing.
        return sortingList.map {
            SortingViewState.SortingElement(it, it == selectedSorting)
        }
    }

    fun onSortingSelected(sorting: Sorting) {
        interactor.applySorting(
            sorting,
            holderType,
            viewModelScope,
            UnitCallbacks.ofSuccess(::onClearSortingClick)
        )
    }

    private fun onClearSortingClick() {
        viewEvent.value = SortingAppliedEvent
    }
}
