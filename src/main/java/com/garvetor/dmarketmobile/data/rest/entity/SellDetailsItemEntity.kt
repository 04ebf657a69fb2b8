/*
 * Maps a Moshi-decoded sell-details response into the domain model. toModel turns each price entry
 * into a currency-keyed map of parsed prices, all tagged with the caller's currency type, and
 * parses the offer type string.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.CurrencyNameParser
import com.garvetor.dmarketmobile.model.OfferType
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json
import domain.SellDetailsItemModel
import domain.SellDetailsPriceModel
import util.PriceParser

data class SellDetailsItemEntity(
    @Json(name = "gameId") val gameId: String,
    @Json(name = "itemId") val itemId: String,
    @Json(name = "offerType") val offerType: String,
    @Json(name = "title") val title: String,
    @Json(name = "prices") val prices: List<SellDetailsPriceEntity>
) {
    fun toModel(currencyType: CurrencyType): SellDetailsItemModel {
        // Keys come from CurrencyNameParser on each entry's name; if two entries parse to the same
        // key, toMap keeps the later one.
        val prices = prices.map {
            Pair(
                CurrencyNameParser.parse(it.name),
                SellDetailsPriceModel(
                    currencyType = currencyType,
                    sellingPrice = PriceParser.getPriceFromString(it.sellingPrice),
                    fee = PriceParser.getPriceFromString(it.fee),
                    youWillGet = PriceParser.getPriceFromString(it.youWillGet)
                )
            )
        }.toMap()
        // gameId, itemId and title pass through unchanged.
        return SellDetailsItemModel(
            gameId = this.gameId,
            itemId = this.itemId,
            offerType = OfferType.parse(this.offerType),
            title = this.title,
            prices = prices
        )
    }
}
