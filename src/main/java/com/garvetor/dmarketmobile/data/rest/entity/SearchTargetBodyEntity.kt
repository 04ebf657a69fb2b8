/*
 * JSON body with one keyword string, serialized under the key keyword.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class SearchTargetBodyEntity(
    @Json(name = "keyword") val keyword: String
)
