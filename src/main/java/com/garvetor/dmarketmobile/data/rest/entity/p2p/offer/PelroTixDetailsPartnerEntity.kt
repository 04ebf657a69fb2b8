/*
 * Maps a partner's user name and avatar from JSON into the domain PelroTixDetailsPartner, copying
 * both values unchanged.
 */
package com.garvetor.dmarketmobile.data.rest.entity.p2p.offer

import com.squareup.moshi.Json
import p2p.transaction.PelroTixDetailsPartner

data class PelroTixDetailsPartnerEntity(
    @Json(name = "userName")
    val userName: String,
    @Json(name = "avatar")
    val avatar: String,
) {
    fun toModel() = PelroTixDetailsPartner(
        userName = userName,
        avatar = avatar,
    )
}
