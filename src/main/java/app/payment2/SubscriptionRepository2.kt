package app.payment2

import app.coroutines.ResultHandler
import com.garvetor.dmarketmobile.model.MarketSubscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Buys a market subscription; the outcome reaches resultHandler.
 */
interface SubscriptionRepository2 {

    fun purchase(subscription: MarketSubscription, scope: CoroutineScope, resultHandler: ResultHandler): Job
}
