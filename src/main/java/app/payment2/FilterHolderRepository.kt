package app.payment2

import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.market.model.FilterSticker
import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.ListOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Interface for managing saved filters for different filter holder types.
 *
 * This interface provides methods for loading, saving, and clearing filter holders of different types.
 */
internal interface FilterHolderRepository {

    /**
     * Loads a saved filter for a specific type and category.
     *
     * @param type The type of the filter holder.
     * @param category The category of items associated with the filter.
     * @param filterType The specific filter type.
     * @param listOptions The options for loading the list of filtered items.
     * @param scope The coroutine scope within which the loading operation is performed.
     * @param handler The callback handler for the loading operation.
     * @return A [Job] representing the asynchronous operation.
     */
    fun loadFilterHolder(
        type: FilterHolderType,
        category: String,
        filterType: String,
        listOptions: ListOptions,
        scope: CoroutineScope,
        handler: UnitCallbacks,
    ): Job

    /**
     * Builds a filter request based on the provided filter and list options.
     *
     * @param type The type of filter holder.
     * @param category The category of items associated with the filter.
     * @param listOptions The options for loading the list of filtered items.
     * @param filter The filter to be applied to the request.
     * @return A pair of filter requests.
     */
    fun buildFilterRequest(
        type: FilterHolderType,
        category: String,
        listOptions: ListOptions,
        filter: Filter
    ): Pair<PersistedStoreUserFiltersRequest?, PersistedStoreUserFiltersRequest>

    /**
     * Observes changes to a saved filter for a specific type and category.
     *
     * @param type The type of the filter.
     * @param category The category of items associated with the filter.
     * @param scope The coroutine scope within which the observation occurs.
     * @param handler The callback handler that receives updates to the filter.
     * @return A [Job] representing the asynchronous operation.
     */
    fun observeFilterHolder(
        type: FilterHolderType,
        category: String,
        scope: CoroutineScope,
        handler: (PersistedStoreUserFiltersRequest?) -> Unit,
    ): Job

    /**
     * Saves a filter holder for the specified type and category.
     *
     * @param type The type of the filter.
     * @param category The category of items associated with the filter.
     * @param filter The filter to save.
     * @param tabStickers The filter stickers.
     * @param scope The coroutine scope within which the save operation is performed.
     * @param handler The callback handler for the save operation.
     * @return A [Job] representing the asynchronous operation.
     */
    fun saveFilterHolder(
        type: FilterHolderType,
        category: String,
        filter: Filter?,
        tabStickers: Array<FilterSticker>,
        scope: CoroutineScope,
        handler: ResultHandler,
    ): Job

    /**
     * Removes a filter holder for the specified type and category.
     *
     * @param type The type of the filter.
     * @param category The category of items associated with the filter.
     * @param scope The coroutine scope within which the remove operation is performed.
     * @param handler The callback handler that receives the result of the remove operation.
     * @return A [Job] representing the asynchronous operation.
     */
    fun removeFilterHolder(
        type: FilterHolderType,
        category: String,
        scope: CoroutineScope,
        handler: UnitCallbacks,
    ): Job

    /**
     * Resets all saved filters for all types.
     *
     * @param scope The coroutine scope within which the reset operation is performed.
     * @param handler The callback handler that receives the result of the reset operation.
     * @return A [Job] representing the asynchronous operation.
     */
    fun resetAllFilters(
        scope: CoroutineScope,
        handler: ResultHandler,
    ): Job

    /**
     * Clears the filter holder of the specified type.
     *
     * @param filterHolderType The type of filter holder.
     * @param scope The coroutine scope within which the clearing operation is performed.
     * @param handler A result handler that processes the outcome of the clearing operation.
     * @return A [Job] representing the asynchronous operation.
     */
    fun clearFilterHolder(
        filterHolderType: FilterHolderType,
        scope: CoroutineScope,
        handler: ResultHandler
    ): Job

    /**
     * Represents the data for applied and available filters, including sorting options, search filters, and list options.
     *
     * @property selectedGameId The game ID selected for filtering.
     * @property sortingList The list of available sorting options.
     * @property filterList The list of available filters to apply.
     * @property searchFilter The search filter applied to items.
     * @property listOptions The options for the list view.
     */
    data class Data(
        val selectedGameId: String,
        val sortingList: List<FilterHolderDataParams>,
        val filterList: List<FilterHolderDataParams>,
        val searchFilter: String,
        val listOptions: ListOptions,
    )
}
