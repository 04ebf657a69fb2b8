/*
 * Builds a marketplace item-list link for an item's game and hands the parsed Uri to the deep link
 * manager.
 */
package app.payment2

import android.net.Uri
import com.garvetor.dmarketmobile.model.Item

class OpenGameItemPageTask(private val manager: MarketRequestManager, private val item: Item) {

    suspend fun invoke() {
        // Nothing is opened when no listed game matches the item's gameId, because the game's slug
        // is needed for the link path.
        val game = MarketRequestManager.getFilterManager(manager).getGames().firstOrNull {
            it.id == item.gameId
        } ?: return
        // Off-market Steam items get an extra exchange-tab query parameter; both forms take the
        // slug first, then the saga address.
        MarketRequestManager.getDeepLinkManager(manager).handle(
                Uri.parse(String.format(
                        if (item.isSteamOffMarket)
                            "https://marketplace.example/ingame-items/item-list/%s?sagaAddress=%s&exchangeTab=f2fOffers"
                        else
                            "https://marketplace.example/ingame-items/item-list/%s?sagaAddress=%s",
                        game.slug,
                        item.extra.sagaAddress)))
    }
}
