/*
 * One bulk fee answer; the JSON key requestId is read into id and body into fee.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class GetBulkFeeResponseEntity(
    @Json(name = "requestId") val id: Int,
    @Json(name = "body") val fee: FeeEntity,
)
