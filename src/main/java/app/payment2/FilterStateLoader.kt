/*
 * Builds a FilterResult for one holder type: the saved holder key is loaded first and passed to
 * every later filter-manager read.
 */
package app.payment2

import app.payment2.FilterResult
import com.garvetor.dmarketmobile.model.FilterHolderType
import kotlinx.coroutines.CoroutineScope

private class FilterStateLoader(
    private val interactor: MarketplaceInteractor,
    private val type: FilterHolderType
) {
    suspend operator fun invoke(scope: CoroutineScope): FilterResult {
        val key = interactor.filterManager.loadHolderState(type)
        val items = interactor.filterManager.getFilterItemList(type, key)
        val sortOptions = interactor.filterManager.getFilterList(type, key)
        val filterOptions = interactor.filterManager.fetchHolderValue(type, key)
        val lastSearch = interactor.filterManager.getHolderValue(type, key)
            ?.takeIf(String::isNotEmpty)
        // Picks the first sort option that filterOptions matches, else the first option; null if
        // the list is empty.
        val defaultSort = sortOptions.firstOrNull(filterOptions::matchesSorting) ?: sortOptions.firstOrNull()
        return FilterResult(items, defaultSort, filterOptions, lastSearch)
    }
}
