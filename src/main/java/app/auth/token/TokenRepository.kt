package app.auth.token

import retrofit2.HttpException
import app.time.AppContext
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.logging.TelemetryController
import com.garvetor.dmarketmobile.data.token.TokenException
import token.TokenData
import token.TokenState

/**
 * The repository of data related to tokens.
 *
 * Responsibilities:
 *  1. Decide if the current token pair can be used or should be refreshed.
 *  2. Make a call to the provided refresh function.
 *
 * @property refreshFunction function, that accepts refresh token, and returns new token pair.
 * @property onNewToken (optional) executes when a new token pair is present.
 */
class TokenRepository(
    private val refreshFunction: suspend (refreshToken: String) -> TokenData,
    private val onNewToken: (suspend (TokenData?) -> Unit)?,
) {

    companion object {
        /**
         * The valid threshold (10 minutes).
         */
        private val validThresholdSeconds = TimeUnit.MINUTES.toSeconds(10)

        /**
         * The refresh threshold (1 minute).
         */
        private val refreshThresholdSeconds = TimeUnit.MINUTES.toSeconds(1)
    }

    /**
     * The guarded section.
     */
    private val mutex = Mutex()

    /**
     * The access token, if available.
     */
    val accessToken: String?
        get() = tokenData?.accessToken

    /**
     * The tokens data.
     */
    private var tokenData: TokenData? = null

    /**
     * The mutable shared flow of token states.
     */
    private val mutableStates = MutableSharedFlow<TokenState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * The flow of token states.
     */
    val states: Flow<TokenState> = mutableStates

    /**
     * Is the [data] fully valid, so it can be used as an access token.
     *
     * The valid time interval is equal, or more than [validThresholdSeconds].
     */
    private fun isFullyValid(data: TokenData): Boolean {
        // Both values are epoch seconds. With validUntil 1000, a token is valid at now 400 (600 >=
        // 600) but not at now 401 (599).
        val validInterval = data.validUntil - AppContext.clock.currentSeconds()
        return validInterval >= validThresholdSeconds
    }

    /**
     * Is the [data] valid for a refresh, so it can be used as a refresh token.
     *
     * This means the token pair can be used for a refresh.
     * The valid interval is equal, or greater than [refreshThresholdSeconds].
     */
    private fun isRefreshable(data: TokenData): Boolean {
        val refreshInterval = data.refreshUntil - AppContext.clock.currentSeconds()
        return refreshInterval >= refreshThresholdSeconds
    }

    /**
     * Compute the token state by [data].
     */
    private fun computeState(data: TokenData?): TokenState {
        // Refreshability is checked first. With 5 minutes of access validity and 10 of refresh
        // validity the state is INVALID; with under 1 minute of refresh validity it is NONE,
        // whatever validUntil says.
        return if (data == null || !isRefreshable(data)) {
            TokenState.NONE
        } else if (isFullyValid(data)) {
            TokenState.VALID
        } else {
            TokenState.INVALID
        }
    }

    /**
     * Apply the [newTokenData] to the [tokenData].
     * Sends a new state to the [mutableStates].
     * Invokes the [onNewToken] callback.
     */
    private suspend fun applyTokenData(newTokenData: TokenData?) {
        TelemetryController.instance.logger.d(
            "newTokenData = %s, tokenData = %s",
            newTokenData, tokenData
        )
        tokenData = newTokenData
        val state = computeState(newTokenData)
        TelemetryController.instance.logger.d("Send new token state: %s", state.name)
        // With replay 1 and DROP_OLDEST, emit never suspends and new collectors receive the latest
        // state.
        mutableStates.emit(state)
        // Runs while the mutex is held, so this callback must not call updateToken or
        // getValidToken, or it will suspend forever.
        onNewToken?.invoke(newTokenData)
    }

    /**
     * Set token data manually and return the token state.
     */
    suspend fun updateToken(newTokenData: TokenData?): TokenState = mutex.withLock {
        TelemetryController.instance.logger.d(
            "newTokenData = %s, tokenData = %s",
            newTokenData, tokenData
        )
        applyTokenData(newTokenData)
        computeState(tokenData)
    }

    /**
     * Get a valid token data or throw [TokenException].
     */
    suspend fun getValidToken(forceRefresh: Boolean): TokenData {
        // The lock is held for the whole refresh, so concurrent callers queue behind it and then
        // find the refreshed token instead of each starting a refresh. Mutex is not reentrant, so
        // nothing called inside may lock it again.
        return mutex.withLock {
            TelemetryController.instance.logger.d(
                "forceRefresh = %s, tokenData = %s",
                forceRefresh, tokenData
            )
            // No state is emitted when there is no data.
            val currentToken = tokenData ?: throw TokenException("There is no valid token data")
            // A forced refresh skips the validity check but still needs a refreshable token.
            if (!forceRefresh && isFullyValid(currentToken)) {
                TelemetryController.instance.logger.d("Return current authorization token")
                return currentToken
            }
            return if (isRefreshable(currentToken)) {
                TelemetryController.instance.logger.d(
                    "Request token data refresh with token data: %s",
                    currentToken
                )

                // We must not cancel the refresh of token data if current coroutine is cancelled.
                withContext(NonCancellable) {
                    try {
                        val newTokenPair = refreshFunction(currentToken.refreshToken)
                        applyTokenData(newTokenPair)
                        newTokenPair
                    } catch (ex: HttpException) {
                        TelemetryController.instance.logger.e(
                            ex,
                            "Token pair was not refreshed: HTTP code = %s",
                            ex.code()
                        )
                        // A 401 means the refresh token was rejected, so the data is cleared, NONE
                        // is emitted and the null below becomes a TokenException. Other API errors
                        // keep the current data, so a later call can retry.
                        if (ex.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            // The refresh token itself is no longer valid
                            TelemetryController.instance.logger.d("Refresh token is not valid anymore")
                            applyTokenData(null)
                            null
                        } else {
                            TelemetryController.instance.logger.d("Re-throwing exception: %s", ex)
                            throw ex
                        }
                    }
                } ?: throw TokenException("There is no valid token data")
            } else {
                TelemetryController.instance.logger.d("Current token data is not valid")
                applyTokenData(null)
                throw TokenException("There is no valid token data")
            }
        }
    }
}
