package app.item.detail

import app.filter.FilterManager
import com.garvetor.dmarketmobile.model.Item

/**
 * Link and title are separate; neither is validated here.
 */
class WebsiteLinkEvent(val linkToWebsite: String, val title: String) : ItemEvent()

/**
 * The item's card on the market site, the game's slug then the item's, as the share row and the
 * item claim screen open it; null for an item of no known game.
 */
suspend fun FilterManager.itemCardLink(item: Item): String? =
    findGame(item.gameId)?.let { game -> "https://marketplace.example/${game.slug}/product-card/${item.slug}/" }
