/*
 * Moshi-mapped token response whose expire_at and token fields are copied unchanged into a
 * CentrifugoToken domain model.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.CentrifugoToken
import com.squareup.moshi.Json

data class CentrifugoTokenEntity(
    @Json(name = "expire_at") val expireAt: Long,
    @Json(name = "token") val token: String
) {

    fun toModel(): CentrifugoToken = CentrifugoToken(
        expireAt = expireAt,
        token = token
    )
}
