package com.garvetor.dmarketmobile.data.rest.entity.p2p

import com.squareup.moshi.Json

/**
 * Secure data entity of a p2p trade.
 */
data class P2PTradeSecureDataEntity(
    /**
     * Key
     */
    @Json(name = "key") val key: String,

    /**
     * Nonce
     */
    @Json(name = "nonce") val nonce: String,

    /**
     * Data
     */
    @Json(name = "data") val data: String
)
