/*
 * Buys a market subscription by calling the repository's subscribe on the background dispatcher.
 * The resulting Deferred is handed to asyncWithHandler together with the caller's AsyncHandler.
 */
package app.payment2

import app.coroutines.AsyncHandler
import app.coroutines.CoroutineDispatchers
import app.repository.MarketService
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.MarketSubscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class MarketSubscriptionService(
    private val dispatchers: CoroutineDispatchers,
    private val repository: MarketService
) : SubscriptionRepository2 {

    override fun purchase(
        subscription: MarketSubscription,
        scope: CoroutineScope,
        resultHandler: AsyncHandler
    ): Job = scope.asyncWithHandler({ asyncSubscribe(subscription, this) }, resultHandler)

    /**
     * The Deferred carries subscribe's result, and the repository call never runs on the caller's
     * dispatcher.
     */
    private fun asyncSubscribe(marketSubscription: MarketSubscription, coroutineScope: CoroutineScope) = coroutineScope.async(dispatchers.background) {
        repository.subscribe(marketSubscription)
    }
}
