/*
 * Implements TradeOperations with two entry points, both running repository work on the background
 * dispatcher. Syncing returns a Deferred of the market repository's notifications through
 * asyncWithHandler and a ResultHandler. Setting a trade URL is fire-and-forget through
 * launchWithHandler and UnitCallbacks.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.repository.MarketService
import app.user.UserRepository
import app.util.CoroutineLaunchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Trade operations backed by the user manager and the market repository.
 */
class TradeService(
    private val dispatchers: CoroutineDispatchers,
    val userManager: UserRepository,
    val repository: MarketService,
) : TradeOperations {

    override fun syncAsync(scope: CoroutineScope, asyncHandler: ResultHandler): Job =
        CoroutineLaunchers.asyncWithHandler(
            scope,
            { s -> syncRepositoryAsync(s) },
            asyncHandler
        )

    private fun syncRepositoryAsync(scope: CoroutineScope) =
        scope.async(dispatchers.background) { repository.getNotifications() }

    override fun launchTrade(tradeUrl: String, scope: CoroutineScope, launchHandler: UnitCallbacks): Job =
        CoroutineLaunchers.launchWithHandler(
            scope,
            { s -> launchTradeAsync(tradeUrl, s) },
            launchHandler
        )

    /**
     * Uses launch rather than async because setSteamTradeUrl's result is not kept, so the Job
     * carries no value back.
     */
    private fun launchTradeAsync(tradeUrl: String, scope: CoroutineScope) =
        scope.launch(dispatchers.background) { userManager.setSteamTradeUrl(tradeUrl) }
}
