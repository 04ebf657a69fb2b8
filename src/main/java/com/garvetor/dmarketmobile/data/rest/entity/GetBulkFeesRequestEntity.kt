/*
 * Top-level bulk fee request body, a list of single fee queries under the requests key.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class GetBulkFeesRequestEntity(
    @Json(name = "requests") val requests: List<GetBulkFeeRequestEntity>,
)
