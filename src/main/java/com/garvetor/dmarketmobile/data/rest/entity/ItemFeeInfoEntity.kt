/*
 * Groups the sell and instant-sell fee details; either may be absent.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class ItemFeeInfoEntity(
    @Json(name = "sell") val sell: ItemFeeInfoDetailsEntity?,
    @Json(name = "instantSell") val instantSell: ItemFeeInfoDetailsEntity?
)
