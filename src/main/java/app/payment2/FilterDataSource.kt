/*
 * Declares the contract for a filter source, in which callers supply their own coroutine scope.
 * The fetch, refresh, apply, clear, load-saved and load-source calls each return a Job and report
 * their results through an AsyncHandler.
 */
package app.payment2

import app.coroutines.AsyncHandler
import app.market.model.UserBalance
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.model.Source
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface FilterDataSource {

    /**
     * Returns Unit rather than a Job, so events reach onEvent without a handle for cancelling
     * them.
     */
    fun observeFilters(coroutineScope: CoroutineScope, onEvent: (UserBalance) -> Unit)

    fun getSourceName(): String?

    fun fetchFilters(coroutineScope: CoroutineScope, asyncHandler: AsyncHandler): Job

    fun refreshFilters(coroutineScope: CoroutineScope, asyncHandler: AsyncHandler): Job

    fun applyFilters(
        coroutineScope: CoroutineScope,
        source: Source,
        filterKeyMap: Map<*, *>,
        treeFilterMap: Map<*, *>,
        asyncHandler: AsyncHandler
    ): Job

    fun clearFilters(coroutineScope: CoroutineScope, asyncHandler: AsyncHandler): Job

    fun loadSavedFilters(coroutineScope: CoroutineScope, asyncHandler: AsyncHandler): Job

    fun loadSource(coroutineScope: CoroutineScope, source: Source, asyncHandler: AsyncHandler): Job

    /**
     * Pairs list options with an optional search title.
     */
    data class FilterData(val listOptions: ListOptions, val searchTitle: String?)
}
