/*
 * Handles peer-to-peer trades: REST calls to ask for, create and cancel trades, list transactions
 * and start or finish transfer cancellation, with most action results reduced to a TransferResult.
 * It also turns push events into one replayed stream of TransactionsState. Pushed SessionId ids
 * gather in a shared pending set, guarded by its own lock. At most one flush job runs at a time;
 * it drains the set, fetches details for all drained ids in one request and emits Loaded. A failed
 * batch is re-queued and retried after a pause, and a new job is chained while ids remain.
 */
package app.transactions

import android.util.Base64
import app.coroutines.CoroutineDispatchers
import app.market.model.TransferResult
import app.scope.AppCoroutineScope
import app.session3.PushEventEmpty
import app.session3.PushNotificationEventsReceiver
import app.session3.SessionId
import app.tasks.SteamCookieStorage
import app.user.UserRepository
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.CancelTransferBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.p2p.P2PTradeActionBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.p2p.P2PTradeSecureDataEntity
import com.garvetor.dmarketmobile.data.rest.entity.p2p.offer.PelroTixFullEntity
import com.garvetor.dmarketmobile.model.offer.PelroTix
import com.squareup.moshi.Moshi
import crypto.DefaultCrypto
import com.goterl.lazysodium.utils.Key
import com.goterl.lazysodium.utils.KeyPair
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class P2PTradeRepositoryImpl(
    private val applicationScope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val environmentVersion: String,
    private val moshi: Moshi,
    private val userManager: UserRepository,
    private val garvetorRestApi: GarvetorRestApi,
    private val steamCookieStorage: SteamCookieStorage,
    private val pushNotificationEventsReceiver: PushNotificationEventsReceiver,
    private val sodium: DefaultCrypto,
) : P2PTradeRepository {

    /**
     * The running flush job; it is only written inside synchronized(pendingTransactions), so the
     * push handler and the finishing job agree on whether one is active.
     */
    private var collectJob: Job? = null
    /**
     * Number of consecutive failed flushes. When it is nonzero, the next job skips the 1 s
     * gathering delay and each job pauses 2 s before chaining.
     */
    private var batchCount: Int = 0
    /**
     * With replay 1 and DROP_OLDEST, a new collector gets the latest state at once, and emit never
     * suspends because the old value is simply replaced.
     */
    private val mutableTransactionUpdates = MutableSharedFlow<TransactionsState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * This must stay below mutableTransactionUpdates. createEventsFlow returns that field, so it
     * would still be null if this initializer ran first.
     */
    override val transactionUpdates: Flow<TransactionsState> = createEventsFlow()

    /**
     * Ids still waiting to be fetched. As a set, repeated pushes of one id add only one entry to
     * the request.
     */
    private val pendingTransactions = HashSet<String>()

    init {
        // Collects for the lifetime of applicationScope; events that arrive while the user is
        // logged out are ignored.
        applicationScope.launch(dispatchers.background) {
            pushNotificationEventsReceiver.eventFlow.collect { event ->
                if (userManager.isLoggedIn()) {
                    when (event) {
                        is SessionId -> {
                            synchronized(pendingTransactions) {
                                pendingTransactions.add(event.id)
                                val job = collectJob
                                // If a job is still active, it picks up this id in its final check
                                // under the same lock, so no second job is started.
                                if (job == null || !job.isActive) {
                                    collectJob = launchBatchFlushJob()
                                }
                            }
                        }
                        is PushEventEmpty -> {
                            val countState = TransactionsState.Empty
                            createEventsFlow().emit(countState)
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Trace: ids "a" and "b" pushed within one second are sent as a single request "a,b". If it
     * fails with batchCount 0, both are re-added, batchCount becomes 1, and after 2 s the next job
     * fetches at once.
     */
    private fun launchBatchFlushJob(): Job = applicationScope.launch {
        withContext(dispatchers.background) {
            // Lets several pushed ids gather into one request before the first attempt.
            if (batchCount == 0) {
                delay(1000L)
            }
            // Draining under the lock lets ids pushed during the network call wait for the next
            // job instead of being lost or fetched twice.
            val transactionIds = synchronized(pendingTransactions) {
                val ids = pendingTransactions.toList()
                pendingTransactions.clear()
                ids
            }
            try {
                val transactions = fetchDetailedTransactions(transactionIds)
                // Stored Steam cookies are cleared when the first status of any returned
                // transaction matches that transaction's operationType.
                if (transactions.any { it.statuses.firstOrNull()?.matchesOperationType(it.operationType) == true }) {
                    steamCookieStorage.clearCookies()
                }
                createEventsFlow().emit(TransactionsState.Loaded(transactions))
                batchCount = 0
            } catch (e: Exception) {
                // A failed batch is queued again up to three times, then dropped.
                if (batchCount == 3) {
                    batchCount = 0
                } else {
                    synchronized(pendingTransactions) {
                        pendingTransactions.addAll(transactionIds)
                    }
                    batchCount++
                }
            }
            // Only a job that has just failed waits here, which spaces retries 2 s apart.
            if (batchCount > 0) {
                delay(2000L)
            }
            // Chaining under the lock closes the gap with the push handler: any id added before
            // this check is seen here, because this job still counts as active.
            synchronized(pendingTransactions) {
                collectJob = if (pendingTransactions.isNotEmpty()) launchBatchFlushJob() else null
            }
        }
    }

    override suspend fun cancelTrade(tradeId: String): TransferResult {
        val settings = userManager.loadSettings()
        // Only the HTTP status decides the result; the response body is not read.
        val rawResponse = garvetorRestApi.cancelPeerToPeerTrade(
            environmentVersion, settings, P2PTradeActionBodyEntity(tradeId)
        )
        return rawResponse.toTradeResult()
    }

    /**
     * Each entity is mapped to its model, and the last query argument is always "steam,ethereum".
     */
    override suspend fun fetchTransactions(
        target: String,
        method: String,
        direction: String,
        sort: String,
        status: Long,
        limit: Long,
    ) = garvetorRestApi.getPeerToPeerTransactions(
        environmentVersion,
        userManager.loadSettings(),
        target,
        method,
        direction,
        sort,
        status,
        limit,
        "steam,ethereum"
    ).toCountedList { entity ->
        entity.toModel()
    }

    override suspend fun finishCancelTransfer(transferId: String): TransferResult {
        val settings = userManager.loadSettings()
        val rawResponse =
            garvetorRestApi.blockchainFinishCancelTransfer(
                environmentVersion,
                settings,
                CancelTransferBodyEntity(transferId)
            )
        return rawResponse.toTradeResult()
    }

    /**
     * Unlike the other trade actions, this returns the model mapped from the response rather than
     * a TransferResult.
     */
    override suspend fun startCancelTransfer(transferId: String) =
        garvetorRestApi.blockchainStartCancelTransfer(
            environmentVersion, userManager.loadSettings(), CancelTransferBodyEntity(transferId)
        ).toModel()

    override suspend fun askForTrade(offerId: String): TransferResult {
        val settings = userManager.loadSettings()
        val rawResponse = garvetorRestApi.askForPeerToPeerTrade(
            environmentVersion, settings, P2PTradeActionBodyEntity(offerId)
        )
        return rawResponse.toTradeResult()
    }

    override suspend fun fetchDetailedTransaction(transactionId: String): PelroTix {
        val settings = userManager.loadSettings()

        val rawResponse = garvetorRestApi.getPeerToPeerDetailedTransactions(
            environmentVersion, settings, transactionId
        )
        // first() throws NoSuchElementException if the server returns no objects for the id.
        return rawResponse.objects.map(PelroTixFullEntity::toModel).first()
    }

    override suspend fun createTrade(offerId: String): TransferResult {
        // Without stored cookies it fails with NO_STEAM_COOKIES before making any network call.
        val cookies = steamCookieStorage.getCookieString()
            ?: return TransferResult.Failure(TransferResult.ErrorType.NO_STEAM_COOKIES)

        val settings = userManager.loadSettings()
        val tradeData = garvetorRestApi.preparePeerToPeerTrade(
            environmentVersion, settings, P2PTradeActionBodyEntity(offerId)
        )

        // A fresh key pair is made for each trade. The box pairs the server's public key from the
        // prepare call with this secret key, so only the server can open the cookies.
        val keyPair = sodium.generateKeyPair()
        val serverPublicKey = Key.fromHexString(tradeData.key)

        val cryptoBox = KeyPair(serverPublicKey, keyPair.secretKey)
        // The 24-byte nonce is sent in hex next to the ciphertext so the server can decrypt it.
        val nonce = sodium.generateNonce(24)
        val nonceHex = sodium.toHexString(nonce)

        val encodedCookies = sodium.encrypt(cookies, nonce, cryptoBox)
        val userPublicKey = keyPair.publicKey.asHexString

        val tradeAuth = P2PTradeSecureDataEntity(
            userPublicKey,
            nonceHex!!,
            encodedCookies!!
        )

        // The public key, nonce and ciphertext are serialized to JSON and then Base64-encoded.
        // DEFAULT adds line breaks to the encoded text.
        val jsonAuth = moshi.adapter(P2PTradeSecureDataEntity::class.java).toJson(tradeAuth)!!
        val entry = P2PTradeActionBodyEntity(
            offerId, Base64.encodeToString(jsonAuth.toByteArray(), Base64.DEFAULT)
        )

        // Settings are loaded a second time here rather than reusing the earlier value.
        val rawResponse = garvetorRestApi.createPeerToPeerTrade(
            environmentVersion, userManager.loadSettings(), entry
        )
        return rawResponse.toTradeResult()
    }

    /**
     * Ids are joined into one comma-separated parameter, so ["a","b"] becomes "a,b". The result
     * holds one model per returned object, in server order.
     */
    suspend fun fetchDetailedTransactions(transactionIds: List<String>): List<PelroTix> {
        val settings = userManager.loadSettings()

        val rawResponse = garvetorRestApi.getPeerToPeerDetailedTransactions(
            environmentVersion, settings, transactionIds.joinToString(",")
        )
        return rawResponse.objects.map(PelroTixFullEntity::toModel)
    }

    fun createEventsFlow(): MutableSharedFlow<TransactionsState> = mutableTransactionUpdates

    /**
     * Any 2xx status becomes Idle; every other status becomes Failure with UNKNOWN, without any
     * detail from the body.
     */
    private fun Response<*>.toTradeResult(): TransferResult {
        return if (isSuccessful) {
            TransferResult.Idle
        } else {
            TransferResult.Failure(TransferResult.ErrorType.UNKNOWN)
        }
    }

    companion object
}
