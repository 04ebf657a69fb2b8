/*
 * Moshi request body carrying a float value and a market hash name, both strings.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class ProSkinDetailsRequestBody(
    @Json(name = "float")
    val float: String,
    @Json(name = "market_hash_name")
    val marketHashName: String
)
