/*
 * Maps a sort option read by Moshi, with its icon under the iconURL key, to a Sorting model.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.Sorting
import com.squareup.moshi.Json

data class SortingEntity(
    @Json(name = "orderBy")
    val orderBy: String,
    @Json(name = "orderDir")
    val orderDir: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "iconURL")
    val iconUrl: String
) {
    /**
     * The title argument can replace the server title. orderBy, orderDir and iconUrl are always
     * passed through unchanged.
     */
    fun toModel(title: String = this.title) = Sorting(title, orderBy, orderDir, iconUrl)
}
