/*
 * Moshi payload pairing a target's id with a TargetEntity body.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class TargetUpdateEntity(
    @Json(name = "id") val id: String,
    @Json(name = "body") val body: TargetEntity,
)
