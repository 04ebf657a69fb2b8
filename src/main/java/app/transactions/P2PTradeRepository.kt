package app.transactions

import app.market.model.CancelBlockchainTransferPenalty
import app.market.model.CountedList
import app.market.model.TransferResult
import com.garvetor.dmarketmobile.model.offer.PelroTix
import kotlinx.coroutines.flow.Flow

/**
 * P2P trades of the user: the transaction feed and the trade actions (create, ask, cancel) and the
 * cancelling of blockchain transfers.
 */
interface P2PTradeRepository {
    val transactionUpdates: Flow<TransactionsState>

    suspend fun cancelTrade(tradeId: String): TransferResult

    suspend fun fetchTransactions(
        target: String,
        method: String,
        direction: String,
        sort: String,
        status: Long,
        limit: Long,
    ): CountedList

    suspend fun finishCancelTransfer(transferId: String): TransferResult

    suspend fun startCancelTransfer(transferId: String): CancelBlockchainTransferPenalty

    suspend fun askForTrade(offerId: String): TransferResult

    suspend fun fetchDetailedTransaction(transactionId: String): PelroTix

    suspend fun createTrade(offerId: String): TransferResult
}
