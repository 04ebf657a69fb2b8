package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

/**
 * Тело запроса [TargetConstructorAttributesEntity].
 */
data class TargetConstructorBodyEntity(
    @Json(name = "attributes") val attributes: TargetConstructorAttributesEntity
)
