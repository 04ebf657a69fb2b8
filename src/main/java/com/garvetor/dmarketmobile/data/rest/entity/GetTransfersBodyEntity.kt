/*
 * Moshi request body that lists the transfer ids to fetch.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class GetTransfersBodyEntity(
    @Json(name = "transferIds")
    val transferIds: List<String>
)
