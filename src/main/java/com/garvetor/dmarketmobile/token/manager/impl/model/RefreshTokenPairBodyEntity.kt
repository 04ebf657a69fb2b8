/*
 * Holds one refresh token string, serialized under the capitalized key "RefreshToken" rather than
 * the property name.
 */
package com.garvetor.dmarketmobile.token.manager.impl.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenPairBodyEntity(
    @SerialName("RefreshToken") val refreshToken: String,
)
