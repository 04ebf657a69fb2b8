/*
 * Wraps one subscription ID, read and written under the JSON key SubscriptionID.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class BuySubscriptionBodyEntity(
    @Json(name = "SubscriptionID") val subscriptionId: String,
)
