/*
 * Fetches a sign-in challenge for a wallet address from the REST API and keeps the last successful
 * one in memory. fetchChallenge fills this cache, cachedChallenge reads it, and clear empties it.
 */
package app.walletconnect2

import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.BlockchainAddressEntity

internal class WalletChallengeRepository(
    private val environmentVersion: String,
    private val garvetorRestApi: GarvetorRestApi,
) : AuthChallengeManager {
    private var challenge: WalletConnectAuthChallenge? = null

    override suspend fun fetchChallenge(walletAddress: String): WalletConnectAuthChallenge? {
        return try {
            val blockchainChallengeEntity = garvetorRestApi.blockchainChallenge(
                version = environmentVersion,
                address = BlockchainAddressEntity(walletAddress),
            )
            val blockchainChallenge = blockchainChallengeEntity.toModel()
            WalletConnectAuthChallenge(walletAddress, blockchainChallenge).also { challenge = it }
        } catch (e: Exception) {
            null
        }
    }

    override fun clear() {
        challenge = null
    }

    override fun cachedChallenge(): WalletConnectAuthChallenge? = challenge
}
