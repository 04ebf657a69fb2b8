/*
 * Moshi wrapper whose objects array holds the OfferDetailsEntity entries of a response.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class OfferDetailsListEntity(
    @Json(name = "objects") val objectList: List<OfferDetailsEntity>
)
