/*
 * Turns the params of a similar-offers link response into an in-app product-card route string.
 * toModel checks the two slug keys and passes the other params to buildFullItemRoute. That method
 * adds a per-game aggregation value to the parent route.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import app.util.capitalize

data class GetSimilarOffersByLinkResponseEntity(
    @Json(name = "params")
    val params: Map<String, String>,
    @Json(name = "query")
    val query: Map<String, String>
) {

    /**
     * Only games listed here get a suffix. For csgo-skins, the value of the exterior param is
     * appended.
     */
    private val productCardAggregationParam = mapOf(
        "csgo-skins" to "exterior"
    )

    fun toModel(): String? {
        val gameSlug = params[GAME_SLUG_KEY]
        val itemSlug = params[ITEM_SLUG_KEY]
        // If either slug is missing, no route can be built, so the caller gets null.
        if (gameSlug == null || itemSlug == null) {
            return null
        }
        // The slug keys are removed here so that only item attributes are searched for the
        // aggregation value.
        val itemInfo = params.filter { it.key != GAME_SLUG_KEY && it.key != ITEM_SLUG_KEY }
        return buildFullItemRoute(gameSlug, itemSlug, itemInfo)
    }

    private fun getGameAggregationParamKey(gameSlug: String): String? = productCardAggregationParam[gameSlug]

    private fun buildFullItemRoute(gameSlug: String, itemSlug: String, itemInfo: Map<String, String>): String {
        val parentProductCard = buildParentItemRoute(gameSlug, itemSlug)
        // Example: gameSlug csgo-skins, itemSlug ak-47 and itemInfo {exterior=Field-Tested} give
        // "/csgo-skins/product-card/ak-47/Field-Tested". A game that is not listed gets only the
        // parent route, which ends in a slash.
        val aggregationParamKey = getGameAggregationParamKey(gameSlug) ?: return parentProductCard
        // Falls back to the capitalized key, then to an empty suffix
        return parentProductCard + (itemInfo[aggregationParamKey] ?: itemInfo[aggregationParamKey.capitalize()] ?: "")
    }

    private fun buildParentItemRoute(gameSlug: String, itemSlug: String): String =
        "/$gameSlug/product-card/$itemSlug/"

    companion object {
        private const val GAME_SLUG_KEY = "gameSlug"
        private const val ITEM_SLUG_KEY = "itemSlug"
    }
}
