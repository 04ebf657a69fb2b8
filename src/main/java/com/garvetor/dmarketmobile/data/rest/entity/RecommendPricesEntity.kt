/*
 * Holds price suggestions parsed by Moshi for a market price and three periods (d3, d7 and
 * d7plus), each a currency code with a text amount, and turns them into a PeriodAmountMaps.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.PeriodAmountMaps
import app.util.TextUtils2
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json

data class RecommendPricesEntity(
    @Json(name = "market") val marketPrice: CurrencyAmountEntity,
    @Json(name = "d3") val d3Price: CurrencyAmountEntity,
    @Json(name = "d7") val d7Price: CurrencyAmountEntity,
    @Json(name = "d7plus") val d7PlusPrice: CurrencyAmountEntity
) {
    fun toRecommendPrices(): PeriodAmountMaps {

        val factory = CurrencyType.factory
        // The maps are passed by position in the order market, d3, d7, d7plus, so that order must
        // stay the same; each map has one entry, from the currency that parseOrDefault gives to
        // the amount that TextUtils2.toLongValue gives.
        return PeriodAmountMaps(
            mapOf(factory.parseOrDefault(marketPrice.currency) to TextUtils2.toLongValue(marketPrice.amount)),
            mapOf(factory.parseOrDefault(d3Price.currency) to TextUtils2.toLongValue(d3Price.amount)),
            mapOf(factory.parseOrDefault(d7Price.currency) to TextUtils2.toLongValue(d7Price.amount)),
            mapOf(factory.parseOrDefault(d7PlusPrice.currency) to TextUtils2.toLongValue(d7PlusPrice.amount))
        )
    }
}
