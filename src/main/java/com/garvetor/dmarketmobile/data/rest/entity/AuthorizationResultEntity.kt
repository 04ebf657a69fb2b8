package com.garvetor.dmarketmobile.data.rest.entity

/**
 * Expiry times and error fields are plain strings, not parsed values; an absent key is null.
 */
interface AuthorizationResultEntity {
    val result: String?
    val authToken: String?
    val resultHash: String?
    val authTokenExpiresAt: String?
    val refreshToken: String?
    val refreshTokenExpiresAt: String?
    val errorCode: String?
    val errorMessage: String?
}
