/*
 * Turns a Moshi-parsed payment method field into the domain PaymentMethodItemFieldValue. toModel
 * copies or defaults the plain fields. The AdditionalProperties string is parsed again with a
 * kotlinx.serialization Json that the caller supplies, into a nested entity that maps itself
 * onward.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.squareup.moshi.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import app.market.model.PaymentFieldType

/**
 * Only id and title are non-null; every other key may be missing from the response.
 */
data class PaymentMethodFieldItemEntity(
    @Json(name = "ID")
    val id: String,
    @Json(name = "Title")
    val title: String,
    @Json(name = "AddNewCard")
    val addNewCard: Boolean?,
    @Json(name = "FieldType")
    val fieldType: String?,
    @Json(name = "PaymentProviderId")
    val paymentProviderId: String?,
    @Json(name = "PaymentMethod")
    val paymentMethod: String?,
    @Json(name = "TokenizationID")
    val tokenizationId: String?,
    @Json(name = "AdditionalProperties")
    val additionalProperties: String?,
) {
    /**
     * A null addNewCard counts as false, and paymentProviderId falls back to paymentMethod. The
     * raw fieldType string is kept next to its parsed value. A caller may pass a tokenizationId
     * that replaces the entity's own.
     */
    fun toModel(
        jsonSerializer: kotlinx.serialization.json.Json,
        tokenizationId: String? = this.tokenizationId,
    ): PaymentMethodItemFieldValue = PaymentMethodItemFieldValue(
        id = id,
        title = title,
        isAddNewCard = addNewCard == true,
        fieldType = fieldType?.let { PaymentFieldType.fromFieldName(it) },
        fieldTypeValue = fieldType,
        paymentProviderId = paymentProviderId ?: paymentMethod,
        tokenizationId = tokenizationId,
        additionalProperties = additionalProperties
            ?.takeIf { it.isNotEmpty() }
            ?.let { jsonSerializer.decodeFromString<AdditionalPropertiesEntity>(it) }
            ?.toModel(),
    )

    /**
     * Decoded only when the additionalProperties string is non-null and non-empty; otherwise the
     * model gets null. Malformed JSON makes decodeFromString throw.
     */
    @Serializable
    internal data class AdditionalPropertiesEntity(
        val scheme: String?,
        @SerialName("issuer_country")
        val issuerCountry: String?,
    ) {
        fun toModel() = PaymentMethodItemFieldValue.AdditionalProperties(
            scheme = scheme,
            issuerCountry = issuerCountry,
        )
    }
}
