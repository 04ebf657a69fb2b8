/*
 * Decodes a name paired with an integer count of what is available.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class SellDetailsPriceInfoEntity(
    @Json(name = "name") val name: String,
    @Json(name = "available") val available: Int,
)
