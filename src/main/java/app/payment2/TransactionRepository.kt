/*
 * Implements DepositRepository2 by wrapping each lookup in a Deferred started in the caller's
 * scope. That Deferred and the caller's ResultHandler go to asyncWithHandler, and the returned Job
 * lets the caller cancel the lookup. Each public fetch method pairs with one private
 * CoroutineScope extension, which picks the dispatcher and calls a single source: the P2P trade
 * repository, the support data provider or the games manager. Transaction updates take a separate
 * path and are streamed straight to a callback. The repository holds no mutable state between
 * calls.
 */
package app.payment2

import config.RemoteConfig
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import games.GamesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.language.LanguageManager
import app.locale.Language2
import mapping.withTransactionId
import app.support.SupportDataProvider
import app.transactions.P2PTradeRepository
import app.transactions.P2pTransactionsSubChannel
import app.transactions.TransactionsState
import app.util.asyncWithHandler
import app.walletconnect.WalletConnectManager

/**
 * Runs deal, transaction and game lookups in an async scope linked to the caller's
 * [CoroutineScope] and passes each result to the given [ResultHandler].
 * Deal loads use [CoroutineDispatchers.network], everything else
 * [CoroutineDispatchers.background].
 */
class TransactionRepository(
    private val dispatchers: CoroutineDispatchers,
    private val gamesManager: GamesManager,
    private val languageManager: LanguageManager,
    private val p2PTransactionsManager: P2PTradeRepository,
    private val p2pTransactionsSubChannel: P2pTransactionsSubChannel,
    private val supportDataProvider: SupportDataProvider,
    private val remoteConfig: RemoteConfig,
    private val walletConnectManager: WalletConnectManager,
) : DepositRepository2 {

    /**
     * Reads through to the language manager on every access, so callers see the current language,
     * not one captured at construction.
     */
    override val language: Language2
        get() = languageManager.language

    /**
     * Finds the id inside the support data via withTransactionId, unlike fetchTransactionById,
     * which asks the P2P trade repository's getTransaction.
     */
    override fun fetchTransaction(
        scope: CoroutineScope,
        transactionId: String,
        asyncHandler: ResultHandler,
    ): Job = scope.asyncWithHandler({ asyncTransactionById(transactionId) }, asyncHandler)

    /**
     * The private builder takes the type first and then dealId, the reverse of this method's
     * order.
     */
    override fun fetchTransactionsByType(
        scope: CoroutineScope,
        dealId: String,
        transactionType: DepositRepository2.TransactionType,
        asyncHandler: ResultHandler,
    ): Job = scope.asyncWithHandler({ asyncTransactionsByType(transactionType, dealId) }, asyncHandler)

    /**
     * The lambda runs with a CoroutineScope receiver, which is why every private builder below is
     * declared as a CoroutineScope extension.
     */
    override fun fetchGames(scope: CoroutineScope, asyncHandler: ResultHandler): Job =
        scope.asyncWithHandler({ asyncGames() }, asyncHandler)

    /** Collects the sub-channel's transaction updates in [scope] and passes each to [observer]. */
    override fun observeTransactions(
        scope: CoroutineScope,
        observer: (TransactionsState) -> Unit,
    ) {
        // The launched Job is not returned, so collection lasts until scope is cancelled or the
        // update stream ends, and observer runs in the scope's own context.
        scope.launch {
            p2pTransactionsSubChannel.updates()
                .collect { observer.invoke(it) }
        }
    }

    override fun fetchDeal(
        scope: CoroutineScope,
        dealId: String,
        asyncHandler: ResultHandler,
    ): Job = scope.asyncWithHandler({ asyncDealLoad(dealId) }, asyncHandler)

    override fun fetchTransactionById(
        scope: CoroutineScope,
        id: String,
        asyncHandler: ResultHandler,
    ): Job = scope.asyncWithHandler({ asyncTransactionIdLookup(id) }, asyncHandler)

    override fun fetchDealTransactions(
        scope: CoroutineScope,
        dealId: String,
        asyncHandler: ResultHandler,
    ): Job = scope.asyncWithHandler({ asyncDealTransactions(dealId) }, asyncHandler)

    override fun fetchSupportTransaction(
        scope: CoroutineScope,
        dealId: String,
        asyncHandler: ResultHandler,
    ): Job = scope.asyncWithHandler({ asyncSupportTransaction(dealId) }, asyncHandler)

    /**
     * from and to are forwarded unchanged, and any bounds rules belong to getTransactions.
     */
    override fun fetchTransactionRange(
        scope: CoroutineScope,
        from: Long,
        to: Long,
        asyncHandler: ResultHandler,
    ): Job = scope.asyncWithHandler({ asyncTransactionRange(from, to) }, asyncHandler)

    // ── async bodies ──────────────────────────────

    private fun CoroutineScope.asyncGames() =
        async(dispatchers.background) { gamesManager.loadGames() }

    /**
     * Loads the whole support data set on each call and only then narrows it to the id.
     */
    private fun CoroutineScope.asyncTransactionById(id: String) =
        async(dispatchers.background) { supportDataProvider.loadSupportData().withTransactionId(id) }

    private fun CoroutineScope.asyncTransactionRange(from: Long, to: Long) =
        async(dispatchers.background) {
            p2PTransactionsManager.getTransactions(
                from = from, to = to,
            )
        }

    private fun CoroutineScope.asyncDealLoad(id: String) =
        async(dispatchers.network) { p2PTransactionsManager.getDeal(id) }

    private fun CoroutineScope.asyncDealTransactions(dealId: String) =
        async(dispatchers.background) { p2PTransactionsManager.getDealTransactions(dealId) }

    private fun CoroutineScope.asyncTransactionsByType(
        transactionType: DepositRepository2.TransactionType,
        dealId: String,
    ) = async(dispatchers.background) {
        // The when is the lambda's result and has no else branch, so it must cover every
        // TransactionType, and a new type needs a branch here.
        when (transactionType) {
            // For example, (P2P, "d1") calls getPelroTix("d1"), while NFT goes to
            // getNftTransaction with the same deal id.
            DepositRepository2.TransactionType.P2P -> p2PTransactionsManager.getPelroTix(dealId)
            DepositRepository2.TransactionType.NFT -> p2PTransactionsManager.getNftTransaction(dealId)
        }
    }

    private fun CoroutineScope.asyncSupportTransaction(dealId: String) =
        async(dispatchers.background) { p2PTransactionsManager.getSupportTransaction(dealId) }

    private fun CoroutineScope.asyncTransactionIdLookup(id: String) =
        async(dispatchers.background) { p2PTransactionsManager.getTransaction(id) }
}
