package token

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The session's token pair: the access token sent with each call and the refresh token that
 * renews it, each with its expiry in epoch seconds, and the provider the user signed in with.
 * Stored as JSON between runs.
 */
@Serializable
data class TokenData(
    val accessToken: String,
    val accessTokenExpiresAt: Long,
    val refreshToken: String,
    val refreshTokenExpiresAt: Long,
    val signInProviderId: String?,
) {
    val validUntil: Long get() = accessTokenExpiresAt

    val refreshUntil: Long get() = refreshTokenExpiresAt

    fun toJson(): String = Json.encodeToString(serializer(), this)

    companion object {
        fun fromJson(json: String): TokenData = Json.decodeFromString(serializer(), json)
    }
}
