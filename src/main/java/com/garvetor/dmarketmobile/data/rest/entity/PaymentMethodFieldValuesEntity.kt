/*
 * Wraps the Items and TokenizedFields lists of a response and converts both, in order, into one
 * PaymentMethodFieldValues.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.PaymentMethodFieldValues
import com.squareup.moshi.Json

data class PaymentMethodFieldValuesEntity(
    @Json(name = "Items")
    val itemList: List<PaymentMethodFieldItemEntity>,
    @Json(name = "TokenizedFields")
    val tokenizedList: List<PaymentMethodFieldTokenizedEntity>,
) {
    /**
     * Each item receives the serializer to parse its additional properties, so one malformed item
     * fails the whole conversion.
     */
    fun toPaymentMethodFieldValues(jsonSerializer: kotlinx.serialization.json.Json): PaymentMethodFieldValues = PaymentMethodFieldValues(
        itemFieldValueList = itemList.map { it.toModel(jsonSerializer) },
        tokenizedFieldValueList = tokenizedList.map { it.toPaymentMethodTokenizedFieldValue() }
    )
}
