/*
 * Converts parsed fee JSON into an ItemFeesInfo model by flattening the p2p and dm fee trees into
 * default percentages plus optional custom conditions. Each default fee falls back to 0 when any
 * link in its nullable chain is missing. p2p.instantSell is never read, so only dm supplies
 * instant-sell values.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.price.util.Price
import app.util.orZero
import parsing.parsePercent
import com.garvetor.dmarketmobile.model.ItemFeesInfo
import com.squareup.moshi.Json

/**
 * The JSON keys "f2f" and "garvetor" map to p2p and dm, so renaming a property leaves the wire
 * format unchanged.
 */
data class ItemFeesInfoEntity(
    @Json(name = "f2f") val p2p: ItemFeeInfoEntity?,
    @Json(name = "garvetor") val dm: ItemFeeInfoEntity?
) {

    // A custom fee is only present when it has a non-empty percentage and conditions
    fun toModel(): ItemFeesInfo =
        ItemFeesInfo(
            p2pSellFee = p2p?.sell?.default?.percentage?.parsePercent() ?: 0,
            p2pCustomSellFeeCondition = p2p?.sell?.custom?.percentage?.takeIf { it.isNotEmpty() }?.let {
                // The result is non-null only when percentage is non-empty and conditions is
                // non-null. Missing timestamps become 0 through orZero, and missing price bounds
                // become Price(0L, 0L), so a zero bound cannot be told apart from an absent one.
                p2p?.sell?.custom?.conditions?.let { condition ->
                    ItemFeesInfo.ItemCustomFeeConditionInfo(
                        startsAt = condition.startsAt.orZero(),
                        expiresAt = condition.expiresAt.orZero(),
                        percentage = it.parsePercent(),
                        minPrice = condition.minPrice?.toPriceModel() ?: Price(0L, 0L),
                        maxPrice = condition.maxPrice?.toPriceModel() ?: Price(0L, 0L)
                    )
                }
            },
            dmSellFee = dm?.sell?.default?.percentage?.parsePercent() ?: 0,
            dmCustomSellFeeCondition = dm?.sell?.custom?.percentage?.takeIf { it.isNotEmpty() }?.let {
                // Same rule as the p2p block, applied to the dm sell fee.
                dm?.sell?.custom?.conditions?.let { condition ->
                    ItemFeesInfo.ItemCustomFeeConditionInfo(
                        startsAt = condition.startsAt.orZero(),
                        expiresAt = condition.expiresAt.orZero(),
                        percentage = it.parsePercent(),
                        minPrice = condition.minPrice?.toPriceModel() ?: Price(0L, 0L),
                        maxPrice = condition.maxPrice?.toPriceModel() ?: Price(0L, 0L)
                    )
                }
            },
            dmInstantSellFee = dm?.instantSell?.default?.percentage?.parsePercent() ?: 0,
            dmCustomInstantSellFeeCondition = dm?.instantSell?.custom?.percentage?.takeIf { it.isNotEmpty() }?.let {
                // Same rule again, this time for the dm instant-sell fee.
                dm?.instantSell?.custom?.conditions?.let { condition ->
                    ItemFeesInfo.ItemCustomFeeConditionInfo(
                        startsAt = condition.startsAt.orZero(),
                        expiresAt = condition.expiresAt.orZero(),
                        percentage = it.parsePercent(),
                        minPrice = condition.minPrice?.toPriceModel() ?: Price(0L, 0L),
                        maxPrice = condition.maxPrice?.toPriceModel() ?: Price(0L, 0L)
                    )
                }
            }
        )
}
