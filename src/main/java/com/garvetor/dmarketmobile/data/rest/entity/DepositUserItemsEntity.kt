/*
 * Deposit response parsed by Moshi, keeping only the returned transferId string.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class DepositUserItemsEntity(
    @Json(name = "transferId") val transferId: String
)
