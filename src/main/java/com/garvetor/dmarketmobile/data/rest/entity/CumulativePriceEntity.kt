/*
 * Decoded price level with its liquidity, amount and optional attributes, mapped into a
 * CumulativePrice model.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.CumulativePrice
import com.squareup.moshi.Json

data class CumulativePriceEntity(
    @Json(name = "price")
    val price: Long,
    @Json(name = "liquidity")
    val liquidity: Long,
    @Json(name = "amount")
    val amount: Long,
    @Json(name = "attributes")
    val attributes: List<CumulativePriceAttributesEntity>?,
) {
    /**
     * Prices built from server data are never fillers, and a null attributes list maps to an empty
     * one.
     */
    fun toModel() = CumulativePrice(
        price = price,
        liquidity = liquidity,
        amount = amount,
        isFiller = false,
        attributes = attributes.orEmpty().map { it.toModel() },
    )
}
