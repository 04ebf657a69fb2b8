package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.GalvatoToken
import com.squareup.moshi.Json

/**
 * The JSON key is snake_case "expire_at"; toModel copies both fields unchanged.
 */
data class GalvatoTokenEntity(
    @Json(name = "expire_at") val expireAt: Long,
    @Json(name = "token") val token: String
) {

    fun toModel(): GalvatoToken = GalvatoToken(
        expireAt = expireAt,
        token = token
    )
}
