/*
 * Moshi reads the four balance amounts as strings, and toUserBalance turns them into a UserBalance
 * that holds two currency-keyed maps: total balances and amounts available to withdraw.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.UserBalance
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json

data class UserBalanceEntity(
    @Json(name = "dmc")
    val dmc: String,
    @Json(name = "usd")
    val usd: String,
    @Json(name = "dmcAvailableToWithdraw")
    val dmcWithdrawable: String,
    @Json(name = "usdAvailableToWithdraw")
    val usdWithdrawable: String
) {

    fun toUserBalance(): UserBalance {
        // Each amount is parsed with toLong, so a non-integer value such as "12.5" throws
        // NumberFormatException.
        val balances = mapOf(
            CurrencyType.DMC to dmc.toLong(),
            CurrencyType.USD to usd.toLong()
        )

        val withdrawableBalances = mapOf(
            CurrencyType.DMC to dmcWithdrawable.toLong(),
            CurrencyType.USD to usdWithdrawable.toLong()
        )

        return UserBalance(balances, withdrawableBalances)
    }

}
