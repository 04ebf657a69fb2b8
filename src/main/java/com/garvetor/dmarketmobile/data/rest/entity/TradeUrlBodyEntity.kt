/*
 * Moshi request body carrying a single trade URL string under key tradeUrl.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class TradeUrlBodyEntity(
    @Json(name = "tradeUrl") val tradeUrl: String,
)
