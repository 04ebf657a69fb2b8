package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json

data class PaymentMethodListEntity(

    @Json(name = "Items")
    val paymentMethodList: List<PaymentMethodEntity>,
) {
    /**
     * @param currencyType currency to build the payment method with
     * @param paymentMethodEntity pseudo wallets entity, which have **note** = PseudoQiwi and **noteData** = id of the redirect payment method
     *
     * @return PaymentMethod with currency by [currencyType]
     */
    private fun findRedirectPaymentMethod(
        currencyType: CurrencyType,
        paymentMethodEntity: PaymentMethodEntity,
    ): PaymentMethod? {
        if (!paymentMethodEntity.additionalProperties?.noteData.isNullOrEmpty()) {
            // The target is looked up in this same list by id, and the first match wins; if no
            // item has that id, the result is null.
            return paymentMethodList
                .find { paymentMethodEntity.additionalProperties?.noteData == it.id }
                ?.toPaymentMethod(currencyType, null)
        }

        return null
    }

    /**
     * Psedo widget has redirect link and specific ID in [additionalProperties]
     * if [additionalProperties] from entity contains such data - hide widget and
     * use it as payment link for "external wallets" (like Qiwi)
     */
    private val PaymentMethodEntity.isPseudoWidget: Boolean
        get() = additionalProperties?.note == "PseudoQiwi" && !additionalProperties?.noteData.isNullOrEmpty()

    fun toPaymentMethodList(currencyType: CurrencyType): List<PaymentMethod> {
        val result = mutableListOf<PaymentMethod>()
        // Output keeps the input order, and entries that map to null are left out.
        paymentMethodList.forEach { paymentMethodEntity ->
            val redirectPaymentMethod = if (paymentMethodEntity.isPseudoWidget) {
                findRedirectPaymentMethod(currencyType, paymentMethodEntity)
            } else {
                null
            }
            // A pseudo widget whose noteData names no listed method is dropped. One with a found
            // target is kept and carries that redirect. Non-pseudo entries are always kept.
            val paymentMethod = if (paymentMethodEntity.isPseudoWidget && redirectPaymentMethod == null) {
                null // it is pseudo widget without data, ignore it
            } else {
                paymentMethodEntity.toPaymentMethod(currencyType, redirectPaymentMethod)
            }
            paymentMethod?.let(result::add)
        }
        return result
    }
}
