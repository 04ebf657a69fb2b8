/*
 * JSON body carrying one email string, written under the key email.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class ResendEmailBodyEntity(
    @Json(name = "email") val email: String
)
