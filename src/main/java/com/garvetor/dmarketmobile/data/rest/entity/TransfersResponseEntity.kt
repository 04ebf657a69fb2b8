/*
 * One entry of a batch transfer reply, keyed by transferId, with a nullable transfer body and a
 * nullable error string.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class TransfersResponseEntity(
    @Json(name = "transferId")
    val transferId: String,
    @Json(name = "body")
    val body: TransferEntity?,
    @Json(name = "error")
    val error: String?
)
