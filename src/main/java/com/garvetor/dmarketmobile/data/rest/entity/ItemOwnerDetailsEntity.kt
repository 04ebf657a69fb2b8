/*
 * Carries an item owner's id, avatar and wallet from JSON into the ItemOwnerDetails model.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.ItemOwnerDetails
import com.squareup.moshi.Json

data class ItemOwnerDetailsEntity(
    @Json(name = "id") val id: String,
    @Json(name = "avatar") val avatar: String?,
    @Json(name = "wallet") val wallet: String?
) {

    /**
     * Copies the fields unchanged; only id is non-nullable.
     */
    fun toModel() = ItemOwnerDetails(
        id = id,
        avatar = avatar,
        wallet = wallet
    )
}
