/*
 * Moshi response with five nullable counts; toTotal passes each through orZero and builds
 * ItemsTotal.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import app.market.model.ItemsTotal
import app.util.orZero

data class TotalEntity(
    @Json(name = "offers") val offers: Long?,
    @Json(name = "targets") val targets: Long?,
    @Json(name = "items") val items: Long?,
    @Json(name = "completedOffers") val completedOffers: Long?,
    @Json(name = "closedTargets") val closedTargets: Long?
) {

    /**
     * Arguments are positional, so this order must match the ItemsTotal constructor's parameter
     * order.
     */
    fun toTotal() = ItemsTotal(
        offers.orZero(),
        targets.orZero(),
        items.orZero(),
        completedOffers.orZero(),
        closedTargets.orZero()
    )
}
