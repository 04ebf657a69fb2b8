/*
 * Holds the account-removal status string; toModel passes it unchanged to ActivityStatus.fromValue
 * and returns that nullable result.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.ActivityStatus
import com.squareup.moshi.Json

data class UserAccountRemovalStatusEntity(
    @Json(name = "status")
    val status: String
) {

    fun toModel(): ActivityStatus? {
        return ActivityStatus.fromValue(status)
    }

}
