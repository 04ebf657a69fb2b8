/*
 * Holds recommended prices parsed by Moshi for three periods, each a map of text keys to text
 * amounts, and turns them into RecommendedPrices with Long values.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.RecommendedPrices
import app.price.util.toPositivePrices
import com.squareup.moshi.Json

data class RecommendedPricesEntity(
    @Json(name = "d3") val d3: Map<String, String>,
    @Json(name = "d7") val d7: Map<String, String>,
    @Json(name = "d7Plus") val d7Plus: Map<String, String>
) {
    fun toRecommendedPrices(): RecommendedPrices {
        // Each map is passed through toPositivePrices first, and the values that remain are turned
        // into Long with toLong.
        return RecommendedPrices(
            toPositivePrices(d3).mapValues { it.value.toLong() },
            toPositivePrices(d7).mapValues { it.value.toLong() },
            toPositivePrices(d7Plus).mapValues { it.value.toLong() },
        )
    }
}
