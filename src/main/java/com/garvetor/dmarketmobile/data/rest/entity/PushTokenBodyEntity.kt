/*
 * Request body carrying a push token, which Moshi writes under the JSON key DeviceToken.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class PushTokenBodyEntity(
    @Json(name = "DeviceToken") val pushToken: String
)
