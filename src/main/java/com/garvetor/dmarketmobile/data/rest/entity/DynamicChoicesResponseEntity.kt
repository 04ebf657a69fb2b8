/*
 * Holds a page of untyped JSON objects as maps plus an optional next-page token.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class DynamicChoicesResponseEntity(
    @Json(name = "objects")
    val objects: List<Map<String, Any?>>,
    @Json(name = "nextPageToken")
    val nextPageToken: String? = null
)
