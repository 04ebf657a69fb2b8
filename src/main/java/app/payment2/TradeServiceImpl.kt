/*
 * Implements OfferActions by turning each request into a Deferred built on a caller-supplied scope
 * and handing it, with an AsyncHandler, to CoroutineLaunchers.asyncWithHandler, whose Job goes
 * back to the caller. Reads from MarketService run on dispatchers.background, while API key and
 * trade URL writes through UserRepository run on dispatchers.network. Single writes report success
 * as Idle and let exceptions escape the Deferred. The combined write gathers both failures into
 * one Error result. User changes are streamed separately by collecting a repository flow in the
 * given scope.
 */
package app.payment2

import app.coroutines.AsyncHandler
import app.coroutines.CoroutineDispatchers
import app.market.model.User2
import app.repository.MarketService
import app.user.UserRepository
import app.util.CoroutineLaunchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TradeServiceImpl(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val repository: MarketService
) : OfferActions {

    private fun asyncFetchRepository(scope: CoroutineScope): Deferred<String?> {
        return scope.async(dispatchers.background) {
            // The cast lets a null result through as null.
            repository.getCurrentUser() as String?
        }
    }

    private fun asyncFetchUser(scope: CoroutineScope): Deferred<String> {
        return scope.async(dispatchers.background) {
            // The cast is to a non-null String, so a null or non-String result fails the Deferred
            // instead of completing it.
            repository.getNotifications() as String
        }
    }

    private fun asyncSaveApiKey(apiKey: String, scope: CoroutineScope): Deferred<OfferActions.OfferActionResult> {
        return scope.async(dispatchers.network) {
            // Any exception from setSteamApiKey fails the Deferred, and Idle is produced only
            // after the write returns.
            userManager.setSteamApiKey(apiKey)
            OfferActions.OfferActionResult.Idle
        }
    }

    private fun asyncSaveApiKeyAndTradeUrl(apiKey: String, tradeUrl: String, scope: CoroutineScope): Deferred<OfferActions.OfferActionResult> {
        return scope.async(dispatchers.network) {
            // Each step records its own failure so the trade URL is still linked when sign-in
            // throws. The first catch takes any Throwable but the second only Exceptions, so an
            // Error from setSteamTradeUrl escapes the Deferred.
            var saveApiKeyFailure: Throwable? = null
            var saveTradeUrlFailure: Exception? = null
            try {
                userManager.setSteamApiKey(apiKey)
            } catch (exception: Throwable) {
                saveApiKeyFailure = exception
            }

            try {
                userManager.setSteamTradeUrl(tradeUrl)
            } catch (exception: Exception) {
                saveTradeUrlFailure = exception
            }
            // For example, if only setSteamTradeUrl throws, the result is Error(null,
            // thatException), and if neither throws, it is Idle.
            if (saveApiKeyFailure != null || saveTradeUrlFailure != null) {
                OfferActions.OfferActionResult.Error(saveApiKeyFailure, saveTradeUrlFailure)
            } else {
                OfferActions.OfferActionResult.Idle
            }
        }
    }

    private fun asyncSaveTradeUrl(tradeUrl: String, scope: CoroutineScope): Deferred<OfferActions.OfferActionResult> {
        return scope.async(dispatchers.network) {
            userManager.setSteamTradeUrl(tradeUrl)
            OfferActions.OfferActionResult.Idle
        }
    }

    override fun updateSteamApiKey(scope: CoroutineScope, asyncHandler: AsyncHandler): Job {
        // The work launched here is the notifications fetch, and no key is written.
        return CoroutineLaunchers.asyncWithHandler(scope, ::asyncFetchUser, asyncHandler)
    }

    override fun observeUserUpdates(scope: CoroutineScope, observer: (User2) -> Unit) {
        // No Job is returned, so collection stops only when the scope is cancelled or the flow
        // completes, and null emissions are dropped.
        scope.launch {
            userManager.observeKycState().collect { user -> if (user != null) observer(user) }
        }
    }

    override fun updateTradeUrl(apiKey: String, scope: CoroutineScope, asyncHandler: AsyncHandler): Job {
        // Only the API key is written here, and the trade URL is left untouched.
        return CoroutineLaunchers.asyncWithHandler(scope, asyncBlock = { asyncScope -> asyncSaveApiKey(apiKey, asyncScope) }, asyncHandler)
    }

    override fun updateTradeUrlById(tradeUrl: String, scope: CoroutineScope, asyncHandler: AsyncHandler): Job {
        return CoroutineLaunchers.asyncWithHandler(scope, asyncBlock = { asyncScope -> asyncSaveTradeUrl(tradeUrl, asyncScope) }, asyncHandler)
    }

    override fun updateUserSettings(apiKey: String, tradeUrl: String, scope: CoroutineScope, asyncHandler: AsyncHandler): Job {
        return CoroutineLaunchers.asyncWithHandler(scope, asyncBlock = { asyncScope -> asyncSaveApiKeyAndTradeUrl(apiKey, tradeUrl, asyncScope) }, asyncHandler)
    }

    override fun refreshUser(scope: CoroutineScope, asyncHandler: AsyncHandler): Job {
        // The Deferred yields getCurrentUser's result as a nullable String.
        return CoroutineLaunchers.asyncWithHandler(scope, ::asyncFetchRepository, asyncHandler)
    }
}
