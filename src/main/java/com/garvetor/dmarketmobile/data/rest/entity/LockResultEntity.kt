/*
 * Converts a lock response's failed offers and failed targets into the LockResult model. Failed
 * offers are rebuilt inline, with their error label resolved through MarketOfferEvent.fromLabel,
 * while failed targets use their own conversion.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import app.market.model.LockResult
import app.market.model.MarketOfferEvent

data class LockResultEntity(
    @Json(name = "failedOffer") val failedOfferList: List<FailedOfferEntity>,
    @Json(name = "failedTargets") val failedTargetList: List<FailedAssetTargetEntity>
) {
    fun toLockResult(): LockResult {
        return LockResult(
            failedOfferDataList = failedOfferList.map {
                LockResult.FailedOfferData(
                    assetId = it.assetId,
                    offerId = it.offerId,
                    error = MarketOfferEvent.fromLabel(it.error)
                )
            },
            failedTargetDataList = failedTargetList.map { it.toFailedAssetTargetResult() }
        )
    }

    data class FailedOfferEntity(
        @Json(name = "assetId") val assetId: String,
        @Json(name = "offerId") val offerId: String,
        @Json(name = "error") val error: String
    )
}
