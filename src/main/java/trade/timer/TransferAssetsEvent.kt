/*
 * An event carrying a transfer status and an asset map, for the navigator's openTransferAssets.
 */
package trade.timer

import app.market.model.TransferStatus

class TransferAssetsEvent(
    val transferStatus: TransferStatus,
    val assetMap: Map<String, String>,
) : TradeTimerEvent()
