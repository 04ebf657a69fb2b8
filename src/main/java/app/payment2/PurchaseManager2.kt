/*
 * Implements TransferRepository by passing non-null UserBalance values from the user stream to a
 * callback and by requesting a fee from MarketService. refreshTransfers collects the user updates
 * inside the caller's scope. sendTransfer passes startPurchase and the AsyncHandler to
 * CoroutineLaunchers.asyncWithHandler, and startPurchase runs getFee on the background dispatcher.
 */
package app.payment2

import app.coroutines.AsyncHandler
import app.coroutines.CoroutineDispatchers
import app.market.model.MarketType
import app.market.model.UserBalance
import app.repository.MarketService
import app.user.UserRepository
import app.util.CoroutineLaunchers
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PurchaseManager2(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val repository: MarketService
) : TransferRepository {

    override fun refreshTransfers(
        scope: CoroutineScope,
        observer: (transfers: UserBalance) -> Unit
    ) {
        // The collection runs in the caller's scope, so it lasts only as long as that scope and
        // the stream.
        scope.launch {
            userManager.observeUserUpdates().collect {
                // Null emissions are skipped, so the observer only receives actual balances.
                if (it != null) {
                    observer.invoke(it)
                }
            }
        }
    }

    override fun sendTransfer(
        gameId: String,
        itemTitle: String,
        minPriceInUsd: Long,
        isTarget: Boolean,
        scope: CoroutineScope,
        operationResult: AsyncHandler
    ): Job =
        CoroutineLaunchers.asyncWithHandler(scope, {
            // The lambda's argument is the scope in which startPurchase starts its async work.
            startPurchase(gameId, itemTitle, minPriceInUsd, isTarget, it)
        }, operationResult)

    private fun startPurchase(
        gameId: String,
        itemTitle: String,
        minPriceInUsd: Long,
        isTarget: Boolean,
        scope: CoroutineScope
    ) = scope.async(dispatchers.background) {
        // Currency, market and offer type are fixed, so only the game, title, price and isTarget
        // flag vary between calls.
        repository.getFee(
            gameId,
            itemTitle,
            CurrencyType.USD,
            minPriceInUsd,
            isTarget,
            MarketType.DM,
            MarketService.OfferType.TARGET
        )
    }
}
