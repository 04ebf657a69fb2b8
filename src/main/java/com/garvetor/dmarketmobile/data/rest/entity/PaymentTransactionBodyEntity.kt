/*
 * Holds the request body for starting a payment transaction, with Moshi mapping each Kotlin
 * property to the capitalized JSON key the API expects. Fields is always a list, while
 * Tokenization may be null.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

/**
 * Data entity for API requests.
 */
data class PaymentTransactionBodyEntity(
    @Json(name = "PaymentMethod")
    val paymentMethod: String,
    @Json(name = "Amount")
    val currencyAmount: MarketplaceCurrencyAmountEntity,
    @Json(name = "SuccessReturnURL")
    val successReturnUrl: String,
    @Json(name = "FailReturnURL")
    val failReturnUrl: String,
    @Json(name = "CountryCode")
    val countryCode: String,
    @Json(name = "Fields")
    val fieldValueList: List<PaymentMethodFieldValueEntity>,
    @Json(name = "Tokenization")
    val tokenizationValueList: List<PaymentMethodFieldValueEntity>?,
    @Json(name = "AdditionalProperties")
    val additionalProperties: String
) {
    /**
     * Moshi-mapped holder for session, fingerprint and provider device session ids, each nullable;
     * the outer body declares AdditionalProperties as a String, not as this type.
     */
    data class AdditionalProperties(
        @Json(name = "session_id")
        val sessionId: String?,
        @Json(name = "fingerprint")
        val fingerprint: String?,
        @Json(name = "provider_device_session_id")
        val providerDeviceSessionId: String?
    )
}
