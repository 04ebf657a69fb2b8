/*
 * Holds the optional details block of a p2p transaction as Moshi decodes it from JSON, and turns
 * it into the domain PelroTixDetails. Every property is nullable; toModel copies the plain values
 * as they are and converts each nested entity through its own toModel.
 */
package com.garvetor.dmarketmobile.data.rest.entity.p2p.offer

import com.garvetor.dmarketmobile.data.rest.entity.CurrencyAmountEntity
import com.squareup.moshi.Json
import p2p.transaction.PelroTixDetails

data class PelroTixDetailsEntity(
    @Json(name = "sellerPlatformId")
    val sellerPlatformId: String?,
    @Json(name = "buyerPlatformId")
    val buyerPlatformId: String?,
    @Json(name = "sellerSteamId")
    val sellerSteamId: String?,
    @Json(name = "buyerSteamId")
    val buyerSteamId: String?,
    @Json(name = "chainID")
    val chainId: String?,
    @Json(name = "buyerRegistrationTime")
    val buyerRegistrationTime: Long?,
    @Json(name = "sellerStats")
    val sellerStats: P2PUserStatsEntity?,
    @Json(name = "buyerStats")
    val buyerStats: P2PUserStatsEntity?,
    @Json(name = "totalFees")
    val totalFees: CurrencyAmountEntity?,
    @Json(name = "partnerInfo")
    val partnerInfo: PelroTixDetailsPartnerEntity?,
) {
    /**
     * The ?. calls keep an absent nested block null in the model; for example, JSON without
     * partnerInfo gives partnerInfo = null.
     */
    fun toModel() = PelroTixDetails(
        sellerPlatformId = sellerPlatformId,
        buyerPlatformId = buyerPlatformId,
        sellerSteamId = sellerSteamId,
        buyerSteamId = buyerSteamId,
        chainId = chainId,
        buyerRegistrationTime = buyerRegistrationTime,
        sellerStats = sellerStats?.toModel(),
        buyerStats = buyerStats?.toModel(),
        totalFees = totalFees?.toModel(),
        partnerInfo = partnerInfo?.toModel(),
    )
}
