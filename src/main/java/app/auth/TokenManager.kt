package app.auth

import kotlinx.coroutines.flow.Flow
import token.TokenData
import token.TokenState

/**
 * The session's token pair: kept, refreshed when it runs out, and cleared on sign-out.
 */
interface TokenManager {
    suspend fun awaitPendingRefresh()

    suspend fun updateTokenData(tokenData: TokenData?)

    suspend fun fetchTokenData(forceRefresh: Boolean): TokenData

    suspend fun clearTokenData()

    val tokenDataFlow: Flow<TokenState>

    suspend fun getToken(): String

    fun hasTokenData(): Boolean

    suspend fun refreshToken(forceRefresh: Boolean): String
}
