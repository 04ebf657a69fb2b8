/*
 * Moshi shape for the user's security settings, nested as MFA, then OTP, then a non-null Enabled
 * flag.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

/**
 * MFA:
 *   OTP:
 *     Enabled: bool
 */

data class UserSecurityEntity(
    @Json(name = "MFA") val mfa: Mfa,
) {

    data class Mfa(
        @Json(name = "OTP") val otp: Otp,
    ) {

        data class Otp(
            @Json(name = "Enabled") val isEnabled: Boolean,
        )
    }

}
