/*
 * Serializable model of one filter: an id, a title, display settings and a list of parameter
 * entries.
 */
package com.garvetor.dmarketmobile.cdn.filters.repository.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "params" fills paramsList, and isNew and isNotTreeFilter accept null values.
 */
@Serializable
data class FilterEntity(
    val id: String,
    val title: String,
    val display: FilterDisplayEntity,
    @SerialName("params")
    val paramsList: List<FilterParamsEntity>,
    val isNew: Boolean?,
    val isNotTreeFilter: Boolean?,
)
