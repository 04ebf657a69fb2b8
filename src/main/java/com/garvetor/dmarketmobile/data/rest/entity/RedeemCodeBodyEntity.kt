/*
 * JSON body holding the code under lower-case code, unlike the MFA bodies.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class RedeemCodeBodyEntity(
    @Json(name = "code") val code: String
)
