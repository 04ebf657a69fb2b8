package trade.sync

import app.market.model.Transfer
import app.transferdata.TransferData
import com.garvetor.dmarketmobile.model.Item
import kotlinx.coroutines.flow.SharedFlow

/**
 * The deposit transfer in progress: creating its trade offers, following its state and handing it
 * out once it is done.
 */
interface ConfigStore {
    fun consumeTransferData(): TransferData?

    fun getTransferDataFlow(): SharedFlow<Transfer?>

    suspend fun createTradeOffers(items: List<Item>): String?

    fun getAcceptTradeUrl(): String?
}
