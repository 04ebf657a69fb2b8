package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.PaymentFieldType
import com.garvetor.dmarketmobile.model.PaymentMethodTokenizedFieldValue
import com.squareup.moshi.Json

/**
 * A field the payment provider tokenizes: its name and the field type name.
 */
data class PaymentMethodFieldTokenizedEntity(
    @Json(name = "Name")
    val name: String,
    @Json(name = "Type")
    val type: String,
) {
    fun toPaymentMethodTokenizedFieldValue() = PaymentMethodTokenizedFieldValue(
        name = name,
        type = PaymentFieldType.fromFieldName(type),
    )
}
