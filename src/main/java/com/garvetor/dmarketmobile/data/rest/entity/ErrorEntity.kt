/*
 * Error body whose code may use either key casing.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

/**
 * Error object
 */

data class ErrorEntity(
    @Json(name = "code") val code: String?,
    @Json(name = "Code") val newCode: String?,
    @Json(name = "message") val message: String?
) {
    /**
     * Prefers "Code", then "code", else an empty string.
     */
    val errorCode: String
        get() = newCode ?: code ?: ""
}
