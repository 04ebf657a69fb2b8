/*
 * Request body pairing a deal id with optional cookies, sent as Cookies.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class PelroTixRequestBodyEntity(
    @Json(name = "DealID") val dealId: String,
    @Json(name = "Cookies") val steamCookies: String?
)
