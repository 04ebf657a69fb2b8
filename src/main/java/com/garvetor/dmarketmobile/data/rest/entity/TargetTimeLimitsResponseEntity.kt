/*
 * Deserialized default and remaining target time limits, which toModel maps to a domain model.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import app.market.model.TargetTimeLimits

data class TargetTimeLimitsResponseEntity(
    @Json(name = "DefaultTimeLimit") val defaultTimeLimit: Long,
    @Json(name = "RemainingTimeLimit") val remainingTimeLimit: Long
) {

    fun toModel(): TargetTimeLimits {
        // Arguments are positional, so their order must match the TargetTimeLimits constructor.
        return TargetTimeLimits(defaultTimeLimit, remainingTimeLimit)
    }
}
