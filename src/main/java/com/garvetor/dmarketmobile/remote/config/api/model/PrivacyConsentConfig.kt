/*
 * Serializable model holding one consent flag and, for essential, analytics and advertising
 * cookies, whether each category is enabled and editable.
 */
package com.garvetor.dmarketmobile.remote.config.api.model

import kotlinx.serialization.Serializable

@Serializable
data class PrivacyConsentConfig(
    val isConsentEnabled: Boolean,
    val essentialCookiesConfig: CookiesConfig,
    val analyticsCookiesConfig: CookiesConfig,
    val advertisingCookiesConfig: CookiesConfig
) {

    /**
     * No property has a default, so kotlinx decoding fails when either flag is missing.
     */
    @Serializable
    data class CookiesConfig(
        val isEnabled: Boolean,
        val isEditable: Boolean
    )
}
