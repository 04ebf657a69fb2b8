/*
 * Top-level bulk fee response, holding the list of per-request fee answers under the responses
 * key.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class GetBulkFeesResponseEntity(
    @Json(name = "responses") val responses: List<GetBulkFeeResponseEntity>,
)
