/*
 * Gives callers one entry point to wallet-connection and user-account operations, running each in
 * a CoroutineScope they supply. Requests that yield a value wrap an async block in
 * asyncWithHandler and report through a ResultHandler. launchExchangeToken uses launchWithHandler
 * with UnitCallbacks instead. Wallet AuthState events are streamed to a callback through
 * WalletEventCollector, and connectWallet runs on the network dispatcher. No state is held beyond
 * the injected dependencies, so calls need no particular order.
 */
package app.payment2

import config.RemoteConfig
import config.RemoteConfigKey
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.user.UserRepository
import app.util.asyncWithHandler
import app.util.launchWithHandler
import app.walletconnect.AuthState
import app.walletconnect.WalletConnectManager
import app.walletconnect.WalletType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TradeSessionManager(
    private val dispatchers: CoroutineDispatchers,
    private val walletConnectManager: WalletConnectManager,
    private val userManager: UserRepository,
    private val remoteConfig: RemoteConfig,
) {
    /**
     * Groups the two WalletConnect session URIs, one for all wallets and one for METAMASK, with
     * two remote-config strings so that fetchMetamaskUris returns them as a single result.
     */
    data class MetamaskUris(
        val wcUri: String,
        val metamaskWcUri: String,
        val playMarketUri: String,
        val packageName: String,
    )

    fun setConnectionEnabled(enabled: Boolean) {
        walletConnectManager.finishSession(enabled)
    }

    fun fetchExchangeToken(
        exchangeToken: String,
        scope: CoroutineScope,
        asyncHandler: ResultHandler,
    ) = scope.asyncWithHandler({
        // The Deferred from this block is what the lambda gives back to asyncWithHandler, together
        // with asyncHandler.
        async {
            userManager.confirmPasswordReset(exchangeToken)
        }
    }, asyncHandler)

    fun fetchMetamaskUris(
        scope: CoroutineScope,
        asyncHandler: ResultHandler,
    ) = scope.asyncWithHandler({
        async {
            // All four values are read in one block, so an exception from any of these calls fails
            // the whole result.
            MetamaskUris(
                wcUri = walletConnectManager.getSessionUriFor(WalletType.ALL),
                metamaskWcUri = walletConnectManager.getSessionUriFor(WalletType.METAMASK),
                playMarketUri = remoteConfig.getString(RemoteConfigKey.METAMASK_PLAY_MARKET_URL),
                packageName = remoteConfig.getString(RemoteConfigKey.METAMASK_PACKAGE_NAME),
            )
        }
    }, asyncHandler)

    fun launchExchangeToken(
        exchangeToken: String,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks,
    ) = scope.launchWithHandler({
        async {
            userManager.submitKycDocument(exchangeToken)
        }
    }, launchHandler)

    /**
     * The Job is returned so the caller can cancel it; otherwise collection lasts as long as the
     * scope or the flow.
     */
    fun observeWalletEvents(scope: CoroutineScope, observer: (AuthState) -> Unit) =
        scope.launch {
            walletConnectManager.sessionFlow().collect(WalletEventCollector(observer))
        }

    /**
     * Only this call switches to the network dispatcher; the others run on the scope's own
     * context.
     */
    fun connectWallet(scope: CoroutineScope) = scope.launch(dispatchers.network) {
        walletConnectManager.initSession()
    }

    fun clearSession() {
        walletConnectManager.startSession()
    }
}
