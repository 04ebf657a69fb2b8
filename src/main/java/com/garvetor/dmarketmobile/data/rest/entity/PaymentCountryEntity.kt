/*
 * Maps one payment country from JSON to the PaymentCountry model, converting each state with the
 * country code and sorting states by display name.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.PaymentCountry
import com.squareup.moshi.Json

data class PaymentCountryEntity(
    @Json(name = "CountryCode") val countryCode: String,
    @Json(name = "Name") val name: String,
    @Json(name = "States") val states: List<PaymentStateEntity>?
) {

    fun toPaymentCountry(): PaymentCountry {
        return PaymentCountry(
            twoLetterCode = countryCode,
            displayName = name,
            states = states
                ?.map { it.toModel(countryCode) }
                ?.sortedBy { it.displayName }
        )
    }

}
