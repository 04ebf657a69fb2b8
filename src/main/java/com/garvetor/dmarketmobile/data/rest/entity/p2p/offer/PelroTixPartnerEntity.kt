package com.garvetor.dmarketmobile.data.rest.entity.p2p.offer

import com.squareup.moshi.Json
import p2p.PelroTixPartner

/**
 * The other side of a deal: its account id and avatar.
 */
data class PelroTixPartnerEntity(
    @Json(name = "accountId") val accountId: String,
    @Json(name = "avatar") val avatar: String,
) {
    fun toModel() = PelroTixPartner(
        accountId = accountId,
        avatar = avatar,
    )
}
