/*
 * Moshi reads a user's peer-to-peer delivery and purchase stats from JSON as nullable strings, and
 * toModel maps them to the domain model.
 */
package com.garvetor.dmarketmobile.data.rest.entity.p2p.offer

import com.squareup.moshi.Json
import p2p.transaction.P2PUserStats

data class P2PUserStatsEntity(
    @Json(name = "deliveryRate")
    val deliveryRate: String?,

    @Json(name = "deliveryTime")
    val deliveryTime: String?,

    @Json(name = "purchaseRate")
    val purchaseRate: String?
) {
    /**
     * Copies each field unchanged, so nulls and raw strings reach the model without parsing.
     */
    fun toModel(): P2PUserStats {
        return P2PUserStats(
            deliveryRate = deliveryRate,
            deliveryTime = deliveryTime,
            purchaseRate = purchaseRate
        )
    }
}
