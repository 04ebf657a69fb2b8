/*
 * Moshi maps an authorization response with snake_case JSON keys onto the same
 * AuthorizationResultEntity fields as the PascalCase variant.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

/**
 * The key "token" feeds authToken and "auth_result" feeds result, and every field is nullable.
 */
data class AuthorizationResultV2Entity(
    @Json(name = "auth_result")
    override val result: String?,
    @Json(name = "result_hash")
    override val resultHash: String?,
    @Json(name = "token")
    override val authToken: String?,
    @Json(name = "token_expires_at")
    override val authTokenExpiresAt: String?,
    @Json(name = "refresh_token")
    override val refreshToken: String?,
    @Json(name = "refresh_token_expires_at")
    override val refreshTokenExpiresAt: String?,
    @Json(name = "code")
    override val errorCode: String?,
    @Json(name = "message")
    override val errorMessage: String?,
) : AuthorizationResultEntity
