/*
 * Holds a JSON token-pair response in which every field may be null, and converts it to TokenData;
 * the Code and Message error fields are not carried over.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import auth.TokenData
import com.squareup.moshi.Json

data class RefreshTokenPairEntity(
    @Json(name = "AuthToken") val authToken: String?,
    @Json(name = "AuthTokenExpiresAt") val authTokenExpiresAt: String?,
    @Json(name = "RefreshToken") val refreshToken: String?,
    @Json(name = "RefreshTokenExpiresAt") val refreshTokenExpiresAt: String?,
    @Json(name = "Code") val errorCode: String?,
    @Json(name = "Message") val errorMessage: String?,
) {
    /**
     * Missing tokens become empty strings, and missing or non-numeric expiry strings become 0L:
     * "1700" gives 1700L, "x" gives 0L.
     */
    fun toTokenData(signInProviderId: String?): TokenData {
        return TokenData(
            authToken = authToken ?: "",
            authTokenExpiresAt = authTokenExpiresAt?.toLongOrNull() ?: 0L,
            refreshToken = refreshToken ?: "",
            refreshTokenExpiresAt = refreshTokenExpiresAt?.toLongOrNull() ?: 0L,
            signInProviderId = signInProviderId,
        )
    }
}
