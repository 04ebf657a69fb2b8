package app.walletconnect

import kotlinx.coroutines.flow.Flow

/**
 * Wallet sign-in over WalletConnect: starts the session, asks the wallet to sign the challenge and
 * reports the progress as AuthState.
 */
interface WalletConnectManager {
    fun sessionFlow(): Flow<AuthState>

    suspend fun initSession()

    /** Asks the wallet to sign the cached challenge's nonce. */
    fun startSession()

    /** The URI that opens the session in the given wallet. */
    fun getSessionUriFor(walletConnectProvider: WalletType): String

    fun finishSession(killEnabled: Boolean)
}
