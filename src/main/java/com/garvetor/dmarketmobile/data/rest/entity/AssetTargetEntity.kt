/*
 * Holds an asset id with its instant and exchange prices, each null when the response omits it.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class AssetTargetEntity(
    @Json(name = "assetId")
    val assetId: String,
    @Json(name = "instantPrice")
    val instantPrice: CurrencyAmountEntity?,
    @Json(name = "exchangePrice")
    val exchangePrice: CurrencyAmountEntity?
)
