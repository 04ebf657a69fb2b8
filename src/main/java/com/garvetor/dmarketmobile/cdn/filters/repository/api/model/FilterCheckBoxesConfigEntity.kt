/*
 * Holds three required boolean flags that configure a checkbox filter, all decoded together.
 */
package com.garvetor.dmarketmobile.cdn.filters.repository.api.model

import kotlinx.serialization.Serializable

@Serializable
data class FilterCheckBoxesConfigEntity(
    val displayCollapsed: Boolean,
    val singleOption: Boolean,
    val multiSelection: Boolean,
)
