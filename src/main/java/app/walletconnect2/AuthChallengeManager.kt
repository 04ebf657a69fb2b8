package app.walletconnect2

/**
 * The sign-in challenge for a wallet address: fetched from the backend and kept until cleared.
 */
interface AuthChallengeManager {
    fun cachedChallenge(): WalletConnectAuthChallenge?

    suspend fun fetchChallenge(walletAddress: String): WalletConnectAuthChallenge?

    fun clear()
}
