/*
 * Moshi-mapped JSON for one offer: game, class and item ids and price are required; offer id,
 * market type, period and the youWillGet amount, held as profit, may be null.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class OfferBodyEntity(
    @Json(name = "gameId") val gameId: String,
    @Json(name = "classId") val classId: String,
    @Json(name = "itemId") val itemId: String,
    @Json(name = "offerId") val offerId: String?,
    @Json(name = "offerMarketType") val offerMarketType: String?,
    @Json(name = "price") val price: CurrencyAmountEntity,
    @Json(name = "youWillGet") val profit: CurrencyAmountEntity?,
    @Json(name = "chosenPeriod") val chosenPeriod: String?
)
