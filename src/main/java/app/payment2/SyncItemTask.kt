/*
 * Fetches the trade price range for an item, keyed by its game id and asset id.
 */
package app.payment2

import com.garvetor.dmarketmobile.model.Item

class SyncItemTask(private val item: Item, private val manager: MarketRequestManager) {

    suspend fun invoke(): PriceRange {
        val priceRange = MarketRequestManager.getTradeManager(manager).fetchRange(
            item.gameId, item.extra.assetId ?: error("Required value was null.")
        )
        return priceRange
    }
}
