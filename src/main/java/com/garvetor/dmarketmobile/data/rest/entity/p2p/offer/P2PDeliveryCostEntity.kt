package com.garvetor.dmarketmobile.data.rest.entity.p2p.offer

import app.util.nullIfZero
import com.squareup.moshi.Json
import p2p.transaction.P2PDeliveryCost

/**
 * Entity for p2p delivery cost meta data.
 */
data class P2PDeliveryCostEntity(
    /**
     * Reserved amount of the delivery cost.
     */
    @Json(name = "reserved") val reserved: Long?
) {

    /**
     * Map entity data to P2P Delivery Cost.
     *
     * @return [P2PDeliveryCost] object.
     */
    fun toModel(): P2PDeliveryCost {
        // reserved is null when the field is absent from the response; nullIfZero is applied to it
        // before it reaches the model.
        return P2PDeliveryCost(reserved = reserved.nullIfZero())
    }
}
