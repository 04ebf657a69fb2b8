/*
 * Serializable model for one filter's parameters, decoded with kotlinx.serialization.
 */
package com.garvetor.dmarketmobile.cdn.filters.repository.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The choicesList field maps to the serialized key "choices" and may be null.
 */
@Serializable
data class FilterParamsEntity(
    val name: String,
    val includedFromFilterId: String?,
    @SerialName(value = "choices")
    val choicesList: List<FilterChoiceEntity>?
)
