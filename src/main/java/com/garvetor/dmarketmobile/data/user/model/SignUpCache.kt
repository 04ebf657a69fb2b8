/*
 * Holds an email and password pair in kotlinx-serializable form, for cached sign-up input.
 */
package com.garvetor.dmarketmobile.data.user.model

import kotlinx.serialization.Serializable

@Serializable
data class SignUpCache(
    val email: String,
    val password: String,
)
