/*
 * Moshi-decoded pro skin details pairing one player with a list of highlights; toModel converts
 * both through their own toModel methods and keeps the highlight order.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import domain.ProSkinDetailsModel

data class ProSkinDetailsEntity(
    @Json(name = "player")
    val player: ProSkinPlayerEntity,
    @Json(name = "highlights")
    val highlights: List<ProSkinHighlightEntity>
) {
    fun toModel() = ProSkinDetailsModel(
        player = player.toModel(),
        highlights = highlights.map { it.toModel() }
    )
}
