/*
 * Copies an amount and currency pair as strings into CurrencyAmount, and does not parse or check
 * the amount here.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.currency.CurrencyAmount
import com.squareup.moshi.Json

data class CurrencyAmountEntity(
    @Json(name = "amount")
    val amount: String,
    @Json(name = "currency")
    val currency: String,
) {
    fun toModel() = CurrencyAmount(
        amount = amount,
        currency = currency,
    )
}
