/*
 * One decoded per-target result, where ok, message and errorCode may be absent, so all three are
 * nullable.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class CreateTargetResultEntity(
    @Json(name = "targetId")
    val targetId: String,
    @Json(name = "ok")
    val ok: Boolean?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "errorCode")
    val errorCode: String?,
)
