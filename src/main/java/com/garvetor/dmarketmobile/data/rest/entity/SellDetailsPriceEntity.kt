/*
 * Decodes one named sell price breakdown; the fee, selling price and amount received are kept as
 * raw strings and not parsed here.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class SellDetailsPriceEntity(
    @Json(name = "name") val name: String,
    @Json(name = "fee") val fee: String,
    @Json(name = "sellingPrice") val sellingPrice: String,
    @Json(name = "youWillGet") val youWillGet: String
)
