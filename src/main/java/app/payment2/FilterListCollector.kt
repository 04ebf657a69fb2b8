/*
 * On every filter-holder update, reloads the holder's game id, filters, sortings, list options and
 * search query from filterManager. It passes them to onResult as one FilterResult, together with
 * the update's wasGameChanged flag. The sorting is the first entry that listOptions matches, or
 * null if none does.
 */
package app.payment2

import app.market.model.FilterHolderUpdate
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.ListOptions
import kotlinx.coroutines.flow.FlowCollector

internal class FilterListCollector(
    private val interactor: MarketplaceInteractor,
    private val filterHolderType: FilterHolderType,
    private val onResult: (wasGameChanged: Boolean, result: FilterResult) -> Unit
) : FlowCollector<FilterHolderUpdate> {
    override suspend fun emit(value: FilterHolderUpdate) {
        val gameId = interactor.filterManager.loadHolderState(filterHolderType)
        val filters = interactor.filterManager.getFilterItemList(filterHolderType, gameId)
        val sortings = interactor.filterManager.getFilterList(filterHolderType, gameId)
        val listOptions: ListOptions = interactor.filterManager.fetchHolderValue(filterHolderType, gameId)
        // An empty query becomes null, so FilterResult holds either null or non-empty text.
        val searchQuery = interactor.filterManager.getHolderValue(filterHolderType, gameId)
            ?.takeIf { it.isNotEmpty() }

        onResult(
            value.wasGameChanged,
            FilterResult(
                filters = filters,
                sorting = sortings.find { listOptions.matchesSorting(it) },
                listOptions = listOptions,
                searchQuery = searchQuery
            )
        )
    }
}
