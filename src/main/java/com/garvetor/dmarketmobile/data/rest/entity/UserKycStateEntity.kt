/*
 * Maps the KYC status JSON object, read by Moshi through the @Json keys, into the UserKycState
 * model. The address and identity strings become KycState values, the TIN, W-8 and W-9 entities
 * convert themselves, and the two US-person flags pass through unchanged.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.KycState
import com.garvetor.dmarketmobile.model.UserKycState
import com.squareup.moshi.Json

data class UserKycStateEntity(
    @Json(name = "AddressStatus")
    val addressStatus: String,
    @Json(name = "IdentityStatus")
    val identityStatus: String,
    @Json(name = "TINState")
    val tinState: UserTinStateEntity,
    @Json(name = "HasMadeUSPersonDecision")
    val hasMadeUSPersonDecision: Boolean,
    @Json(name = "IsUSPerson")
    val isUSPerson: Boolean,
    @Json(name = "W8FormState")
    val w8FormState: UserW8FormStateEntity,
    @Json(name = "W9FormState")
    val w9FormState: UserW9FormStateEntity,
) {
    /**
     * The nested TIN, W-8 and W-9 states use their own toModel methods, so each entity owns its
     * own conversion rules.
     */
    fun toModel(): UserKycState {
        return UserKycState(
            addressStatus = KycState.fromApiValue(addressStatus),
            identityStatus = KycState.fromApiValue(identityStatus),
            tinState = tinState.toModel(),
            hasMadeUSPersonDecision = hasMadeUSPersonDecision,
            isUSPerson = isUSPerson,
            w8FormState = w8FormState.toModel(),
            w9FormState = w9FormState.toModel(),
        )
    }
}
