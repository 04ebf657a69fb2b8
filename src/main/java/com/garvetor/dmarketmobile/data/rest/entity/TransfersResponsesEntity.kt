/*
 * Wraps the JSON "responses" array of per-transfer replies for Moshi.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class TransfersResponsesEntity(
    @Json(name = "responses")
    val responses: List<TransfersResponseEntity>
)
