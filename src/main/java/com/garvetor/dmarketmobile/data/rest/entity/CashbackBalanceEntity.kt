/*
 * Moshi-mapped wrapper for a JSON Balance object, turned into a currency-and-amount pair.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.util.TextUtils2
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json

data class CashbackBalanceEntity(
    @Json(name = "Balance") val balanceCurrencyAmount: MarketplaceCurrencyAmountEntity
) {

    /**
     * Parses the currency via CurrencyType.factory and converts the amount into a Long via
     * TextUtils2.parseAmount.
     */
    fun toCurrencyAmountPair(): Pair<CurrencyType, Long> = Pair(
        CurrencyType.factory.parse(balanceCurrencyAmount.currency),
        TextUtils2.parseAmount(balanceCurrencyAmount.amount)
    )
}
