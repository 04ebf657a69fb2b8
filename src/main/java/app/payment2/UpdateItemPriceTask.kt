/*
 * Sends the item's title, game id and a market type derived from the item to the repository's
 * updateProfile.
 */
package app.payment2

import app.market.model.MarketType
import com.garvetor.dmarketmobile.model.Item

class UpdateItemPriceTask(private val manager: MarketRequestManager, private val item: Item) {

    suspend fun invoke() = MarketRequestManager.getRepository(manager)
            .updateProfile(item.title, item.gameId, MarketType.fromItem(item))
}
