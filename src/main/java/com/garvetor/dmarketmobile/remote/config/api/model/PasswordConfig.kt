/*
 * Serializable password rules giving a minimum length and minimum counts of digits, uppercase,
 * lowercase and special characters; any field missing when decoded takes its default shown here.
 */
package com.garvetor.dmarketmobile.remote.config.api.model

import kotlinx.serialization.Serializable

@Serializable
data class PasswordConfig(
    val minLength: Int = 8,
    val digitsMinCount: Int = 1,
    val uppercaseCharsMinCount: Int = 1,
    val lowercaseCharsMinCount: Int = 1,
    val specialSymbolsMinCount: Int = 1,
)
