/*
 * Moshi reads the withdrawal response into two string-to-string maps, errorsByTrades and
 * transfersByTrades, and toModel hands both to WithdrawUserItems.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import app.market.model.WithdrawUserItems

data class WithdrawUserItemsEntity(
    @Json(name = "errorsByTrades") val errorsByTrades: Map<String, String>,
    @Json(name = "transfersByTrades") val transfersByTrades: Map<String, String>,
) {
    /**
     * Both maps are passed on as they are, with no filtering or merging.
     */
    fun toModel(): WithdrawUserItems = WithdrawUserItems(
        errorsByTrades = errorsByTrades,
        transfersByTrades = transfersByTrades,
    )
}
