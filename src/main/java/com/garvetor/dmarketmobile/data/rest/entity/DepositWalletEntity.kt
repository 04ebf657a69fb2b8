/*
 * Holds one deposit wallet read from the capitalized Name and Address JSON keys.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class DepositWalletEntity(
    @Json(name = "Name") val name: String,
    @Json(name = "Address") val address: String
)
