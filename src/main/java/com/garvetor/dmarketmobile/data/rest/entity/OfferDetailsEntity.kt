/*
 * Converts one Moshi-read item entry into the OfferDetails domain object, parsing each nested
 * currency-and-amount pair on its own.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json
import domain.OfferDetails
import util.PriceParser

data class OfferDetailsEntity(
    @Json(name = "itemId") val itemId: String,
    @Json(name = "offersOnMarketplace") val offersOnMarketplace: Long,
    @Json(name = "minListedPrice") val minListedPrice: CurrencyAmountEntity,
    @Json(name = "steamMarketPrice") val steamMarketPrice: CurrencyAmountEntity
) {
    /**
     * Each price keeps its own parsed currency, so the minimum listed price and the Steam market
     * price may carry different currency types.
     */
    fun toOfferDetails() = OfferDetails(
        itemId = itemId,
        offersOnMarketplace = offersOnMarketplace,
        currencyType = CurrencyType.parser.parse(minListedPrice.currency),
        minListedPrice = PriceParser.parseToLong(minListedPrice.amount),
        steamMarketCurrencyType = CurrencyType.parser.parse(steamMarketPrice.currency),
        steamMarketPrice = PriceParser.parseToLong(steamMarketPrice.amount)
    )
}
