package com.garvetor.dmarketmobile.data.rest.entity.p2p

import com.squareup.moshi.Json

/**
 * Key (PascalCase like P2PTradeActionBodyEntity) is the server's public key in hex, used to encrypt the trade's secure data.
 */
data class P2PTradeActionPrepareResultEntity(
    @Json(name = "Key") val key: String
)
