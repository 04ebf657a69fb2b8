/*
 * Holds two account setting flags; @Json maps isDeviceConfirmationEnabled to the
 * enabledDeviceConfirmation key.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class AccountSettingsBodyEntity(
    @Json(name = "enabledDeviceConfirmation")
    val isDeviceConfirmationEnabled: Boolean,
    @Json(name = "isSubscribedToNewsletters")
    val isSubscribedToNewsletters: Boolean,
)
