package app.auth.token

import app.logging.TelemetryBootstrap
import app.scope.AppCoroutineScope
import com.garvetor.dmarketmobile.token.manager.impl.model.RefreshTokenPairBodyEntity
import com.garvetor.dmarketmobile.token.manager.impl.model.RefreshTokenPairEntity
import db.AppSharedPreferencesProvider
import app.auth.TokenManager
import com.garvetor.dmarketmobile.data.token.TokenException
import token.TokenData
import token.TokenState
import token.TokenStrategy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow

class TokenRepository2(
    private val environmentVersion: String,
    applicationScope: AppCoroutineScope,
    private val sharedPreferencesProvider: AppSharedPreferencesProvider,
    private val tokenRefreshApi: RefreshTokenService
) : TokenManager, TokenStrategy {

    /**
     * Primary session, given storeTokenData, so it can write token changes to shared preferences
     * under TOKEN_DATA_KEY.
     */
    private val refreshSession = TokenRepository(::refreshTokenData, ::storeTokenData)

    // Secondary session that refreshes tokens without persisting them
    private val fallbackSession = TokenRepository(::refreshTokenData, null)
    /**
     * Only the persisting session's states are exposed, so tokens held by fallbackSession never
     * appear in tokenDataFlow.
     */
    private val tokenFlow = refreshSession.states

    private var refreshJob: Job? = null

    init {
        // Loads the persisted token on the IO dispatcher without blocking construction. If the key
        // holds unparsable JSON, the failure is logged and the persisting session is handed null,
        // the same as when nothing is stored.
        val job = applicationScope.launch(Dispatchers.IO) {
            val hasTokenData = sharedPreferencesProvider.preferences.contains(TOKEN_DATA_KEY)
            TelemetryBootstrap.instance.logger.v("Has stored token data: $hasTokenData")
            if (hasTokenData) {
                val savedTokenData = sharedPreferencesProvider.preferences.getString(TOKEN_DATA_KEY, null)
                val tokenData = runCatching {
                    savedTokenData?.let { TokenData.fromJson(it) }
                }.onFailure {
                    TelemetryBootstrap.instance.logger.e(it, "Stored token data is invalid - removing it")
                }.getOrNull()
                TelemetryBootstrap.instance.logger.v("Stored token data: \$1%s", tokenData)
                refreshSession.updateToken(tokenData)
            } else {
                refreshSession.updateToken(null)
            }
        }.also {
            // Clears the handle once loading ends. If the job finishes before the assignment
            // below, refreshJob keeps a completed job, and joining it returns at once.
            it.invokeOnCompletion {
                refreshJob = null
            }
        }
        refreshJob = job
    }

    override suspend fun awaitPendingRefresh() {
        TelemetryBootstrap.instance.logger.v(null)
        refreshJob?.join()
    }

    override suspend fun updateTokenData(tokenData: TokenData?) {
        TelemetryBootstrap.instance.logger.v("newTokenData = %s", tokenData)
        refreshSession.updateToken(tokenData)
    }

    override suspend fun fetchTokenData(forceRefresh: Boolean): TokenData {
        TelemetryBootstrap.instance.logger.v("forceRefresh = %s", forceRefresh)
        // Waits for the startup load so a valid token is requested only after any stored token has
        // been handed to the session.
        refreshJob?.join()
        return runCatching {
            refreshSession.getValidToken(forceRefresh)
        }.getOrElse { cause ->
            // Cancellation is passed on. If the persisting session fails otherwise, the
            // non-persisting session is tried; when both fail, one TokenException is thrown with
            // the persisting session's failure as its cause.
            if (cause is CancellationException) throw cause
            runCatching {
                fallbackSession.getValidToken(forceRefresh)
            }.getOrElse {
                throw if (it is CancellationException) it else TokenException("There is no token data", cause)
            }
        }
    }

    override suspend fun clearTokenData() {
        TelemetryBootstrap.instance.logger.v(null)
        // Joining first keeps a still-running startup load from handing the stored token to
        // refreshSession after both sessions were cleared here.
        refreshJob?.join()
        refreshSession.updateToken(null)
        fallbackSession.updateToken(null)
    }

    override val tokenDataFlow: Flow<TokenState>
        get() = tokenFlow

    override suspend fun getToken(): String {
        // Reads the persisting session's cached access token without refreshing or waiting for the
        // startup load.
        return refreshSession.accessToken ?: throw TokenException("There is no token data")
    }

    override fun getAccessToken(): String {
        // Blocks the calling thread until a forced refresh, or both failing sessions, finishes.
        return runBlocking {
            TelemetryBootstrap.instance.logger.v(null)
            refreshToken(true)
        }
    }

    override fun hasTokenData(): Boolean {
        // Reflects only what is persisted, not tokens held in memory by either session.
        return sharedPreferencesProvider.preferences.contains(TOKEN_DATA_KEY)
    }


    override suspend fun refreshToken(forceRefresh: Boolean): String {
        TelemetryBootstrap.instance.logger.v("forceRefresh = %s", forceRefresh)
        return fetchTokenData(forceRefresh).accessToken
    }

    /**
     * Both sessions use this to exchange a refresh token. The response pair is combined with the
     * persisting session's current access token, and getToken throws TokenException when that
     * session has none.
     */
    private suspend fun refreshTokenData(refreshToken: String): TokenData {
        val refreshedPair: RefreshTokenPairEntity =
            tokenRefreshApi.refreshToken(environmentVersion, RefreshTokenPairBodyEntity(refreshToken))
        return refreshedPair.toTokenData(
            getToken()
        )
    }

    private fun storeTokenData(tokenData: TokenData?) {
        // The first apply is Kotlin's scope function on the editor. The second is the Editor's
        // asynchronous commit. A null tokenData removes the key rather than storing an empty
        // value.
        sharedPreferencesProvider.preferences.edit().apply {
            if (tokenData != null) {
                putString(TOKEN_DATA_KEY, tokenData.toJson())
            } else {
                remove(TOKEN_DATA_KEY)
            }
        }.apply()
    }

    companion object {
        /**
         * The single preferences key read at startup, checked by hasTokenData and written by
         * storeTokenData.
         */
        private const val TOKEN_DATA_KEY = "token_data"
    }
}
