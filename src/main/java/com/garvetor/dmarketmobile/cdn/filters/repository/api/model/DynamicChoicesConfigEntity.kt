/*
 * Kotlinx-serializable config holding a URL and three attribute-name strings; SerialName maps the
 * snake_case JSON keys to the camelCase properties, and the search parameter name may be omitted,
 * which leaves it null.
 */
package com.garvetor.dmarketmobile.cdn.filters.repository.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DynamicChoicesConfigEntity(
    val url: String,
    @SerialName("title_attribute_name")
    val titleAttributeName: String,
    @SerialName("value_attribute_name")
    val valueAttributeName: String,
    @SerialName("search_query_param_name")
    val searchQueryParamName: String? = null,
)
