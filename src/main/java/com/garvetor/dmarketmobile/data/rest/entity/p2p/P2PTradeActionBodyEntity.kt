package com.garvetor.dmarketmobile.data.rest.entity.p2p

import com.squareup.moshi.Json

/**
 * Request body of a p2p trade action.
 */
data class P2PTradeActionBodyEntity(
    /**
     * The id of the deal
     */
    @Json(name = "DealID") val dealId: String,

    /**
     * Data of the action.
     * It can be null
     */
    @Json(name = "Data") val data: String? = null
)
