/*
 * Holds a token-refresh response decoded by kotlinx.serialization, including optional error code
 * and message, and turns it into TokenData with the caller's sign-in provider id.
 */
package com.garvetor.dmarketmobile.token.manager.impl.model

import token.TokenData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenPairEntity(
    @SerialName("AuthToken") val authToken: String?,
    @SerialName("AuthTokenExpiresAt") val authTokenExpiresAt: String?,
    @SerialName("RefreshToken") val refreshToken: String?,
    @SerialName("RefreshTokenExpiresAt") val refreshTokenExpiresAt: String?,
    @SerialName("Code") val errorCode: String?,
    @SerialName("Message") val errorMessage: String?,
) {
    /**
     * The error code and message are not carried over, so callers must check them before
     * converting.
     */
    fun toTokenData(
        signInProviderId: String?
    ): TokenData {
        return TokenData(
            accessToken = authToken.orEmpty(),
            accessTokenExpiresAt = authTokenExpiresAt?.toLongOrNull() ?: 0,
            refreshToken = refreshToken.orEmpty(),
            refreshTokenExpiresAt = refreshTokenExpiresAt?.toLongOrNull() ?: 0,
            signInProviderId = signInProviderId
        )
    }
}
