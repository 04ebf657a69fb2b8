/*
 * Maps a fee quote of three string amounts, as read by Moshi, into a Fee model; the caller
 * supplies the currency because the payload has none.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json
import app.market.model.Fee
import parsing.parseDecimal
import parsing.parseFee

data class FeeEntity(
    @Json(name = "sellingPrice") val sellingPrice: String,
    @Json(name = "fee") val fee: String,
    @Json(name = "youWillGet") val youWillGet: String
) {

    /**
     * The selling price and youWillGet use parseDecimal, while fee uses parseFee.
     */
    fun toFee(currencyType: CurrencyType): Fee =
        Fee(
            currencyType = currencyType,
            price = sellingPrice.parseDecimal(),
            fee = fee.parseFee(),
            profit = youWillGet.parseDecimal()
        )
}
