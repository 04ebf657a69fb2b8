package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

/**
 * PascalCase key like the other /bcauth entities.
 */
data class BlockchainExchangeTokenEntity(
    @Json(name = "Token") val token: String
)
