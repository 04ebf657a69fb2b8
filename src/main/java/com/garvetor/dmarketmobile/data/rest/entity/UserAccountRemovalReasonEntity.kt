/*
 * Moshi entity for one account-removal reason, with the JSON key "custom" read into isCustom;
 * toModel copies both fields into the domain UserAccountRemovalReason.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.UserAccountRemovalReason
import com.squareup.moshi.Json

data class UserAccountRemovalReasonEntity(
    @Json(name = "name")
    val name: String,
    @Json(name = "custom")
    val isCustom: Boolean
) {

    fun toModel(): UserAccountRemovalReason {
        return UserAccountRemovalReason(
            name = name,
            isCustom = isCustom
        )
    }

}
