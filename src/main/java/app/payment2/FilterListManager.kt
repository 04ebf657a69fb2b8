/*
 * Declares the contract for filter, sorting, search and list-option state, keyed by
 * FilterHolderType. Most operations take the caller's CoroutineScope and return a Job, with
 * results reported through ResultHandler, UnitCallbacks or a lambda. The observe methods return
 * nothing, so the caller can stop them only by cancelling the scope it passed in.
 */
package app.payment2

import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.currency4.ConvertibleCurrency
import app.market.model.ConfigBase
import app.market.model.ItemCategory
import app.market.model.Sorting
import app.market.model.UserBalance
import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.ListOptions
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface FilterListManager {
    /**
     * The callback receives an untyped value, so implementations and callers must agree on its
     * actual type.
     */
    fun observeFilters(scope: CoroutineScope, callback: (Any?) -> Unit)
    fun observeSorting(scope: CoroutineScope, callback: (UserBalance?) -> Unit)
    /**
     * Snapshot of one holder's filters, optional sorting, list options and optional search query.
     * As a data class it compares all four fields for equality.
     */
    data class FilterData(
        val filters: List<Filter>,
        val sorting: Sorting?,
        val listOptions: ListOptions,
        val searchQuery: String?
    )

    fun getSearchQuery(): String?
    fun hasPendingChanges(): Boolean
    /**
     * The returned Job lets the caller wait for or cancel the write.
     */
    fun applyListOptions(scope: CoroutineScope, type: FilterHolderType, options: ListOptions): Job
    fun observeListOptions(scope: CoroutineScope, callback: (ConvertibleCurrency) -> Unit)
    fun loadSuggestions(query: String, scope: CoroutineScope, resultHandler: ResultHandler): Job
    fun loadFilterSet(scope: CoroutineScope, type: FilterHolderType, launchHandler: UnitCallbacks): Job
    fun loadSorting(scope: CoroutineScope, type: FilterHolderType, resultHandler: ResultHandler): Job

    /**
     * Both values given to block are untyped, so callers must cast them.
     */
    fun updateFilters(
        filterHolderType: FilterHolderType,
        scope: CoroutineScope,
        block: (Any?, Any?) -> Unit
    ): Job

    fun observeSearch(scope: CoroutineScope, callback: (String) -> Unit)
    fun resetFilters(scope: CoroutineScope)
    fun setSearchQuery(scope: CoroutineScope, type: FilterHolderType, query: String?): Job
    fun restoreFilters(scope: CoroutineScope, type: FilterHolderType, resultHandler: ResultHandler): Job
    fun loadFilterData(type: FilterHolderType, scope: CoroutineScope, resultHandler: ResultHandler): Job
    fun getFilterCount(): Int

    fun selectCategory(
        category: ItemCategory,
        type: FilterHolderType,
        scope: CoroutineScope,
        callback: () -> Unit
    ): Job

    /**
     * Because args is vararg and comes first, scope must be passed by name. block can still be a
     * trailing lambda, as in observeFilterTypes(A::class, scope = s) { config, text -> }.
     */
    fun observeFilterTypes(
        vararg args: KClass<*>,
        scope: CoroutineScope,
        block: (ConfigBase, String?) -> Unit
    ): Job

    fun refreshFilters(scope: CoroutineScope): Job
    fun loadDefaultFilters(scope: CoroutineScope, resultHandler: ResultHandler): Job
    fun observeCategories(scope: CoroutineScope, block: (Int) -> Unit)
    fun loadFilterCounts(scope: CoroutineScope, resultHandler: ResultHandler): Job
    /**
     * Same pattern as updateFilters, but block receives three untyped values.
     */
    fun collectFilterUpdates(type: FilterHolderType, scope: CoroutineScope, block: (Any?, Any?, Any?) -> Unit): Job
    fun loadCategoryItems(scope: CoroutineScope, query: String, resultHandler: ResultHandler): Job
    fun clearCache()
}
