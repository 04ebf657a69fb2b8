/*
 * Reads the available sortings for a filter holder and writes a chosen sorting back into its
 * stored list options. The public methods pass their handler to asyncWithHandler or
 * launchWithHandler, whose block starts the private background coroutine. Both private paths call
 * loadHolderState and then refreshHolder in that order before doing their own work.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.filter.FilterManager
import app.market.model.Sorting
import app.util.asyncWithHandler
import app.util.launchWithHandler
import com.garvetor.dmarketmobile.model.FilterHolderType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FilterLoader(
    private val dispatchers: CoroutineDispatchers,
    private val filterManager: FilterManager
) {

    fun loadFilters(
        filterHolderType: FilterHolderType,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job {
        return scope.asyncWithHandler(
            deferredFunction = {
                loadFiltersAsync(filterHolderType, this)
            },
            asyncHandler = asyncHandler
        )
    }

    fun applySorting(
        sorting: Sorting,
        filterHolderType: FilterHolderType,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ): Job {
        return scope.launchWithHandler(
            jobFunction = {
                launchSortingUpdate(filterHolderType, sorting, this)
            },
            launchHandler = launchHandler
        )
    }

    /**
     * Yields every sorting together with the selected one. filters.first() throws
     * NoSuchElementException when getFilterList returns an empty list.
     */
    private fun loadFiltersAsync(
        filterHolderType: FilterHolderType,
        scope: CoroutineScope
    ): Deferred<Pair<List<Sorting>, Sorting>> = scope.async(dispatchers.background) {

        // The value returned here only feeds getFilterList, and it is read before the holder is
        // refreshed.
        val searchQuery = filterManager.loadHolderState(filterHolderType)
        val listOptions = filterManager.refreshHolder(filterHolderType)

        val filters = filterManager.getFilterList(filterHolderType, searchQuery)
        // Prefer the sorting matching the stored list options, otherwise the first one
        val sorting = filters.firstOrNull {
            // Example: if the list options match the second entry, that entry is chosen. If none
            // match, the first entry is used.
            listOptions.matchesSorting(it)
        } ?: filters.first()

        filters to sorting
    }

    private fun launchSortingUpdate(
        filterHolderType: FilterHolderType,
        sorting: Sorting,
        scope: CoroutineScope
    ): Job = scope.launch(dispatchers.background) {

        val searchQuery = filterManager.loadHolderState(filterHolderType)
        val options = filterManager.refreshHolder(filterHolderType)

        // copy changes only orderBy and orderDir, so all other stored options are kept.
        val result = options.copy(orderBy = sorting.orderBy, orderDir = sorting.orderDir)
        // With equal orderBy and orderDir the copy equals options, so nothing is written.
        // Reapplying the current sorting therefore costs no call to applyOptions.
        if (options != result) {
            filterManager.applyOptions(filterHolderType, searchQuery, result)
        }
    }
}
