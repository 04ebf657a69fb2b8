/*
 * Serializable config holding one required Boolean, displayCollapsed, which has no default.
 */
package com.garvetor.dmarketmobile.cdn.filters.repository.api.model

import kotlinx.serialization.Serializable

@Serializable
data class FilterExternalSourceConfigEntity(
    val displayCollapsed: Boolean,
)
