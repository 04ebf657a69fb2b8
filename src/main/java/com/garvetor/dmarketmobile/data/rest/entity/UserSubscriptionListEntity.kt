/*
 * Moshi wrapper for the UserSubscriptions array of subscription records.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class UserSubscriptionListEntity(
    @Json(name = "UserSubscriptions") val userSubscriptionList: List<UserSubscriptionEntity>,
)
