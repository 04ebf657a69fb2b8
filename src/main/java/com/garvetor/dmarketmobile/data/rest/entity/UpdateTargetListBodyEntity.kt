/*
 * Moshi request body for a target update; isForce is sent under the JSON key "force" and
 * targetList under "targets".
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class UpdateTargetListBodyEntity(
    @Json(name = "force")
    val isForce: Boolean,
    @Json(name = "targets")
    val targetList: List<TargetUpdateEntity>
)
