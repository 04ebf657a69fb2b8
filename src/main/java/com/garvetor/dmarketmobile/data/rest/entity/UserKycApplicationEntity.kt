/*
 * Maps one KYC application from JSON and converts it to a UserKycApplication, turning the creation
 * time into epoch milliseconds and the type and status strings into enum values.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.KycApplicationType
import com.garvetor.dmarketmobile.model.KycState
import com.garvetor.dmarketmobile.model.UserKycApplication
import com.squareup.moshi.Json
import org.threeten.bp.Instant

data class UserKycApplicationEntity(
    @Json(name = "ID")
    val id: String,
    @Json(name = "CreatedAt")
    val createdAt: String,
    @Json(name = "Type")
    val type: String?,
    @Json(name = "Status")
    val status: String,
    @Json(name = "Reasons")
    val reasons: List<String>
) {

    /**
     * When isAdditionalData is true, the type field is ignored and ADDITIONAL_DATA is used.
     * Otherwise type, possibly null, goes to fromApiValue.
     */
    fun toModel(isAdditionalData: Boolean): UserKycApplication {
        return UserKycApplication(
            id,
            Instant.parse(createdAt).toEpochMilli(),
            if (isAdditionalData) KycApplicationType.ADDITIONAL_DATA
            else KycApplicationType.fromApiValue(type),
            KycState.fromApiValue(status),
            reasons
        )
    }

}
