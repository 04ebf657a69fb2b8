package com.garvetor.dmarketmobile.data.rest.entity

import time.TimeInterval
import time.TimeSource
import com.squareup.moshi.Json
import domain.HistoryEventDetailsModel

/**
 * settlementTimeSec holds epoch seconds; toModel never produces a negative uTime.
 */
data class HistoryEventDetailsEntity(
    @Json(name = "settlementTime")
    val settlementTimeSec: Long
) {
    // Time remaining until settlement, clamped to zero once it has passed
    fun toModel() = HistoryEventDetailsModel(
        uTime = TimeInterval.between(TimeSource.now(), TimeSource.fromEpochSeconds(settlementTimeSec)).value()
            .takeIf { it >= 0L } ?: 0L
    )
}
