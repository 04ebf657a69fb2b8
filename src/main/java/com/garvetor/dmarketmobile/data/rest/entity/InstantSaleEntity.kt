/*
 * Parses an instant-sale response into InstantSaleResult, keeping the transaction id from "txId"
 * and mapping each "failed" entry through its own converter.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import app.market.model.InstantSaleResult

data class InstantSaleEntity(

    @Json(name = "txId")
    val transactionId: String,

    @Json(name = "failed")
    val failedAssetTargetList: List<FailedAssetTargetEntity>

) {

    fun toInstantSaleResult(): InstantSaleResult {
        return InstantSaleResult(
            transactionId = transactionId,
            failedTargetData = failedAssetTargetList.map { it.toFailedAssetTargetResult() }
        )
    }

}
