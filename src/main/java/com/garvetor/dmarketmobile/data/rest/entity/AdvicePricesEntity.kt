/*
 * Maps a Moshi-read advice-price payload to the AdvicePrices model, turning each of the four
 * prices into a one-entry map keyed by its parsed currency.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.AdvicePrices
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json
import util.PriceParser

data class AdvicePricesEntity(
    @Json(name = "targets") val targets: Long,
    @Json(name = "topTarget") val topTargetPrice: CurrencyAmountEntity,
    @Json(name = "botOffer") val botOfferPrice: CurrencyAmountEntity,
    @Json(name = "avgOffer") val averageOfferPrice: CurrencyAmountEntity,
    @Json(name = "suggested") val suggestedPrice: CurrencyAmountEntity
) {
    /**
     * The average offer is parsed as a double and rounded with Math.rint, ties going to even, so
     * 12.5 becomes 12 and 13.5 becomes 14.
     */
    fun toAdvicePrices() = AdvicePrices(
        targets,
        mapOf(
            CurrencyType.parser.parse(topTargetPrice.currency) to PriceParser.parseToLong(topTargetPrice.amount)
        ),
        mapOf(
            CurrencyType.parser.parse(botOfferPrice.currency) to PriceParser.parseToLong(botOfferPrice.amount)
        ),
        mapOf(
            CurrencyType.parser.parse(averageOfferPrice.currency) to PriceParser.parseToDouble(averageOfferPrice.amount)
                .let(Math::rint).toLong()
        ),
        mapOf(
            CurrencyType.parser.parse(suggestedPrice.currency) to PriceParser.parseToLong(suggestedPrice.amount)
        )
    )
}
