/*
 * Converts three JSON objects of currency amounts (amounts, pending withdrawals and reserved) into
 * maps from CurrencyType to parsed amount, and bundles the three maps into a UserBlockedBalance.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.UserBlockedBalance
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json
import app.util.TextUtils2

data class UserBlockedBalanceEntity(
    @Json(name = "amounts")
    val amounts: Map<String, CurrencyAmountEntity>,
    @Json(name = "pendingWithdrawals")
    val pendingWithdrawalspendingWithdrawals: Map<String, CurrencyAmountEntity>,
    @Json(name = "reserved")
    val reserved: Map<String, CurrencyAmountEntity>
) {

    private fun toBlockedBalanceMap(balances: Map<String, CurrencyAmountEntity>): Map<CurrencyType, Long> {
        // The JSON keys are dropped and the currency comes from each entry's own field, so if two
        // entries share a currency, only the last one stays in the map.
        return balances.asSequence().map {
            CurrencyType.fromValue(it.value.currency) to TextUtils2.parseAmount(it.value.amount)
        }.toMap()
    }

    fun toUserBlockedBalance(): UserBlockedBalance {
        return UserBlockedBalance(
            toBlockedBalanceMap(amounts),
            toBlockedBalanceMap(pendingWithdrawalspendingWithdrawals),
            toBlockedBalanceMap(reserved)
        )
    }

}
