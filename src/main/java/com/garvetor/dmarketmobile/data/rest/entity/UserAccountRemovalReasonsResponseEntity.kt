/*
 * Wraps the "reasons" array of the account-removal reasons response; toModel converts each entry
 * in order, so an empty array gives an empty list.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.UserAccountRemovalReason
import com.squareup.moshi.Json

data class UserAccountRemovalReasonsResponseEntity(
    @Json(name = "reasons")
    val reasons: List<UserAccountRemovalReasonEntity>
) {

    fun toModel(): List<UserAccountRemovalReason> {
        return reasons.map { it.toModel() }
    }

}
