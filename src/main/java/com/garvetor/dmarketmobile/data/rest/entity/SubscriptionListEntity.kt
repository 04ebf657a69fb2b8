package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

/**
 * Список [SubscriptionEntity].
 */
data class SubscriptionListEntity(
    @Json(name = "Subscriptions") val subscriptionList: List<SubscriptionEntity>
)
