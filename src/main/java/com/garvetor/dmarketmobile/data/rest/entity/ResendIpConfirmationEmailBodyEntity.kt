/*
 * JSON body with a single email string under the lower-case key email.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class ResendIpConfirmationEmailBodyEntity(
    @Json(name = "email") val email: String
)
