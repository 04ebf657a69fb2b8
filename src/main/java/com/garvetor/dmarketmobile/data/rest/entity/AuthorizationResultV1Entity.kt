/*
 * Moshi maps an authorization response with PascalCase JSON keys onto the
 * AuthorizationResultEntity fields, so callers can read it through that shared type.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

/**
 * All fields are nullable, so a missing key gives null rather than a parse failure; Code and
 * Message fill errorCode and errorMessage.
 */
data class AuthorizationResultV1Entity(
    @Json(name = "Result")
    override val result: String?,
    @Json(name = "ResultHash")
    override val resultHash: String?,
    @Json(name = "AuthToken")
    override val authToken: String?,
    @Json(name = "AuthTokenExpiresAt")
    override val authTokenExpiresAt: String?,
    @Json(name = "RefreshToken")
    override val refreshToken: String?,
    @Json(name = "RefreshTokenExpiresAt")
    override val refreshTokenExpiresAt: String?,
    @Json(name = "Code")
    override val errorCode: String?,
    @Json(name = "Message")
    override val errorMessage: String?,
) : AuthorizationResultEntity
