package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.HistoryContractor
import app.market.model.HistoryContractorType
import com.squareup.moshi.Json

/**
 * The other side of a history record: its id, kind and display title.
 */
data class HistoryContractorEntity(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "title")
    val title: String,
) {
    fun toHistoryContractor() = HistoryContractor(
        id = id,
        type = HistoryContractorType.fromValue(type),
        title = title,
    )
}
