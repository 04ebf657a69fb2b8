/*
 * Pairs a deal ID with a transaction hash, read and written by Moshi under the JSON keys DealID
 * and TxHash.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class BlockchainSetTxHashEntity(
    @Json(name = "DealID") val dealId: String,
    @Json(name = "TxHash") val txHash: String,
)
