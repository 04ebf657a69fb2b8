/*
 * Closed set of auth states: token and challenge carry data, and the rest are plain classes
 * checked with is.
 */
package app.walletconnect

import app.market.model.BlockchainChallenge

sealed class AuthState {
    class TokenState(val exchangeToken: String): AuthState()
    class IdleState: AuthState()
    class PendingState: AuthState()
    class FailedState: AuthState()
    class ChallengeState(val authChallenge: BlockchainChallenge): AuthState()
}
