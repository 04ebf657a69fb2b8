package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

/**
 * An offer reference in request bodies: an object holding only offerId.
 */
data class OfferEntity(
    @Json(name = "offerId")
    val offerId: String
)
