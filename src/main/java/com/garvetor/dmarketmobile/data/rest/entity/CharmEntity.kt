/*
 * Moshi-mapped charm JSON, copied unchanged into the Charm domain model.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.Charm
import com.squareup.moshi.Json

data class CharmEntity(
    @Json(name = "image") val imageUrl: String,
    @Json(name = "name") val name: String,
    @Json(name = "pattern") val pattern: String?
) {

    /**
     * Pattern stays nullable, so a null JSON pattern reaches Charm as null.
     */
    fun toModel(): Charm = Charm(
        imageUrl = imageUrl,
        name = name,
        pattern = pattern
    )
}
