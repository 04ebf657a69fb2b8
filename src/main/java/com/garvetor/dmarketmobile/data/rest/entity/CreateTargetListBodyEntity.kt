/*
 * Request body that wraps a list of targets under targets.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class CreateTargetListBodyEntity(
    @Json(name = "targets")
    val targetList: List<TargetEntity>,
)
