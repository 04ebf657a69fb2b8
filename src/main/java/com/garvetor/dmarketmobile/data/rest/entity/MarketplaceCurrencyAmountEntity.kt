/*
 * Reads the capitalized JSON keys Currency and Amount, keeping the amount as an unparsed string.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class MarketplaceCurrencyAmountEntity(
    @Json(name = "Currency") val currency: String,
    @Json(name = "Amount") val amount: String
)
