/*
 * Pairs a trade platform with a transfer as one value.
 */
package app.transferdata

import app.market.model.TradePlatform
import app.market.model.Transfer

data class TransferData(val gameType: TradePlatform, val transfer: Transfer)
