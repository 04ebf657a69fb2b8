/*
 * Maps an asset/target pair with an error string and optional new prices, as read by Moshi, into
 * an AssetPriceUpdate. The conversion first builds the error value from AssetPriceUpdate2.create
 * and then wraps it with both ids and the price data. Each price map goes through toPositivePrices
 * before its values are converted with toLong.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import app.price.util.toPositivePrices
import app.market.model.AssetPriceUpdate
import app.market.model.AssetPriceUpdate2

data class FailedAssetTargetEntity(
    @Json(name = "assetId") val assetId: String,
    @Json(name = "targetId") val targetId: String,
    @Json(name = "error") val error: String,
    @Json(name = "newPrice") val newPrice: NewPriceEntity?,
) {

    data class NewPriceEntity(
        @Json(name = "targetId") val targetId: String,
        @Json(name = "instantPrice") val instantPrice: Map<String, String>,
        @Json(name = "exchangePrice") val exchangePrice: Map<String, String>,
    )

    /**
     * When newPrice is null, both price arguments to create are null and priceData stays null.
     */
    fun toFailedAssetTargetResult() = AssetPriceUpdate2.create(
        value = error,
        instantPrice = newPrice?.instantPrice?.let(::toPositivePrices)?.mapValues { it.value.toLong() },
        exchangePrice = newPrice?.exchangePrice?.let(::toPositivePrices)?.mapValues { it.value.toLong() },
    ).run {
        // Inside run, this is the value returned by create; assetId and targetId still resolve to
        // the entity's own properties.
        AssetPriceUpdate(
            assetId = assetId,
            targetId = targetId,
            error = this,
            priceData = newPrice?.run {
                // newPrice is smart-cast to non-null here, so the maps are filtered and converted
                // again without null checks.
                AssetPriceUpdate.NewPriceData(
                    targetId = newPrice.targetId,
                    instantPrice = toPositivePrices(newPrice.instantPrice).mapValues { it.value.toLong() },
                    exchangePrice = toPositivePrices(newPrice.exchangePrice).mapValues { it.value.toLong() },
                )
            }
        )
    }
}
