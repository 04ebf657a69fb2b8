/*
 * Converts a DMC/USD price pair from API strings into parsed amounts, either as a per-currency map
 * or as a Price. Every non-null string is parsed with TextUtils2.parseAmount.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.price.util.Price
import app.util.TextUtils2
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json

data class PriceEntity(
    @Json(name = "DMC")
    val dmc: String?,
    @Json(name = "USD")
    val usd: String?
) {
    /**
     * Only currencies with a non-empty string get an entry, so DMC "" with USD "150" gives a map
     * holding only USD.
     */
    fun toItemPriceModel(): Map<CurrencyType, Long> {
        return mutableMapOf<CurrencyType, Long>().also {
            dmc?.takeIf { sum -> sum.isNotEmpty() }?.let { sum ->
                it[CurrencyType.DMC] = TextUtils2.parseAmount(sum)
            }
            usd?.takeIf { sum -> sum.isNotEmpty() }?.let { sum ->
                it[CurrencyType.USD] = TextUtils2.parseAmount(sum)
            }
        }
    }

    /**
     * A null currency becomes 0L, but an empty string is still handed to parseAmount.
     */
    fun toPriceModel(): Price {
        return Price(
            dmc?.let { TextUtils2.parseAmount(it) } ?: 0L,
            usd?.let { TextUtils2.parseAmount(it) } ?: 0L
        )
    }
}
