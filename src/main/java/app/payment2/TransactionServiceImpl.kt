/*
 * Implements TradeTypeRepository by turning each request into a coroutine that makes one call to a
 * repository, provider or manager and hands the result to a caller-supplied handler. Each public
 * load method pairs with one private builder. The builder runs inside the scope that
 * asyncWithHandler passes to its lambda as `this` and returns a Deferred. Clipboard copies follow
 * the same pattern through launchWithHandler, a Job and UnitCallbacks. refreshTradeTypes instead
 * forwards subscription events straight to an observer.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import language.Language
import app.language.LanguageManager
import mappers.withTransactionId
import app.payment2.TradeTypeRepository.TradeType
import app.support.SupportDataProvider
import app.transactions.P2PTradeRepository
import app.transactions.P2pTransactionsSubChannel
import app.transactions.TransactionsState
import app.util.asyncWithHandler
import app.util.launchWithHandler
import app.walletconnect.WalletConnectManager
import games.GamesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.clipboard.ClipboardManager
import config.RemoteConfig

/**
 * The public method names do not match what they load: for example, loadTradeTypes loads support
 * data and loadTradeDetail loads games. Follow the lambda inside each method to find the call it
 * makes.
 */
class TransactionServiceImpl(
    private val dispatchers: CoroutineDispatchers,
    private val clipboard: ClipboardManager,
    private val languageManager: LanguageManager,
    private val p2PTransactionsManager: P2PTradeRepository,
    private val p2pTransactionsSubChannel: P2pTransactionsSubChannel,
    private val supportDataProvider: SupportDataProvider,
    private val gamesManager: GamesManager,
    private val remoteConfig: RemoteConfig,
    private val walletConnectManager: WalletConnectManager,
) : TradeTypeRepository {

    /**
     * Returns the current language synchronously, without starting a coroutine.
     */
    override fun loadTradeCache(): Language = languageManager.language

    override fun loadTradeDetail(scope: CoroutineScope, asyncHandler: ResultHandler)
        = scope.asyncWithHandler({ asyncLoadGames(this) }, asyncHandler)

    override fun loadTradeHistory(scope: CoroutineScope, dealId: String, asyncHandler: ResultHandler)
        = scope.asyncWithHandler({ asyncLoadDeals(dealId, this) }, asyncHandler)

    override fun loadTradeTypes(scope: CoroutineScope, transactionId: String, asyncHandler: ResultHandler)
        = scope.asyncWithHandler({ asyncLoadTransactionDetail(transactionId, this) }, asyncHandler)

    override fun loadTradeOffers(scope: CoroutineScope, dealId: String, asyncHandler: ResultHandler)
        = scope.asyncWithHandler({ asyncLoadDealDetails(dealId, this) }, asyncHandler)

    override fun loadTradeStatus(scope: CoroutineScope, id: String, asyncHandler: ResultHandler)
        = scope.asyncWithHandler({ asyncLoadTransaction(id, this) }, asyncHandler)

    override fun loadTradeByType(scope: CoroutineScope, dealId: String, transactionType: TradeType, asyncHandler: ResultHandler)
        = scope.asyncWithHandler({ asyncLoadDealByType(transactionType, dealId, this) }, asyncHandler)

    override fun loadTradeActive(scope: CoroutineScope, dealId: String, asyncHandler: ResultHandler)
        = scope.asyncWithHandler({ asyncLoadDealStatus(dealId, this) }, asyncHandler)

    /**
     * Each call starts its own collector, so calling this twice delivers every event to both
     * observers. Collection lasts until the scope is cancelled or the event flow ends.
     */
    override fun refreshTradeTypes(scope: CoroutineScope, observer: (TransactionsState) -> Unit) {
        // No dispatcher is given here, so the collector and observer run on the scope's own
        // context, unlike the loads below.
        scope.launch {
            p2pTransactionsSubChannel.observeEvents().collect { observer(it) }
        }
    }

    /**
     * Despite the name, this only copies the given text to the clipboard; completion or failure is
     * reported through launchHandler.
     */
    override fun loadTradeByName(clip: String, scope: CoroutineScope, launchHandler: UnitCallbacks)
        = scope.launchWithHandler({ launchCopyToClipboard(clip, this) }, launchHandler)

    private fun asyncLoadGames(scope: CoroutineScope): Deferred<*> = scope.async(dispatchers.background) {
        gamesManager.getGames()
    }

    private fun asyncLoadTransaction(id: String, scope: CoroutineScope): Deferred<*> =
        scope.async(dispatchers.background) {
            p2PTransactionsManager.getTransaction(id)
        }

    private fun asyncLoadTransactionDetail(transactionId: String, scope: CoroutineScope): Deferred<*> =
        scope.async(dispatchers.background) {
            val supportData = supportDataProvider.loadSupportData()
            // The id is applied after loading, so the support data itself is fetched the same way
            // for every transaction.
            supportData.withTransactionId(transactionId)
        }

    private fun launchCopyToClipboard(clip: String, scope: CoroutineScope): Job =
        scope.launch(dispatchers.background) {
            clipboard.copy(clip)
        }

    private fun asyncLoadDeals(dealId: String, scope: CoroutineScope): Deferred<*> =
        scope.async(dispatchers.network) {
            p2PTransactionsManager.getDeals(dealId)
        }

    private fun asyncLoadDealDetails(dealId: String, scope: CoroutineScope): Deferred<*> =
        scope.async(dispatchers.background) {
            p2PTransactionsManager.getDealDetails(dealId)
        }

    private fun asyncLoadDealByType(transactionType: TradeType, dealId: String, scope: CoroutineScope): Deferred<*>
        = scope.async(dispatchers.background) {
            // The when is the lambda's result value, so it must cover every TradeType. Adding a
            // new type fails to compile until a matching branch is added here.
            when (transactionType) {
                TradeType.P2P -> p2PTransactionsManager.getP2pDeal(dealId)
                TradeType.NFT -> p2PTransactionsManager.getNftDeal(dealId)
            }
        }

    private fun asyncLoadDealStatus(dealId: String, scope: CoroutineScope): Deferred<*> =
        scope.async(dispatchers.background) {
            p2PTransactionsManager.getDealStatus(dealId)
        }
}
