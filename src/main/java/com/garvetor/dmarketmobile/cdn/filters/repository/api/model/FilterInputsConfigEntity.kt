/*
 * Holds kotlinx-serializable placeholder text and collapsed-display flag for a filter input; both
 * fields are required.
 */
package com.garvetor.dmarketmobile.cdn.filters.repository.api.model

import kotlinx.serialization.Serializable

@Serializable
data class FilterInputsConfigEntity(
    val placeholder: String,
    val displayCollapsed: Boolean,
)
