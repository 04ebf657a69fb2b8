package app.payment2

import app.coroutines.ResultHandler
import app.market.model.Fee
import app.market.model.User2
import app.market.model.UserBalance
import com.garvetor.dmarketmobile.model.ListOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Controller for paging, selecting and filtering an items list.
 */
interface ListingController {
    /** Search query string. */
    val query: String?

    /** Observes results stream. */
    fun observeResults(scope: CoroutineScope, observer: (UserBalance) -> Unit)

    /** Observes errors stream. */
    fun observeErrors(scope: CoroutineScope, observer: (User2) -> Unit)

    /**
     * Loads next page of items.
     */
    fun loadNextPage(scope: CoroutineScope, handler: ResultHandler): Job

    /**
     * Unlike the paging and filter calls, this returns no Job, so callers cannot wait for it or
     * cancel it.
     */
    fun reset()

    /** Updates selection state of specific items. */
    fun selectItems(
        isSingle: Boolean,
        itemsToDepositIdsList: List<String>,
        scope: CoroutineScope,
        handler: ResultHandler
    ): Job

    /** Marks all items as selected/unselected. */
    fun toggleSelectAll(isSingle: Boolean, scope: CoroutineScope, handler: ResultHandler): Job

    /** Drops selection information. */
    fun clearSelection()

    /** Applies provided filters. */
    fun applyFilters(
        isSingle: Boolean,
        itemFeeMap: Map<String, Fee>,
        scope: CoroutineScope,
        handler: ResultHandler
    ): Job

    /** Saves provided filters. */
    fun saveFilters(
        isSingle: Boolean,
        itemInstantPriceMap: Map<String, Long?>,
        scope: CoroutineScope,
        handler: ResultHandler
    ): Job

    /** Resets filters. */
    fun resetFilters(
        isSingle: Boolean,
        itemFeeMap: Map<String, Fee>,
        scope: CoroutineScope,
        handler: ResultHandler
    ): Job

    /**
     * Takes no scope or handler, so any result must arrive through the results and errors streams.
     */
    fun refresh()

    /**
     * Pairs list options with a search title that may be null.
     */
    data class FilterData(
        val listOptions: ListOptions,
        val searchTitle: String?
    )
}
