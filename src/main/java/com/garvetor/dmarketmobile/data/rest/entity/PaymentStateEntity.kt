/*
 * Moshi-mapped state with a code and a name, turned into a domain state for a given country.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.PaymentState
import com.squareup.moshi.Json

class PaymentStateEntity(

    @Json(name = "Code")
    val stateCode: String,

    @Json(name = "Name")
    val name: String,
) {
    /**
     * countryAndStateCode joins the two codes with a hyphen, so "US" and "CA" give "US-CA".
     */
    fun toModel(countryCode: String) = PaymentState(
        twoLetterCode = stateCode,
        displayName = name,
        countryAndStateCode = countryCode + "-" + stateCode,
    )
}
