/*
 * Moshi-mapped JSON object holding a single asset id under the key AssetID.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class ClaimPackEntity(
    @Json(name = "AssetID") val assetId: String
)
