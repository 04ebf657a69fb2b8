/*
 * Lists the five two-factor child screens, and fromName maps any unknown or empty name to SETUP.
 */
package com.garvetor.dmarketmobile.presentation.fragment.twofa

enum class TwoFAScreen {
    SETUP,
    ENABLE,
    DISABLE,
    ENABLED,
    DISABLED;

    companion object {
        fun fromName(value: String): TwoFAScreen = entries.find { it.name == value } ?: SETUP
    }
}
