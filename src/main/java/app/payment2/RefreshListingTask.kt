/*
 * Pushes a new search query and list options into the all-items filter holder. The call returns
 * once the filter manager's updateFilter has finished.
 */
package app.payment2

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.ListOptions

class RefreshListingTask(private val manager: MarketRequestManager,
                         private val query: String,
                         private val options: ListOptions) {

    suspend fun invoke(): Unit = MarketRequestManager.getFilterManager(manager).updateFilter(
        FilterHolderType.MARKET_ALL_ITEMS,
        query,
        null,
        options
    )
}
