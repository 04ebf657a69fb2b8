/*
 * Builds SellDetails from a Moshi-read response, keying items by id and price info by parsed
 * currency name, and passes total through unchanged.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.CurrencyNameParser
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json
import domain.SellDetails

data class SellDetailsEntity(
    @Json(name = "items") val items: List<SellDetailsItemEntity>,
    @Json(name = "pricesInfo") val pricesInfo: List<SellDetailsPriceInfoEntity>,
    @Json(name = "total") val total: Int
) {
    fun toModel(currencyType: CurrencyType): SellDetails {
        // If an itemId repeats, associate keeps the last entry, and every item converts with the
        // caller's currencyType.
        val itemsMap = items.associate { itemInfo ->
            itemInfo.itemId to itemInfo.toModel(currencyType)
        }
        // Names that parse to the same key collapse, and the later available value wins.
        val pricesInfoMap = pricesInfo.associate { priceInfo ->
            CurrencyNameParser.parser.parse(priceInfo.name) to priceInfo.available
        }
        return SellDetails(
            items = itemsMap,
            pricesInfo = pricesInfoMap,
            total = total
        )
    }
}
