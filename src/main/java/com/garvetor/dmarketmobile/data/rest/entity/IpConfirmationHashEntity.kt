/*
 * Moshi entity holding a single hash string under the key hash.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class IpConfirmationHashEntity(
    @Json(name = "hash") val hash: String
)
