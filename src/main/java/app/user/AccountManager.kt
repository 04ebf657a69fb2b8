/*
 * Keeps the current user, balance, blocked balance and cashback balance in memory and publishes
 * each change through shared flows. At construction it starts collecting token states: NONE
 * cancels every loading job, clears all values and emits a logged-out state, and VALID starts jobs
 * on the IO dispatcher that load the profile and balances. Each of the four values is a delegated
 * property whose observer emits to its flow only when the value really changes; the user observer
 * also derives an AuthState, subscribes to real-time messages for a new user id and clears
 * everything when email is unconfirmed. Job fields cancel the job they replace, so at most one job
 * of each kind is held, and real-time account, balance and money messages trigger fresh loads.
 */
package app.user

import app.logging.TelemetryController
import app.market.model.AccountUpdatedAlvaRio
import app.market.model.AuthState
import app.market.model.BalanceUpdatedAlvaRio
import app.market.model.ConfigBase
import app.market.model.HistoryUpdatedMessage
import app.market.model.InstantPriceChangedMessage
import app.market.model.InstantPriceUnavailableMessage
import app.market.model.MoneyAlvaRio
import app.market.model.OfferLockChangedAlvaRio
import app.market.model.OfferRemovedAlvaRio
import app.market.model.ParcelableAction
import app.market.model.TransferStatusChangedAlvaRio
import app.market.model.User2
import app.market.model.UserBalance
import app.market.model.UserBlockedBalance
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import token.TokenState
import android.webkit.CookieManager
import app.logging.TelemetryBootstrap
import app.util.mapsContentEqual
import app.util.toHexString
import com.garvetor.dmarketmobile.data.work.RegisterPushNotificationsTokenWork
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.security.MessageDigest

@Singleton
class AccountManager @Inject constructor(
    private val authApi: AuthApi,
    private val settingsRepository: SettingsRepository,
    private val authTokenRepository: TokenRepository,
    private val userStateRepository: UserStateRepository,
    private val scope: CoroutineScope,
    private val marketplaceApi: MarketplaceApi,
    private val ioDispatcher: CoroutineDispatcher,
    private val marketplaceAlvaRioManager: MarketplaceAlvaRioManager,
    private val tokenRepository: TokenRepository,
) {
    /**
     * These aliases forward to the flows and properties declared below; signOutAction works only
     * through these names, so they must keep pointing at the same members.
     */
    private val authStateEvents get() = userState
    private val userEvents get() = userBalanceState
    private val balanceEvents get() = userBlockedBalanceState
    private val cashbackEvents get() = userCashbackBalanceState
    /**
     * Writing balanceJob writes refreshJob, so it still goes through refreshJob's setter, which
     * cancels the job being replaced.
     */
    private var balanceJob
        get() = refreshJob
        set(value) { refreshJob = value }
    /**
     * Setting a cached value assigns the delegated property, so its observer runs and may emit to
     * the matching flow.
     */
    private var cachedBalance
        get() = userBalance
        set(value) { userBalance = value }
    private var cachedBlockedBalance
        get() = userBlockedBalance
        set(value) { userBlockedBalance = value }
    private var cachedCashback
        get() = userCashbackBalance
        set(value) { userCashbackBalance = value }

    /**
     * Current user
     *
     * Use userState to subscribe to changes in user state
     */
    var userProfile: User2? by UserValueObserver(null)
        private set
    /**
     * Current user balance
     *
     * Use userBalanceState to subscribe to changes in user balance state
     */
    var userBalance: UserBalance? by UserBalanceObserver(null)
        private set
    /**
     * Current user locked balance
     *
     * Use userBlockedBalanceState to subscribe to changes in user blocked balance state
     */
    var userBlockedBalance: UserBlockedBalance? by BlockedBalanceObserver(null)
        private set
    /**
     * Current user cashback balance
     */
    var userCashbackBalance: Pair<*, *>? by CashbackBalanceObserver(null)
        private set
    /**
     * A new scope is built on each read, so launched jobs share no parent and are stopped only
     * through the job fields; failures are logged by the handler instead of propagating.
     */
    private val localJobScope: CoroutineScope
        get() = CoroutineScope(
            ioDispatcher
                    + CoroutineExceptionHandler { _, t -> Timber.e(t, "Coroutine error") }
        )
    /**
     * The auth flow replays its latest value to new collectors, and snapshot and handleTokenState
     * read replayCache; the three balance flows have no replay, so a collector sees only values
     * emitted after it subscribes.
     */
    private val userState = MutableSharedFlow<AuthState>(replay = 1)
    private val userBalanceState: MutableSharedFlow<UserBalance?> = MutableSharedFlow()
    private val userBlockedBalanceState: MutableSharedFlow<UserBlockedBalance?> = MutableSharedFlow()
    private val userCashbackBalanceState: MutableSharedFlow<Pair<*, *>?> = MutableSharedFlow()
    /**
     * Each job setter cancels the job it replaces, so assigning null stops the running job and
     * assigning a new job supersedes the old one.
     */
    private var initJob: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }
    private var refreshJob: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }
    private var blockedBalanceJob: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }
    private var cashbackBalanceJob: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }
    private var authJob: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }
    init {
        Timber.v("AccountManager started")
        // The token-state collection runs in its own scope on the IO dispatcher for the whole life
        // of this singleton, not in the injected scope.
        val scope1 = CoroutineScope(ioDispatcher + CoroutineExceptionHandler { _, t ->
            Timber.e(t, "Coroutine error")
        })
        scope1.launch {
            TokenState
                .getStateFlow(settingsRepository, authTokenRepository)
                .collect(TokenStateCollector())
        }
    }
    /**
     * Callers get read-only views; emission stays inside this class.
     */
    suspend fun userState() = userState.asSharedFlow()
    suspend fun userBalanceState() = userBalanceState.asSharedFlow()
    suspend fun userBlockedBalanceState() = userBlockedBalanceState.asSharedFlow()
    /**
     * Derived from the in-memory profile only, so it is false until a load has stored a user.
     */
    val isLoggedIn: Boolean
        get() = userProfile != null
    /**
     * Refreshes the token with a request signed from the device and access tokens, then loads the
     * user with the returned token and stores it, which runs the user observer; any failure is
     * logged and null is returned with the stored user unchanged.
     */
    suspend fun getUser(): User2? = withContext(ioDispatcher + CoroutineExceptionHandler { _, th ->
        Timber.e(th)
    }) {
        return@withContext try {
            val settings = settingsRepository.getSettings()
            val token = authApi.refreshToken(
                RefreshTokenRequest(RefreshTokenRequest.generateSign(settings.deviceToken, settings.accessToken))
            )
            val user = authApi.getUser(token.value.encoded)
            onUserChanged(user)
            user
        } catch (t: Throwable) {
            Timber.e(t, "Cannot get user data")
            null
        }
    }
    /**
     * Suspends on the repository's deferred token; a failure there propagates to the caller.
     */
    suspend fun getAuthToken(): String =
        tokenRepository.getAuthTokenAsync().await().encoded
    /**
     * Setting authJob to null cancels it through its setter; the other jobs are cancelled in
     * place. Clearing the four values runs their observers, and LoggedOut is then offered with
     * tryEmit, which does not suspend and whose result is ignored.
     */
    fun clearCache() {
        authJob = null
        initJob?.cancel()
        refreshJob?.cancel()
        blockedBalanceJob?.cancel()
        cashbackBalanceJob?.cancel()
        onUserChanged(null)
        onBalanceChanged(null)
        onBlockedBalanceChanged(null)
        onCashbackChanged(null)
        userState.tryEmit(AuthState.LoggedOut.instance)
    }
    /**
     * Built from the current profile rather than from the flow, so it reflects the last assignment
     * even before the flow emission happens.
     */
    fun trySnapshot(): AuthState? {
        return AuthState.factory.fromUser(userProfile)
    }
    fun snapshot(useCache: Boolean): SharedFlow<AuthState> {
        return if (useCache) {
            userState
        } else {
            // Nothing is re-emitted if nothing has been emitted yet. Otherwise the
            // latest state is re-emitted so current collectors see it again.
            userState.replayCache
                .lastOrNull()
                ?.apply { userState.tryEmit(this) }
                .let { userState }
        }
    }
    /**
     * If the current profile does not map to LoggedIn, suspends until the flow yields a LoggedIn
     * state, possibly forever; the flow is then returned and replays its latest state to the
     * caller.
     */
    suspend fun awaitUserState(): Flow<AuthState> {
        if (trySnapshot() !is AuthState.LoggedIn) {
            Timber.tag("Account-manager").d("Awaiting LoggedId state...")
            userState
                .filter { it is AuthState.LoggedIn }
                .first()
        }

        return userState
    }
    /**
     * Reads the "data" element of the profile response and parses it with the user profile parser.
     */
    private suspend fun loadUser(token: String): User2? =
        marketplaceParser.parseWith(marketplaceApi.userProfile(token).get("data"), User2.processUserProfile)
    /**
     * Assigning the property runs UserValueObserver, which may emit a new auth state and subscribe
     * to real-time messages.
     */
    private fun onUserChanged(user: User2?) {
        Timber.tag("Account-manager").d("Changing user to $user")
        userProfile = user
    }
    private fun onBlockedBalanceChanged(value: UserBlockedBalance?) {
        userBlockedBalance = value
    }
    private fun onBalanceChanged(value: UserBalance?) {
        userBalance = value
    }
    private fun onCashbackChanged(value: Pair<*, *>?) {
        userCashbackBalance = value
    }
    /**
     * These helpers assign through the cancelling setters, so passing null also stops the running
     * job.
     */
    private fun setBalanceJob(job: Job?) {
        refreshJob = job
    }
    private fun setUserJob(job: Job?) {
        initJob = job
    }
    private fun setBlockedBalanceJob(job: Job?) {
        blockedBalanceJob = job
    }
    private fun setCashbackJob(job: Job?) {
        cashbackBalanceJob = job
    }
    private fun setAuthJob(job: Job?) {
        authJob = job
    }
    // Loads the user in the user job; unless forced, a running load is kept
    private suspend fun syncWallet(force: Boolean) {
        // The token-state path calls this unforced, so a repeated VALID state leaves a running
        // load alone; an account-updated message forces a new load, whose assignment below cancels
        // the old one.
        if (!force && initJob?.isActive == true) return
        // The completion handler clears initJob, while it still holds this job, however the job
        // ends: normally, on failure or on cancellation.
        val job = localJobScope.launch { RealtimeSubscriptionCoroutine()() }
        initJob = job
        // The identity check keeps an older job from clearing a newer one: if job A is replaced by
        // forced job B, A is cancelled, A's handler sees initJob === B and does nothing. If the
        // job already finished, the handler runs at once.
        job.invokeOnCompletion { if (initJob === job) JobCompletionHandler()(it) }
    }
    /**
     * Token, profile "data", parse and store run in one job; a new call cancels the previous fetch
     * through authJob's setter, and a failure is logged by the scope's handler with the stored
     * user unchanged.
     */
    private suspend fun fetchUser() {
        authJob = localJobScope.launch {
            tokenRepository.getAuthTokenAsync()
                .await()
                .let { marketplaceApi.userProfile(it.encoded).get("data") }
                .let { marketplaceParser.parseWith(it, User2.processUserProfile) }
                .let { onUserChanged(it) }
        }
    }
    /**
     * Same chain as the user fetch but for the quick balance; refreshJob's setter cancels an
     * earlier balance fetch still running.
     */
    private suspend fun fetchBalance() {
        refreshJob = localJobScope.launch {
            tokenRepository.getAuthTokenAsync()
                .await()
                .let { marketplaceApi.userQuickBalance(it.encoded).get("data") }
                .let { marketplaceParser.parseWith(it, UserBalance.suspendingParser) }
                .let { onBalanceChanged(it) }
        }
    }
    /**
     * Makes its own quick-balance request rather than sharing the balance fetch's response, and
     * parses it with the blocked-balance parser.
     */
    private suspend fun fetchBlockedBalance() {
        blockedBalanceJob = localJobScope.launch {
            tokenRepository.getAuthTokenAsync()
                .await()
                .let { marketplaceApi.userQuickBalance(it.encoded).get("data") }
                .let { marketplaceParser.parseWith(it, UserBlockedBalance.process) }
                .let { onBlockedBalanceChanged(it) }
        }
    }
    /**
     * Returns the current profile at once; when it maps to EmailNotConfirmed, the UserEffect is
     * emitted later in a coroutine on the injected scope, so the caller gets the user before the
     * effect arrives.
     */
    fun sideEffect(singleShot: MutableSharedFlow<AuthSideEffect>): User2? {
        return userProfile.also { user ->
            Timber.tag("Account-manager").d("Processing user effect for $user")
            if (AuthState.factory.fromUser(user) is AuthState.EmailNotConfirmed) {
                scope.launch {
                    singleShot.emit(
                        AuthSideEffect.UserEffect(
                            user
                        )
                    )
                }
            }
        }
    }
    /**
     * ObservableProperty calls afterChange after every assignment; comparison uses equals, so
     * assigning an equal pair emits nothing. Each change launches its own emission, so the setter
     * does not wait for collectors.
     */
    inner class CashbackBalanceObserver(value: Pair<*, *>?) : ObservableProperty<Pair<*, *>?>(value) {
        override fun afterChange(property: KProperty<*>, oldValue: Pair<*, *>?, newValue: Pair<*, *>?) {
            if (oldValue != newValue) {
                TelemetryController.d("New user cashback balance value: %s", newValue)
                scope.launch(Dispatchers.IO) {
                    userCashbackBalanceState.emit(newValue)
                }
            }
        }
    }
    /**
     * Loads the user with a fresh token and stores it; failures are caught and logged, so the user
     * job always ends normally.
     */
    inner class RealtimeSubscriptionCoroutine {
        suspend operator fun invoke() {
            runCatching {
                val token = getAuthToken()
                val user = loadUser(token)
                onUserChanged(user)
                user
            }.onFailure {
                TelemetryController.e(it, "Cannot get user data")
            }
        }
    }
    /**
     * Runs when the user job finishes, whatever the cause passed in, and clears initJob;
     * cancelling an already finished job through the setter has no effect.
     */
    inner class JobCompletionHandler : (Throwable?) -> Unit {
        override operator fun invoke(p1: Throwable?) {
            TelemetryController.d("User job has been completed")
            setUserJob(null)
        }
    }
    inner class RealtimeMessageCollector : FlowCollector<ConfigBase> {
        override suspend fun emit(value: ConfigBase) {
            handleRealtimeMessage(value)
        }

        /**
         * Account updates force a user reload; balance updates reload profile and balances only
         * when the message's account id equals the current profile id; money events reload only
         * for a successful deposit or withdrawal. The remaining listed types are ignored here.
         */
        suspend fun handleRealtimeMessage(msg: ConfigBase) {
            TelemetryController.d("Received real-time message: $msg")
            when (msg) {
                is AccountUpdatedAlvaRio -> {
                    TelemetryController.d("AccountUpdatedAlvaRio message received")
                    syncWallet(true)
                }
                is BalanceUpdatedAlvaRio -> {
                    TelemetryController.d("BalanceUpdatedAlvaRio message received")
                    if (msg.accountId == userProfile?.id) {
                        fetchUser()
                        fetchBalance()
                        fetchBlockedBalance()
                    }
                }
                is MoneyAlvaRio -> {
                    TelemetryController.d("MoneyAlvaRio message received")
                    when (msg.type) {
                        MoneyAlvaRio.MoneyEventType.SUCCESSFUL_MONEY_DEPOSIT,
                        MoneyAlvaRio.MoneyEventType.SUCCESSFUL_WITHDRAW -> {
                            fetchUser()
                            fetchBalance()
                            fetchBlockedBalance()
                        }
                        else -> TelemetryController.d(msg.type.toString() + " is ignored")
                    }
                }
                is HistoryUpdatedMessage,
                is InstantPriceChangedMessage,
                is InstantPriceUnavailableMessage,
                is OfferLockChangedAlvaRio,
                is OfferRemovedAlvaRio,
                is ParcelableAction,
                is TransferStatusChangedAlvaRio -> {}
            }
        }
    }
    /**
     * Emits the blocked balance only when it differs by equals from the previous value, in a
     * coroutine launched on the injected scope.
     */
    inner class BlockedBalanceObserver(value: UserBlockedBalance?) : ObservableProperty<UserBlockedBalance?>(value) {
        override fun afterChange(property: KProperty<*>, oldValue: UserBlockedBalance?, newValue: UserBlockedBalance?) {
            if (oldValue != newValue) {
                TelemetryController.d("New user blocked balance value: %s", newValue)
                scope.launch(Dispatchers.IO) {
                    userBlockedBalanceState.emit(newValue)
                }
            }
        }
    }
    /**
     * Same rule as the other observers: equal assignments emit nothing, changes are emitted
     * without blocking the setter.
     */
    inner class UserBalanceObserver(value: UserBalance?) : ObservableProperty<UserBalance?>(value) {
        override fun afterChange(property: KProperty<*>, oldValue: UserBalance?, newValue: UserBalance?) {
            if (oldValue != newValue) {
                TelemetryController.d("New user balance value: $newValue")
                scope.launch(Dispatchers.IO) {
                    userBalanceState.emit(newValue)
                }
            }
        }
    }
    inner class TokenStateCollector : FlowCollector<TokenState> {
        override suspend fun emit(value: TokenState) {
            handleTokenState(value)
        }

        /**
         * NONE clears jobs and values and emits LoggedOut only when the last replayed state
         * differs, so repeated NONE states produce one emission. VALID starts the user job, unless
         * one is running, plus the separate user and balance fetches. Other token states change
         * nothing.
         */
        suspend fun handleTokenState(state: TokenState) {
            TelemetryController.d("Received token state: $state")
            when (state) {
                TokenState.NONE -> {
                    initJob?.cancel()
                    setUserJob(null)
                    refreshJob?.cancel()
                    setBalanceJob(null)
                    blockedBalanceJob?.cancel()
                    setBlockedBalanceJob(null)
                    cashbackBalanceJob?.cancel()
                    setCashbackJob(null)
                    onUserChanged(null)
                    onBalanceChanged(null)
                    onBlockedBalanceChanged(null)
                    onCashbackChanged(null)
                    val tempValue = AuthState.LoggedOut.instance
                    if (userState.replayCache.lastOrNull() != tempValue) {
                        userState.emit(tempValue)
                    }
                }
                TokenState.VALID -> {
                    syncWallet(false)
                    fetchUser()
                    fetchBalance()
                    fetchBlockedBalance()
                }
                else -> {}
            }
        }
    }
    inner class UserValueObserver(value: User2?) : ObservableProperty<User2?>(value) {

        /**
         * Both auth states are derived before comparing users. The emitting coroutine starts
         * UNDISPATCHED, so it begins in the assigning thread; it emits only when the derived state
         * changes and subscribes only when the new user's id differs, e.g. a reload of the same
         * account does not resubscribe, while switching accounts does. Whatever the comparison, an
         * EmailNotConfirmed state clears the whole cache, which reassigns the user to null and
         * re-enters this observer; any other state cancels and drops the auth job.
         */
        override fun afterChange(property: KProperty<*>, oldValue: User2?, newValue: User2?) {
            val oldState = AuthState.factory.fromUser(oldValue)
            val newState = AuthState.factory.fromUser(newValue)
            if (oldValue != newValue) {
                TelemetryController.d("New user value: $newValue")
                scope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
                    if (newState != oldState) {
                        userState.emit(newState)
                    }
                    if (newValue != null && newValue.id != oldValue?.id) {
                        launch { RealtimeSubscribeAction(newValue.id)() }
                    }
                }
            }
            if (newState is AuthState.EmailNotConfirmed) {
                clearCache()
            } else {
                authJob?.cancel()
                setAuthJob(null)
            }
        }
    }
    /**
     * Subscribes to the channel named by the id; any error is logged and not rethrown, so a failed
     * subscription does not cancel the parent coroutine.
     */
    inner class RealtimeSubscribeAction(private val channel: String) {
        suspend operator fun invoke() {
            try {
                marketplaceAlvaRioManager.subscribe(channel)
            } catch (t: Throwable) {
                TelemetryController.e(t, "Error occurred while subscribe to real-time messages")
            }
        }
    }

    /**
     * Runs as a CoroutineScope extension so the subscription can be launched as a child. The new
     * state is emitted unless it equals the last replayed state and attributes are unchanged: last
     * LoggedIn, new LoggedIn, old attributes {a=1}, new {a=2} emits; a null old user skips a
     * repeated state. A signed-in state notifies listeners, sets the Crashlytics user id,
     * subscribes and loads balances; LoggedOut tears the session down.
     */
    private suspend fun CoroutineScope.signOutAction(
        owner: AccountManager,
        newUser: User2?,
        newState: AuthState,
        oldUser: User2?,
        oldState: AuthState
    ) {
        val accountManager = owner

        accountManager.currentUserEvents.emit(newUser)
        // Skip re-emitting the same state unless the user's attributes changed
        if (!(newState == accountManager.authStateEvents.replayCache.lastOrNull() &&
                (oldUser == null || oldUser.attributes.let { attributes ->
                    attributes == null || mapsContentEqual(attributes, newUser?.attributes)
                }))
        ) {
            TelemetryBootstrap.logger.d("New user state: $newState")
            accountManager.authStateEvents.emit(newState)
        }
        // handleSignedIn runs only on a transition away from LoggedOut, while onLoggedIn runs on
        // each call with a LoggedIn state.
        if (newState != AuthState.LoggedOut) {
            if (newState is AuthState.LoggedIn) {
                accountManager.authListener.onLoggedIn()
            }
            if (oldState == AuthState.LoggedOut && oldState != newState) {
                accountManager.handleSignedIn()
            }
            val userId = newUser?.id
            if (userId != null) {
                FirebaseCrashlytics.getInstance().setUserId(userId)
                launch(Dispatchers.IO) { accountManager.RealtimeSubscribeAction(userId)() }
            }
            if (accountManager.userEvents.replayCache.lastOrNull() == null) {
                accountManager.fetchBalance()
                accountManager.fetchBlockedBalance()
                accountManager.refreshCashback()
            }
        } else {
            // Signed out: stop the balance jobs and clear the session data
            val job = accountManager.balanceJob
            if (job != null) {
                job.cancel()
            }
            accountManager.balanceJob = null
            val job2 = accountManager.blockedBalanceJob
            if (job2 != null) {
                job2.cancel()
            }
            accountManager.blockedBalanceJob = null
            val job3 = accountManager.cashbackBalanceJob
            if (job3 != null) {
                job3.cancel()
            }
            accountManager.cashbackBalanceJob = null
            accountManager.cachedBalance = null
            accountManager.cachedBlockedBalance = null
            accountManager.cachedCashback = null
            // After push-token registration is scheduled, local user data and all cookies are
            // dropped, and flush writes the cookie removal to storage.
            RegisterPushNotificationsTokenWork.schedule(accountManager.context)
            accountManager.userDataStore.clear()
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            // Crashlytics gets a fixed id here instead of the signed-out user's id.
            FirebaseCrashlytics.getInstance().setUserId("00000000-0000-0000-0000-000000000000")
            // Unsubscribe errors are logged so the remaining sign-out steps are not interrupted.
            try {
                accountManager.marketplaceAlvaRioManager.unsubscribe()
            } catch (th: Throwable) {
                TelemetryBootstrap.logger.e(th, "Error occurred while unsubscribe from marketplace real-time messages")
            }
        }
    }
    /**
     * These flows have no replay or buffer, so each emit suspends until every current collector
     * has taken the value and returns at once when there are none.
     */
    private suspend fun emitPayload(balance: UserBalance) {
        userEvents.emit(balance)
    }
    private suspend fun emitBlockedBalance(blockedBalance: UserBlockedBalance) {
        balanceEvents.emit(blockedBalance)
    }
    private suspend fun emitPair(pair: Pair<*, *>) {
        cashbackEvents.emit(pair)
    }
    /**
     * Hashes the UTF-8 bytes of appKey with MD5, which always yields 16 bytes, hex-encodes the
     * digest, logs it, stores it as sessionToken and returns it.
     */
    private suspend fun computeFingerprint(): String {
        val instance = MessageDigest.getInstance("MD5")
        val bytes = appKey.toByteArray(Charsets.UTF_8)
        instance.update(bytes)
        val digest = instance.digest()
        val hexString = toHexString(digest)
        TelemetryBootstrap.logger.d("Set fingerprint: $hexString")
        sessionToken = hexString
        return hexString
    }
    /**
     * Both lookups pass apiKey together with the caller's token and return the response untyped,
     * leaving parsing to the caller.
     */
    private suspend fun fetchCurrentUser(token: String): Any? {
        return restApi.getCurrentUser(apiKey, token)
    }
    private suspend fun fetchCurrentUserSecurity(token: String): Any? {
        return restApi.getCurrentUserSecurity(apiKey, token)
    }
}
