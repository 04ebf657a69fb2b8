/*
 * Maps one decoded history change into the domain HistoryChange. The currency string picks a
 * CurrencyType, and that type then parses the amount.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json
import app.market.model.HistoryChange
import app.market.model.PaymentMethodFieldKind

data class HistoryChangeEntity(
    @Json(name = "changeType")
    val changeType: String,
    @Json(name = "money")
    val money: CurrencyAmountEntity
) {

    fun toHistoryChange(): HistoryChange {
        // currencyType is built first because the amount is parsed through it, so one type sets
        // both fields.
        val currencyType = CurrencyType.factory.create(money.currency)
        return HistoryChange(
            type = PaymentMethodFieldKind.fromLabel(changeType),
            currencyType = currencyType,
            amount = currencyType.parseAmount(money.amount)
        )
    }
}
