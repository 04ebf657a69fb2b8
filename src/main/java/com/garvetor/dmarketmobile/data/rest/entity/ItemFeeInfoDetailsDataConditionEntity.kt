/*
 * Holds optional start and expiry values and minimum and maximum prices. Every field is nullable,
 * so a missing JSON key parses as null.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class ItemFeeInfoDetailsDataConditionEntity(

    @Json(name = "startsAt")
    val startsAt: Long?,

    @Json(name = "expiresAt")
    val expiresAt: Long?,

    @Json(name = "minPrice")
    val minPrice: PriceEntity?,

    @Json(name = "maxPrice")
    val maxPrice: PriceEntity?

)
