/*
 * Holds a fee's custom and default variants; Moshi leaves either null when absent.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class ItemFeeInfoDetailsEntity(
    @Json(name = "custom") val custom: ItemFeeInfoDetailsDataEntity?,
    @Json(name = "default") val default: ItemFeeInfoDetailsDataEntity?
)
