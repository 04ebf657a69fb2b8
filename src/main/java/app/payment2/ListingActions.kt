/*
 * Declares the listing contract: a filter value and observers of item lists, plus ways to choose,
 * load and refresh a Source inside a caller's scope.
 */
package app.payment2

import app.coroutines.ResultHandler
import app.market.model.UserBalance
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.model.Source
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface ListingActions {

    /**
     * searchTitle is nullable, while listOptions is always required.
     */
    data class FilterData(
        val searchTitle: String?,
        val listOptions: ListOptions,
    )

    fun observe(scope: CoroutineScope, observer: (List<Item>) -> Unit)

    fun observeSource(scope: CoroutineScope, source: Source, observer: (List<Item>) -> Unit)

    /**
     * Both launch methods return the started Job, so the caller can cancel or join it.
     */
    fun launchAsync(scope: CoroutineScope, asyncHandler: ResultHandler): Job

    fun setSource(source: Source)

    fun launchAsyncAlt(scope: CoroutineScope, asyncHandler: ResultHandler): Job
    /**
     * The user id and the balance are passed together.
     */
    fun observeState(scope: CoroutineScope, observer: (userId: String, balance: UserBalance) -> Unit)
    fun loadSource(scope: CoroutineScope, source: Source)
    fun refresh(scope: CoroutineScope)
}
