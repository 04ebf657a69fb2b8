/*
 * Wraps the JSON "filters" array and converts each decoded entry, in order, into a sale info
 * filter model.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import app.market.model.SaleInfoFilter

data class SaleInfoFiltersEntity(
    @Json(name = "filters") val filters: List<SaleInfoFilterEntity>
) {
    fun toModel(): List<SaleInfoFilter> = filters.map { it.toModel() }
}
