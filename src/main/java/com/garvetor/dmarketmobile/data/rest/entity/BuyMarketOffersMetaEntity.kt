/*
 * Holds an optional country string under the JSON key country.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class BuyMarketOffersMetaEntity(
    @Json(name = "country") val country: String?,
)
