/*
 * Sign-up request body that Moshi writes under the JSON keys named in each @Json annotation.
 * Callers must give email, password and username. Both flags default to true, and fingerprint and
 * ref default to empty strings.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class SignUpBodyEntity(
    @Json(name = "email")
    val email: String,
    @Json(name = "password")
    val password: String,
    @Json(name = "username")
    val username: String,
    @Json(name = "agreementsConfirmed")
    val agreementsConfirmed: Boolean = true,
    @Json(name = "isSubscribedToNewsletters")
    val isSubscribedToNewsletters: Boolean = true,
    @Json(name = "fingerprint")
    val fingerprint: String = "",
    @Json(name = "ref")
    val ref: String = ""
)
