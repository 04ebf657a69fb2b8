/*
 * Holds one transfer's status, error, timestamps, trade data, asset id lists and asset map.
 * @Parcelize generates the parcel code, and the nested bot info, which may be null, parcelizes
 * too.
 */
package app.market.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Transfer(
    val id: String,
    val status: TransferStatus,
    val transferError: TradeErrorCode,
    val createdAt: Long,
    val updatedAt: Long,
    val cancelAt: Long,
    val steamTrade: SteamTrade,
    val steamTradeBotInfo: SteamTradeBotInfo?,
    val totalAssetIdList: List<String>,
    val processedAssetIdList: List<String>,
    val assetMap: Map<String, String>,
) : Parcelable {

    @Parcelize
    data class SteamTradeBotInfo(
        val steamTradeCreatedAt: Long,
        val steamTradeCreatedBy: String,
        val steamTradeCreatorSteamLevel: String,
    ) : Parcelable
}
