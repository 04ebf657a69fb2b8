/*
 * Reads a response with a capitalised Success key, which toModel returns unchanged.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class SimpleResultResponseEntity(
    @Json(name = "Success")
    val isSuccess: Boolean
) {
    fun toModel(): Boolean = isSuccess
}
