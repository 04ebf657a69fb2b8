package deeplink

/**
 * Paths of the site's market pages that the exchange link handler opens in the app.
 */
object DeepLinkPatterns {

    /**
     * The market list, "/ingame-items/item-list/{gameSlug}/...": what follows the match is the
     * game slug and the filter segments.
     */
    fun plainPathPattern(): Regex = Regex("^/ingame-items/item-list/")

    /**
     * An item card, ".../{gameSlug}/product-card/{itemSlug}/...": what follows the match is the
     * item slug and its filter segments.
     */
    fun cardPathPattern(): Regex = Regex("^.*/product-card/")
}
