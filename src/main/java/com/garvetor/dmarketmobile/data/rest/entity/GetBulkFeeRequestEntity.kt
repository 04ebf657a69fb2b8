/*
 * Wraps one fee query body with a numeric id for a bulk fee request.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class GetBulkFeeRequestEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "body") val body: GetBulkFeeBodyEntity,
)
