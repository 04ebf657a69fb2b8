/*
 * Moshi parses a blockchain login response with camelCase keys, and toAuthorizationResultEntity
 * reshapes it into an AuthorizationResultV1Entity so it can be handled as that type.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.AuthorizationStatus
import com.squareup.moshi.Json

data class BlockchainAuthorizationResultEntity(
    @Json(name = "token")
    val authToken: String?,
    @Json(name = "tokenExpiresAt")
    val authTokenExpiresAt: String?,
    @Json(name = "refreshToken")
    val refreshToken: String?,
    @Json(name = "refreshTokenExpiresAt")
    val refreshTokenExpiresAt: String?,
    @Json(name = "signedUp")
    val isSignedUp: Boolean?,
) {
    /**
     * Always sets result to the AUTHORIZED status value, leaves the hash and error fields null,
     * and drops isSignedUp.
     */
    fun toAuthorizationResultEntity(): AuthorizationResultV1Entity {
        // Arguments are positional, so their order must match the V1 constructor.
        return AuthorizationResultV1Entity(
            AuthorizationStatus.AUTHORIZED.value,
            null,
            authToken,
            authTokenExpiresAt,
            refreshToken,
            refreshTokenExpiresAt,
            null,
            null
        )
    }
}
