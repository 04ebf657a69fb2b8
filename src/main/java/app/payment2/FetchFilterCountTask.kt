/*
 * Reads the filter value stored for the DM items holder, asks the repository for the user total
 * under that filter, and returns its targetCount.
 */
package app.payment2

import com.garvetor.dmarketmobile.model.FilterHolderType

class FetchFilterCountTask(private val manager: MarketRequestManager) {

    suspend fun invoke(): Long {
        val totalCount = MarketRequestManager.getRepository(manager)
                .getUserTotal(MarketRequestManager.getFilterManager(manager)
                        .getFilterValue(FilterHolderType.MARKET_DM_ITEMS))
                .targetCount
        return totalCount
    }
}
