package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

/**
 * PascalCase keys like BlockchainAddressEntity.
 */
data class BlockchainSignInBodyEntity(
    @Json(name = "Address") val address: String,
    @Json(name = "Signature") val signature: String
)
