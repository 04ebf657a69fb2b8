/*
 * Manages one WalletConnect client session: it builds a WCSession from remotely configured client
 * metadata and bridge, offers it, and turns the library's status callbacks into WalletConnectState
 * values published on sessionFlow. The init block fills peerMeta in the background, startSession
 * reads it when building the session, and finishSession detaches callbacks and drops the session
 * reference. A handshake topic is kept in shared preferences after an approval, so the next
 * startSession reuses it instead of a fresh UUID. It is cleared when a connection yields no
 * address or a session is killed.
 */
package app.walletconnect.session

import android.app.Application
import androidx.core.content.edit
import app.logging.TelemetryController
import app.scope.AppCoroutineScope
import com.squareup.moshi.Moshi
import config.RemoteConfig
import config.RemoteConfigKey
import db.SharedPreferencesProvider
import app.util.toHexString
import okhttp3.OkHttpClient
import java.io.File
import java.security.SecureRandom
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.walletconnect.impls.FileWCSessionStore
import org.walletconnect.impls.MoshiPayloadAdapter
import org.walletconnect.impls.OkHttpTransport
import org.walletconnect.impls.WCSession
import org.walletconnect.Session
import org.walletconnect.Session.Callback
import org.walletconnect.Session.Config
import org.walletconnect.Session.MethodCall
import org.walletconnect.Session.PeerMeta
import org.walletconnect.Session.Status
import org.walletconnect.Session.Status.Approved
import org.walletconnect.Session.Status.Closed
import org.walletconnect.Session.Status.Connected
import org.walletconnect.Session.Status.Disconnected
import org.walletconnect.Session.Status.Error

class WalletConnectSessionManager(
    application: Application,
    private val applicationScope: AppCoroutineScope,
    private val client: OkHttpClient,
    private val moshi: Moshi,
    private val remoteConfig: RemoteConfig,
    private val sharedPreferencesProvider: SharedPreferencesProvider,
) : SessionManager {

    /**
     * Null means no session was started or the last one was finished; isSessionActive,
     * approvedAddress and performMethodCall all read this.
     */
    private var session: Session? = null

    /**
     * Set only at the end of startSession and never cleared by finishSession, so it reflects the
     * last started session.
     */
    override var sessionConfig: Config? = null
        private set

    /**
     * Filled asynchronously by init; while still null, startSession falls back to the default
     * bridge and null client metadata.
     */
    private var peerMeta: WalletConnectConfigMeta? = null

    /**
     * Replay of one lets a late collector receive the latest state, and DROP_OLDEST means emit
     * never suspends, replacing an older unconsumed state instead.
     */
    private val sessionEvents: MutableSharedFlow<WalletConnectState> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override val sessionFlow: Flow<WalletConnectState> = sessionEvents

    /**
     * Created on first access, which happens in startSession; createNewFile leaves an existing
     * file untouched, so stored sessions survive across launches.
     */
    private val sessionStore = lazy {
        val file = File(application.cacheDir, "session_store.json")
        file.createNewFile()
        FileWCSessionStore(file, moshi)
    }

    /**
     * Any failure reading preferences counts as no stored topic, so startSession then uses a new
     * UUID.
     */
    private fun loadHandshakeTopic(): String? {
        return runCatching {
            sharedPreferencesProvider.sharedPreferences().getString(
                "wc_handshake_topic_key",
                null,
            )
        }.getOrNull()
    }

    private fun clearHandshakeTopic() {
        sharedPreferencesProvider.sharedPreferences().edit {
            remove("wc_handshake_topic_key")
        }
    }

    private fun saveHandshakeTopic(topic: String) {
        sharedPreferencesProvider.sharedPreferences().edit {
            putString("wc_handshake_topic_key", topic)
        }
    }

    override val isSessionActive: Boolean
        get() = this.session != null

    override val approvedAddress: String?
        get() {
            // The first approved account, or null when there is no session or nothing is approved.
            return session?.approvedAccounts()?.firstOrNull()
        }

    override suspend fun startSession() {
        TelemetryController.log("On session init")

        // A topic saved after an earlier approval is reused; otherwise a random UUID starts a
        // fresh handshake.
        val handshakeTopic =
            loadHandshakeTopic() ?: UUID.randomUUID().toString()
        val bridgeUrl = peerMeta?.bridgeUrl ?: "https://bridge.walletconnect.org/"

        // A new random 32-byte key, hex-encoded, is generated on every call, even when the topic
        // is reused.
        val key = ByteArray(32).apply {
            SecureRandom().nextBytes(this)
        }.toHexString()

        val clientMeta =
            PeerMeta(
                url = peerMeta?.url,
                name = peerMeta?.name,
                description = peerMeta?.description,
                icons = peerMeta?.image?.let(::listOf),
            )

        val sessionParams = Config(
            handshakeTopic = handshakeTopic,
            bridge = bridgeUrl,
            key = key,
        )

        val session = WCSession(
            sessionParams,
            payloadAdapter = MoshiPayloadAdapter(moshi),
            sessionStore = sessionStore.value,
            transportBuilder = OkHttpTransport.Builder(client, moshi),
            clientMeta,
        )

        // Reconnect attempts made for this session
        var retries = 0

        session.offer()

        session.addCallback(object : Callback {
            override fun onMethodCall(call: MethodCall) {}

            override fun onStatus(status: Status) {
                when (status) {
                    Connected -> {
                        TelemetryController.log("On connected")

                        // A successful connection resets the reconnect budget counted in the
                        // Disconnected branch.
                        retries = 0

                        applicationScope.launch {
                            // An empty string is mapped to null, so the emitted Connected state
                            // carries either a real address or null.
                            val approvedAddress = session.approvedAccounts()?.firstOrNull()?.takeIf { it.isNotEmpty() }
                            // With no address the stored topic is dropped so the next startSession
                            // begins a new handshake; Connected is still emitted below with null.
                            if (approvedAddress.isNullOrEmpty()) {
                                TelemetryController.log("Approved address is empty")
                                launch(Dispatchers.Default) {
                                    clearHandshakeTopic()
                                }
                            } else {
                                TelemetryController.log("Approved address exist")
                            }

                            sessionEvents.emit(WalletConnectState.Connected(approvedAddress))
                        }
                    }

                    Closed -> {
                        TelemetryController.log("On session closed")
                    }

                    is Error -> {
                        TelemetryController.log("On error: ${status.throwable.message}")
                    }

                    Disconnected -> {
                        TelemetryController.log("On disconnected")

                        // Post-increment compares the old count: at 0, 1, 2 and 3 the session is
                        // re-offered, so four reconnects are tried and the fifth consecutive
                        // Disconnected finishes the session without killing it and emits Idle.
                        if (retries++ <= 3) {
                            session.offer()
                        } else {
                            applicationScope.launch(Dispatchers.IO) {
                                finishSession(false)
                                sessionEvents.emit(WalletConnectState.Idle())
                            }
                        }
                    }

                    Approved -> {
                        TelemetryController.log("On session approved")

                        retries = 0

                        applicationScope.launch {
                            val approvedAddress = session.approvedAccounts()?.firstOrNull()?.takeIf { it.isNotEmpty() }
                            // An approval without an address kills the session and clears the
                            // topic through finishSession(true), yet Connected(null) is still
                            // emitted.
                            if (approvedAddress.isNullOrEmpty()) {
                                TelemetryController.log("Received address is null")
                                launch(Dispatchers.IO) {
                                    finishSession(true)
                                }
                            } else {
                                launch(Dispatchers.IO) {
                                    // Saving the topic lets loadHandshakeTopic return it on the
                                    // next startSession.
                                    saveHandshakeTopic(handshakeTopic)
                                }
                            }

                            sessionEvents.emit(WalletConnectState.Connected(approvedAddress))
                        }
                    }
                }
            }
        })

        // Both fields are assigned only after the callback is registered; until then
        // isSessionActive stays false.
        this.sessionConfig = sessionParams
        this.session = session
    }

    override suspend fun finishSession(killEnabled: Boolean) {
        TelemetryController.log("On finish session with killEnabled $killEnabled")

        // Callbacks are removed first so the retry logic from startSession no longer reacts to
        // this session's status changes.
        session?.run {
            clearCallbacks()
            // Only a kill ends the session and forgets the topic; otherwise the saved topic stays
            // for the next startSession.
            if (killEnabled) {
                kill()
                clearHandshakeTopic()
            }
        }
        // Cleared in every case, even when no session existed.
        this.session = null
    }

    override fun performMethodCall(call: MethodCall, callback: (MethodCall.Response) -> Unit) {
        // Without a session the call is dropped and the callback is never invoked.
        session?.performMethodCall(call, callback)
    }

    init {
        // Remote config is read on IO off the caller's thread; startSession may run before this
        // finishes.
        applicationScope.launch(Dispatchers.IO) {
            peerMeta = WalletConnectConfigMeta(
                url = remoteConfig.getString(RemoteConfigKey.WC_URL),
                name = remoteConfig.getString(RemoteConfigKey.WC_NAME),
                description = remoteConfig.getString(RemoteConfigKey.WC_DESCRIPTION),
                image = remoteConfig.getString(RemoteConfigKey.WC_IMAGE),
                bridgeUrl = remoteConfig.getString(RemoteConfigKey.WC_BRIDGE_URL),
            )
        }
    }
}
