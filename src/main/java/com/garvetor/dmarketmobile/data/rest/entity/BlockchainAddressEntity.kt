/*
 * Moshi reads the Address JSON key into a non-nullable string, so a missing key fails parsing.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class BlockchainAddressEntity(
    @Json(name = "Address")
    val address: String
)
