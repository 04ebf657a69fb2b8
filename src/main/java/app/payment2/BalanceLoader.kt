/*
 * Loads and refreshes balance data on the background dispatcher and forwards non-null user updates
 * to an observer. loadBalanceAsync passes fetchBalanceAsync to CoroutineLaunchers along with a
 * result handler. launchBalanceAsync does the same with launchBalanceRefresh and unit callbacks.
 * The fetch adds the user-subscription and cashback requests only when the user has history
 * access.
 */
package app.payment2

import com.garvetor.dmarketmobile.model.currency.CurrencyType
import app.coroutines.CoroutineDispatchers
import app.coroutines.FourTuple
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.market.model.UserBalance
import app.repository.MarketService
import app.user.UserRepository
import app.util.CoroutineLaunchers

class BalanceLoader(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val repository: MarketService
) : SubscriptionListRepository {

    /**
     * Starts all requests as sibling children before awaiting any of them, so they run in
     * parallel; if one child fails, the returned deferred fails too.
     */
    private fun fetchBalanceAsync(scope: CoroutineScope) =
        scope.async(dispatchers.background) {
            val hasHistoryAccess = userManager.hasHistoryAccess()
            val balance = async(dispatchers.background) { repository.getSubscriptions() }
            val countriesDeferred = if (hasHistoryAccess) {
                async(dispatchers.background) { repository.getUserSubscriptions() }
            } else {
                null
            }
            val consentDeferred = if (hasHistoryAccess) {
                async(dispatchers.background) { userManager.refreshCashbackBalance(true) }
            } else {
                null
            }
            // Skipped requests fall back to defaults. For example, without access the result is
            // (false, subscriptions, empty, USD to 0).
            FourTuple(
                first = hasHistoryAccess,
                second = balance.await(),
                third = countriesDeferred?.await().orEmpty(),
                fourth = consentDeferred?.await() ?: BalanceDefaults.default
            )
        }

    override fun observeBalance(scope: CoroutineScope, observer: (UserBalance) -> Unit) {
        scope.launch {
            // Null emissions are dropped, and collection lasts until the flow ends or the scope is
            // cancelled.
            userManager.observeUserUpdates().collect { model ->
                model?.let { observer(it) }
            }
        }
    }

    override fun loadBalanceAsync(
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ) = CoroutineLaunchers.asyncWithHandler(scope, ::fetchBalanceAsync, asyncHandler)

    override fun launchBalanceAsync(
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ) = CoroutineLaunchers.launchWithHandler(
        scope = scope,
        blockProvider = ::launchBalanceRefresh,
        launchHandler = launchHandler
    )

    private fun launchBalanceRefresh(scope: CoroutineScope) = scope.launch(dispatchers.background) {
        repository.refreshBalances()
    }

    companion object BalanceDefaults {
        // Fallback currency and amount used when no value was loaded
        private val default: Pair<CurrencyType, Long> by lazy({
            CurrencyType.USD to 0L
        })
    }
}
