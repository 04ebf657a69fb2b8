/*
 * Wraps the JSON sales array; conversion maps each sale in order and keeps any null results in the
 * list.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import app.market.model.ItemSale

data class LastSalesEntity(
    @Json(name = "sales") val lastSaleList: List<SaleEntity>
) {
    fun toItemSaleList(): List<ItemSale?> {
        return lastSaleList.map { it.toItemSale() }
    }
}
