/*
 * Maps market-depth JSON into the ItemMarketDepth model; the JSON key "orders" becomes targets.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.ItemMarketDepth
import com.squareup.moshi.Json

data class ItemMarketDepthEntity(
    @Json(name = "offers") val offers: List<CumulativePriceEntity>,
    @Json(name = "orders") val targets: List<CumulativePriceEntity>
) {

    /**
     * Converts each list element by element, keeping its order.
     */
    fun toModel() = ItemMarketDepth(
        offers = offers.map { it.toModel() },
        targets = targets.map { it.toModel() }
    )
}
