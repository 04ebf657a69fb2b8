/*
 * Decodes sales history sent as three parallel string lists, date, total sales and average price,
 * and zips them by index into sale records priced in the current currency.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json
import app.market.model.ItemSalesHistory
import app.util.TextUtils2

data class SalesHistoryEntity(
    @Json(name = "date") val date: List<String>,
    @Json(name = "totalSales") val totalSales: List<String>,
    @Json(name = "avgPrice") val avgPrice: List<String>,
) {
    fun toItemSalesHistory(): ItemSalesHistory {
        // The result is tagged with the current currency, and each average price is also parsed
        // into minor units by the current currency.
        val defaultCurrency = CurrencyType.factory.getCurrent()
        // The date list sets the length: if the totals or price list is shorter, missing indexes
        // are passed to the parsers as empty strings, and entries beyond the date list are
        // ignored.
        val saleDataList = date.mapIndexed { index, dateString ->
            ItemSalesHistory.SaleData(
                dateLabel = TextUtils2.parseToLong(dateString),
                count = TextUtils2.parseToLong(totalSales.getOrNull(index).orEmpty()),
                averagePriceAmount = CurrencyType.factory.getCurrent().parseToMinorUnits(
                    avgPrice.getOrNull(index).orEmpty()
                )
            )
        }

        return ItemSalesHistory(defaultCurrency, saleDataList)
    }
}
