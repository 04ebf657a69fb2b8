/*
 * Wraps a single deal ID, read and written under the JSON key DealID.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class CancelTransferBodyEntity(
    @Json(name = "DealID") val dealId: String,
)
