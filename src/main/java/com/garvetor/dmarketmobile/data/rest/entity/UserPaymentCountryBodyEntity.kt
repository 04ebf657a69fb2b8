/*
 * JSON body holding a country code string under the key countryCode.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class UserPaymentCountryBodyEntity(
    @Json(name = "countryCode") val countryCode: String
)
