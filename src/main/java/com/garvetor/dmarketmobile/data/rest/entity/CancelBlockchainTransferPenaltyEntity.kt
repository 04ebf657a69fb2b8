/*
 * Reads a penalty flag and an expiry value from JSON and converts them into the domain penalty
 * model.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.CancelBlockchainTransferPenalty
import com.squareup.moshi.Json

data class CancelBlockchainTransferPenaltyEntity(
    @Json(name = "Penalty") val isPenaltyEnabled: Boolean,
    @Json(name = "ExpiresAt") val expiresAt: Long,
) {

    /**
     * The arguments are passed by position, so the flag must come first and expiresAt second.
     */
    fun toModel() = CancelBlockchainTransferPenalty(isPenaltyEnabled, expiresAt)
}
