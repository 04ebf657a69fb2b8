/*
 * Pairs a wallet address with the blockchain challenge fetched for it, as cached by
 * WalletChallengeRepository.
 */
package app.walletconnect2

import app.market.model.BlockchainChallenge

data class WalletConnectAuthChallenge(
    val walletAddress: String,
    val blockchainChallenge: BlockchainChallenge
)
