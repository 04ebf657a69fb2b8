/*
 * Pairs optional conditions with a percentage kept as a string; either may be null.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class ItemFeeInfoDetailsDataEntity(

    @Json(name = "conditions")
    val conditions: ItemFeeInfoDetailsDataConditionEntity?,

    @Json(name = "percentage")
    val percentage: String?

)
