/*
 * Moshi reads the W9 form JSON, with its capitalised keys, into this entity, and toModel turns it
 * into the app's UserW9FormState.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.KycState
import com.squareup.moshi.Json
import app.market.model.UserW9FormState

data class UserW9FormStateEntity(
    @Json(name = "Required") val required: Boolean,
    @Json(name = "Approved") val approved: Boolean,
    @Json(name = "Status") val status: String,
) {
    /**
     * The raw status string goes through KycState.fromApiValue, and the two flags are copied
     * unchanged.
     */
    fun toModel(): UserW9FormState = UserW9FormState(
        isRequired = required,
        isApproved = approved,
        status = KycState.fromApiValue(status),
    )
}
