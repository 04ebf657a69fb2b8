/*
 * A filter choice with a title and value; its nested choices, read from the "choices" key, form a
 * tree and may be null.
 */
package com.garvetor.dmarketmobile.cdn.filters.repository.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FilterChoiceEntity(
    val title: String,
    val value: String,
    @SerialName("choices")
    val choicesList: List<FilterChoiceEntity>?,
)
