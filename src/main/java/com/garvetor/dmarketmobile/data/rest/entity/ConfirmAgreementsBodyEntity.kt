/*
 * Moshi-mapped JSON object carrying two flags, agreement confirmation and newsletter subscription,
 * under keys matching the property names.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class ConfirmAgreementsBodyEntity(
    @Json(name = "isConfirmedAgreements") val isConfirmedAgreements: Boolean,
    @Json(name = "isSubscribedToNewsletters") val isSubscribedToNewsletters: Boolean
)
