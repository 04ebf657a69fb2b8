/*
 * Converts one state history entry from JSON into PelroTixStatus, keeping id, code and createdAt
 * exactly as they arrive.
 */
package com.garvetor.dmarketmobile.data.rest.entity.p2p.offer

import com.squareup.moshi.Json
import p2p.PelroTixStatus

/**
 * One entry of a deal's state history ("states" in PelroTixFullEntity).
 */
data class PelroTixStatusEntity(
    @Json(name = "id") val id: String,
    @Json(name = "code") val code: String,
    @Json(name = "params") val params: PelroTixStatusParamsEntity?,
    @Json(name = "createdAt") val createdAt: Long,
) {
    /**
     * Only params is optional; when it is absent the model gets null params.
     */
    fun toModel() = PelroTixStatus(
        id = id,
        code = code,
        params = params?.toModel(),
        createdAt = createdAt,
    )
}
