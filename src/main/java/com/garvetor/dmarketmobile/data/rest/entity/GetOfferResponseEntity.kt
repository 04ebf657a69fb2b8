/*
 * Moshi wrapper that holds the single offer under "offer".
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class GetOfferResponseEntity(
    @Json(name = "offer")
    val offer: ItemEntity
)
