/*
 * Request body: offer objects plus an optional flag sent as force.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class OffersBodyEntity(
    @Json(name = "force") val boolean: Boolean?,
    @Json(name = "objects") val objectList: List<OfferBodyEntity>
)
