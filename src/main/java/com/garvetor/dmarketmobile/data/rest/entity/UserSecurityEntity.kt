package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

/**
 * MFA:
 *   OTP:
 *     Enabled: bool
 */

internal data class UserSecurityEntity(
    @Json(name = "MFA") val mfa: Mfa,
) {

    /**
     * Nesting follows the MFA.OTP.Enabled path in the response.
     */
    internal data class Mfa(
        @Json(name = "OTP") val otp: Otp,
    ) {

        internal data class Otp(
            @Json(name = "Enabled") val isEnabled: Boolean,
        )
    }

}
