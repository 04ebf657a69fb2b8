/*
 * Moshi-mapped gem JSON that converts into the app.market Gem model.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.Gem
import com.squareup.moshi.Json

data class GemEntity(
    @Json(name = "image") val image: String,
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: String,
) {
    /**
     * Arguments are positional, so image, name and type must keep the order of Gem's constructor.
     */
    fun toGem() = Gem(image, name, type)
}
