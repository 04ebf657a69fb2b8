/*
 * Turns each list update into the next filter screen state, copying the old state so untouched
 * fields keep their values: elements are replaced, loading hides, apply shows, and reset shows
 * only when filtersMap is non-empty.
 */
package app.filter3

import app.filter.action.ListAction
import app.filter.action.StickersFiltersViewState
import app.mvi.Reducer

class FilterStateReducer : Reducer<StickersFiltersViewState, ListAction> {

    override fun reduce(
        oldState: StickersFiltersViewState,
        newState: ListAction
    ): StickersFiltersViewState {

        return when (newState) {
            is ListAction.UpdateList -> {
                oldState.copy(
                    isResetShown = !newState.filtersMap.isEmpty(),
                    isLoadingShown = false,
                    isApplyShown = true,
                    elements = newState.elements
                )
            }
        }
    }
}
