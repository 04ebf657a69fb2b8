/*
 * Turns wallet-session state changes into a sign-in flow. It collects the session manager's state
 * stream, then reuses or fetches an auth challenge for the connected address. It asks the wallet
 * to personal_sign the challenge nonce and trades the signature for a token through the market
 * service. Each step publishes an AuthState on a shared flow that replays the latest value. A sign
 * request made before the session is active starts the session and stores a retry; a later Error
 * state with a non-empty message runs that retry if it is still within its lifetime.
 */
package app.walletconnect

import app.coroutines.CoroutineDispatchers
import app.logging.TelemetryController
import app.metamask.buildMetaMaskUri
import app.repository.MarketService
import app.scope.AppCoroutineScope
import app.walletconnect.session.SessionManager
import app.walletconnect.session.WalletConnectState
import app.walletconnect2.AuthChallengeManager
import app.util.toHexString
import org.walletconnect.Session.MethodCall
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WalletConnectSessionHandler(
    private val applicationScope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val authChallengeManager: AuthChallengeManager,
    private val sessionManager: SessionManager,
) : WalletConnectManager, KoinComponent {
    /**
     * Set together in signRequestNonce and cleared together only in the Error branch with a
     * non-empty message.
     */
    private var postponedAt: Long? = null
    private var postponedAction: Runnable? = null

    private val apiService: MarketService by inject()

    /**
     * With replay 1, a new collector at once gets the latest state; DROP_OLDEST means emit
     * discards the older value rather than suspending when the buffer is full.
     */
    private val sessionStatusFlow = MutableSharedFlow<AuthState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val sessionStatus: Flow<AuthState> = sessionStatusFlow

    private fun handleSessionStatus(state: WalletConnectState) {
        when (state) {
            is WalletConnectState.Connected -> {
                TelemetryController.log("Session has been approved with the address: ${state.uri}")

                // A connection with no address counts as a failed connect: publish idle and finish
                // the session with killEnabled true.
                if (state.uri.isNullOrEmpty()) {
                    emitEvent(AuthState.IdleState())
                    finishSession(true)
                } else {
                    requestAuthChallenge(state.uri)
                }
            }

            is WalletConnectState.Idle -> {
                TelemetryController.log("Session is disconnected")

                emitEvent(AuthState.IdleState())
                // Unlike the empty-address case, a plain disconnect finishes with killEnabled
                // false.
                finishSession(false)
            }

            is WalletConnectState.Error -> {
                TelemetryController.log("Session has been connected with the approved address: ${state.message}")

                // Only a non-empty message can trigger the postponed retry; a null or empty
                // message publishes FailedState and leaves the postponed fields as they are.
                if (!state.message.isNullOrEmpty()) {
                    // A postponed action only runs if it was scheduled recently enough
                    if (postponedAt != null) {
                        // Example: an action scheduled at 10000 ms runs for an error arriving up
                        // to 15000 ms; at 15001 ms it is dropped and idle is published.
                        if (postponedAt!! + POSTPONED_ACTION_LIFETIME_MS >= System.currentTimeMillis()) {
                            if (postponedAction != null) {
                                postponedAction?.run()
                            } else {
                                TelemetryController.log("Postponed action is null")
                            }
                        } else {
                            TelemetryController.log("Postponed action lifetime has been exceeded")
                            emitEvent(AuthState.IdleState())
                        }
                    }

                    // The retry calls signRequestNonce with allowPostpone false, so it never
                    // reschedules itself; clearing here means each scheduled action runs at most
                    // once.
                    postponedAt = null
                    postponedAction = null
                } else {
                    emitEvent(AuthState.FailedState())
                }
            }
        }
    }

    /**
     * initSession suspends, so the non-suspending sign path launches it on the background
     * dispatcher instead of awaiting it.
     */
    private fun initSessionAsync() {
        applicationScope.launch(dispatchers.background) {
            initSession()
        }
    }

    private fun requestAuthChallenge(address: String) {
        // The cached challenge is reused only when its wallet address equals the newly connected
        // one; otherwise a fresh one is fetched, and a null result publishes idle.
        val cachedChallenge = authChallengeManager.cachedChallenge()
        if (cachedChallenge?.walletAddress == address) {
            TelemetryController.log("Saved auth challenge resended: ${cachedChallenge.blockchainChallenge.id}")
            emitEvent(AuthState.ChallengeState(cachedChallenge.blockchainChallenge))
        } else {
            applicationScope.launch(dispatchers.network) {
                val blockchainChallenge = authChallengeManager.fetchChallenge(address)?.blockchainChallenge
                if (blockchainChallenge == null) {
                    TelemetryController.log("Challenge is null")
                    emitEvent(AuthState.IdleState())
                } else {
                    TelemetryController.log("Auth challenge received: $blockchainChallenge")
                    emitEvent(AuthState.ChallengeState(blockchainChallenge))
                }
            }
        }
    }

    /**
     * Signing needs an active session and a non-empty approved address; the address is sent as the
     * second personal_sign parameter after the hex-encoded nonce bytes.
     */
    private fun signRequestNonce(allowPostpone: Boolean) {
        val topic = sessionManager.approvedAddress
        if (sessionManager.isSessionActive && !topic.isNullOrEmpty()) {
            val authChallenge = authChallengeManager.cachedChallenge()?.blockchainChallenge
            if (authChallenge != null) {
                val challengeId = authChallenge.id
                val nonceHex = authChallenge.nonce.toByteArray().toHexString()
                val requestId = System.currentTimeMillis()

                sessionManager.performMethodCall(
                    MethodCall.Custom(
                        id = requestId,
                        method = "personal_sign",
                        params = listOf(nonceHex, topic),
                    ),
                ) {
                    onNonceSigned(
                        challengeId = challengeId,
                        response = it,
                    )
                }
            } else {
                emitEvent(AuthState.IdleState())
                TelemetryController.log("Can't sign without challenge")
            }
        } else if (allowPostpone) {
            initSessionAsync()

            postponedAt = System.currentTimeMillis()
            postponedAction = Runnable { retrySignNonce() }
        } else {
            TelemetryController.log("Request nonce sign requires session to be started")
            emitEvent(AuthState.IdleState())
        }
    }

    private fun retrySignNonce() {
        // Passing false means a second attempt without an active session publishes idle instead of
        // postponing again.
        signRequestNonce(allowPostpone = false)
    }

    private fun onNonceSigned(challengeId: String, response: MethodCall.Response) {
        // A wallet-side error ends the attempt as idle, and the cached challenge stays in place.
        if (response.error != null) {
            emitEvent(AuthState.IdleState())
            TelemetryController.log("Nonce sign error: ${response.error?.toString()}")
        } else {
            TelemetryController.log("Nonce has been signed")

            val signature = response.result.toString()

            applicationScope.launch(dispatchers.network) {
                try {
                    // A result that is not a String makes the cast throw; the catch turns that,
                    // like any network failure, into idle.
                    val token = apiService.blockchainExchangeToken(
                        challengeId,
                        signature,
                    ) as String
                    TelemetryController.log("Exchange token received")
                    emitEvent(AuthState.TokenState(token))
                } catch (throwable: Throwable) {
                    TelemetryController.log("Cannot receive exchange token: $throwable")
                    emitEvent(AuthState.IdleState())
                } finally {
                    // Runs on success and on failure, so the next attempt always gets a freshly
                    // fetched challenge.
                    authChallengeManager.clear()
                }
            }
        }
    }

    /**
     * Each event is emitted at once on the caller's thread, in call order. Emit never suspends,
     * so callers return without waiting for collectors.
     */
    private fun emitEvent(event: AuthState) = applicationScope.launch(Dispatchers.IO, start = CoroutineStart.UNDISPATCHED) {
        sessionStatusFlow.emit(event)
    }

    init {
        // Started at construction, so the handler reacts to session states even before any
        // interface method is called.
        applicationScope.launch {
            sessionManager.sessionFlow.collect { handleSessionStatus(it) }
        }
    }

    override fun sessionFlow(): Flow<AuthState> {
        return sessionStatus
    }

    override suspend fun initSession() {
        TelemetryController.log("On session init")

        // Pending is published before the session starts, so collectors see it ahead of any state
        // the start produces.
        emitEvent(AuthState.PendingState())
        sessionManager.startSession()
    }

    override fun startSession() {
        signRequestNonce(allowPostpone = true)
    }

    override fun getSessionUriFor(walletConnectProvider: WalletType): String {
        val sessionInfo = sessionManager.sessionConfig
        // Throws IllegalStateException while no session config exists, for example before
        // initSession has run.
        checkNotNull(sessionInfo) { "Session is not initiated" }

        return when (walletConnectProvider) {
            WalletType.METAMASK -> sessionInfo.buildMetaMaskUri()
            WalletType.ALL -> sessionInfo.toWCUri()
        }
    }

    override fun finishSession(killEnabled: Boolean) {
        TelemetryController.log("On finish session with killEnabled $killEnabled")

        // Runs asynchronously, so the caller returns before the challenge is cleared and the
        // session is finished.
        applicationScope.launch(dispatchers.background) {
            authChallengeManager.clear()
            sessionManager.finishSession(killEnabled = killEnabled)
        }
    }

    companion object {
        /**
         * The window in milliseconds within which a postponed sign retry may still run.
         */
        private const val POSTPONED_ACTION_LIFETIME_MS = 5000L
    }
}
