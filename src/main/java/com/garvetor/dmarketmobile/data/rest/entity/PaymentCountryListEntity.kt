/*
 * Top-level JSON wrapper whose Items array holds the payment countries.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class PaymentCountryListEntity(
    @Json(name = "Items") val itemList: List<PaymentCountryEntity>,
)
