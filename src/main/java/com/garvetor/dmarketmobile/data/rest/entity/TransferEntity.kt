/*
 * Mirrors the JSON of one transfer for Moshi and turns it into the domain Transfer through
 * toTransfer, which the caller invokes after parsing and passes the timer length that sets the
 * cancel time. The conversion turns second-based text and number timestamps into milliseconds, and
 * resolves status strings through the fromValue lookups of TransferStatus, TradeErrorCode and
 * TradeState. The nested trade goes through SteamTradesEntity.toSteamTrade, and missing asset
 * lists or maps become empty ones.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.SteamTrade
import app.market.model.TradeErrorCode
import app.market.model.TradeState
import app.market.model.Transfer
import app.market.model.TransferStatus
import com.squareup.moshi.Json
import java.util.concurrent.TimeUnit

/**
 * Only the nullable fields are allowed to be missing; toTransfer replaces them with empty values
 * or drops the bot info, while non-null fields are used directly.
 */
data class TransferEntity(
    @Json(name = "transferId")
    val transferId: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "transferError")
    val transferError: String,
    @Json(name = "createdAt")
    val createdAt: String,
    @Json(name = "updatedAt")
    val updatedAt: String,
    @Json(name = "steamTrades")
    val steamTrades: SteamTradesEntity,
    @Json(name = "steamTradeCreatedAt")
    val steamTradeCreatedAt: Long?,
    @Json(name = "steamTradeCreatedBy")
    val steamTradeCreatedBy: String?,
    @Json(name = "steamTradeCreatorSteamLevel")
    val steamTradeCreatorSteamLevel: String?,
    @Json(name = "totalAssets")
    val totalAssetList: List<String>,
    @Json(name = "processedAssets")
    val processedAssetList: List<String>?,
    @Json(name = "assetMap")
    val assetMap: Map<String, String>?
) {

    /**
     * Holds the single Steam trade that is attached to a transfer; its raw status text is resolved
     * only when the transfer is converted.
     */
    data class SteamTradesEntity(
        @Json(name = "tradeId")
        val tradeId: String,
        @Json(name = "status")
        val status: String
    ) {

        fun toSteamTrade(): SteamTrade {
            return SteamTrade(
                tradeId = tradeId,
                status = TradeState.fromValue(status)
            )
        }
    }

    /**
     * createdAt and updatedAt hold whole seconds as text, and toLong throws on empty or
     * non-numeric text. cancelAt is creation time plus the timer, e.g. createdAt "100" with
     * 30000 ms gives 130000.
     */
    fun toTransfer(timerDurationMs: Long): Transfer {
        // A creator timestamp of 0 counts as missing, just like null, so no bot info is built.
        // When the bot info is built, seconds become milliseconds, e.g. 5 gives 5000. The asset
        // list and map are copied with toList and toMap, so the Transfer does not share them with
        // this entity.
        return Transfer(
            id = transferId,
            status = TransferStatus.fromValue(status),
            transferError = TradeErrorCode.fromValue(transferError),
            createdAt = TimeUnit.SECONDS.toMillis(createdAt.toLong()),
            updatedAt = TimeUnit.SECONDS.toMillis(updatedAt.toLong()),
            cancelAt = TimeUnit.SECONDS.toMillis(createdAt.toLong()) + timerDurationMs,
            steamTrade = steamTrades.toSteamTrade(),
            // Bot info is only present when all creator fields are filled in
            steamTradeBotInfo = if (
                !steamTradeCreatedBy.isNullOrEmpty() &&
                (steamTradeCreatedAt != null && steamTradeCreatedAt != 0L) &&
                !steamTradeCreatorSteamLevel.isNullOrEmpty())
                Transfer.SteamTradeBotInfo(
                    steamTradeCreatedAt = TimeUnit.SECONDS.toMillis(steamTradeCreatedAt),
                    steamTradeCreatedBy = steamTradeCreatedBy,
                    steamTradeCreatorSteamLevel = steamTradeCreatorSteamLevel
                )
            else null,
            totalAssetIdList = totalAssetList.toList(),
            processedAssetIdList = processedAssetList?.toList() ?: emptyList(),
            assetMap = assetMap?.toMap() ?: emptyMap()
        )
    }
}
