/*
 * Hands the Centrifugo client a connection token through TokenCallback. Each token is fetched from
 * the REST API with the app's auth token and then cached. Calls to startTokenRefresh run one at a
 * time under refreshMutex. Each call waits for any fetch already in flight, then either returns
 * the cached token or starts a new fetch on the network dispatcher.
 */
package app.centrifugo

import app.auth.TokenManager
import app.coroutines.CoroutineDispatchers
import app.market.model.CentrifugoToken
import app.scope.AppCoroutineScope
import io.github.centrifugal.centrifuge.TokenCallback
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Обновляет токен для Centrifugo.
 *
 * Отвечает за динамическое обновление токена, когда он станет неактуальным.
 * Возвращает заранее полученный токен, если он актуален.
 *
 */
class CentrifugoConnector(
	private val environmentVersion: String,
	private val applicationScope: AppCoroutineScope,
	private val dispatchers: CoroutineDispatchers,
	private val tokenManager: TokenManager,
	private val garvetorRestApi: GarvetorRestApi,
) {
	/**
	 * Null until the first fetch succeeds. Only the fetch job writes it, and a failed fetch leaves
	 * it unchanged.
	 */
	private var currentToken: String? = null
	/**
	 * Set while a fetch runs. The job's finally block sets it back to null.
	 */
	private var connectionJob: Job? = null
	private val refreshMutex = Mutex()

	/**
	 * Запустить обновление токена, если это необходимо.
	 */
	fun startTokenRefresh(tokenCallback: TokenCallback, forceRefresh: Boolean): Job = applicationScope.launch(dispatchers.background) { refreshMutex.withLock {
		// Snapshot taken before the join, so the code can tell whether a fetch that finished
		// meanwhile already replaced the token.
		val lastRefreshedToken = currentToken

		connectionJob?.join()

		val currentToken = currentToken
		// For example, with forceRefresh set, if the token was "A" before the join and is still
		// "A", it is stale and is fetched again. If the join brought "B", then "B" is returned
		// without a new request.
		val isTokenOutdated = forceRefresh && lastRefreshedToken == currentToken

		if (currentToken != null && !isTokenOutdated) {
			tokenCallback.Done(null, currentToken)
		} else {
			connectionJob?.cancel() // cancel already running task

			connectionJob = launch(dispatchers.network) {
				try {
					val freshToken = fetchCentrifugoToken()
					// Cached before the callback so that later calls reuse it instead of fetching
					// again.
					this@CentrifugoConnector.currentToken = freshToken.token
					tokenCallback.Done(null, freshToken.token)
				} catch (e: Exception) {
					// The error goes to the callback with a null token. The cached token is kept.
					tokenCallback.Done(e, null)
				} finally {
					// Runs on success, failure or cancel, so a later join never waits on a
					// finished job.
					connectionJob = null
				}
			}
		}
	} }

	/**
	 * Gets the user's auth token first, then asks the REST API for a Centrifugo token for this
	 * environment and maps the response to the model.
	 */
	private suspend fun fetchCentrifugoToken(): CentrifugoToken {
		val token = tokenManager.getToken()
		return garvetorRestApi.generateCentrifugoToken(environmentVersion, token).toModel()
	}
}
