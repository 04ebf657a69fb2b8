/*
 * Moshi-mapped offer JSON without a game id, converted into the ClosedOffer domain model.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.ClosedOffer
import com.squareup.moshi.Json

data class ClosedOfferEntity(
    @Json(name = "offerId") val offerId: String,
    @Json(name = "minPrice") val minPrice: Long,
    @Json(name = "title") val title: String,
    @Json(name = "image") val image: String
) {
    /**
     * The gameId comes from the caller, not the JSON, and image is passed on as imageUrl.
     */
    fun toModel(gameId: String): ClosedOffer =
        ClosedOffer(
            offerId = offerId,
            gameId = gameId,
            minPrice = minPrice,
            title = title,
            imageUrl = image
        )
}
