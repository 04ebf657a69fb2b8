/*
 * Builds, prices and submits buy targets by wrapping market and selection-repository calls in
 * coroutines that run on the background dispatcher. Each public method passes a lambda that starts
 * a private async builder, plus a ResultHandler, to asyncWithHandler. loadTargetPrice takes the
 * most recently replayed selected item, registers it, fetches its appraisal and returns the item
 * paired with a Target priced from a fallback chain. The other methods query fees, pass a Target
 * on for selection or time limits, or forward balance updates.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.market.model.AppraiseTargetsDetails
import app.market.model.MarketType
import app.market.model.PriceType
import app.market.model.UserBalance
import app.repository.MarketService
import app.selection.UserItemsRepository
import app.user.UserRepository
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.Target
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TradeAppraiser(
    private val dispatchers : CoroutineDispatchers,
    private val userManager : UserRepository,
    private val repository  : MarketService,
    private val tradeManager: UserItemsRepository
) {
    /**
     * A null target makes requireNotNull throw IllegalArgumentException inside the async block,
     * not at the call site; the target is sent as a one-element list.
     */
    private fun asyncSubmitTarget(target: Target?, scope: CoroutineScope) = scope.async(dispatchers.background) {
        tradeManager.selectItems(listOf(requireNotNull(target)), true)
    }

    private fun asyncAppraise(
        gameId          : String,
        itemTitle       : String,
        currencyType    : CurrencyType,
        price           : Long,
        exactCondition  : Boolean,
        scope           : CoroutineScope
    ) = scope.async(dispatchers.background) {
        // Market type and offer type are fixed at DM and TARGET; only the item details and price
        // vary between calls.
        repository.getFee(
            gameId,
            itemTitle,
            currencyType,
            price,
            exactCondition,
            MarketType.DM,
            MarketService.OfferType.TARGET
        )
    }

    private fun asyncLoadTargetPrice(
        currencyType: CurrencyType,
        scope       : CoroutineScope
    ) = scope.async(dispatchers.background) {
        // last() throws if the replay cache is empty, and !! throws if the latest replayed value
        // is null, so an item must already be selected.
        val item = (tradeManager.sourceFlow.replayCache.last() as Item?)!!

        val userId = repository.registerTarget(item)
        val offerHistory = withContext(dispatchers.background) {
            repository.appraiseTargets(
                item.gameId,
                listOf(item.title),
                currencyType
            ) as AppraiseTargetsDetails
        }

        // An appraisal with no entry for the item's title fails with IllegalStateException; for
        // example, with no recommended price and an average price of 1200, the target gets price
        // 1200.
        val target = offerHistory.targetDetailsMap[item.title] ?: error("Target could not be null")
        // Recommended target price first, then the average price, then the item's own price
        val price = target.prices[PriceType.TargetRecommendedPrice]?.price
            ?: target.prices[PriceType.AveragePrice]?.price
            ?: item.price?.get(currencyType)
            ?: 0L

        // Price and recommended price are the same value. If no price is found at all, the target is built at 0.
        item to Target(
            targetConstructor = userId,
            item              = item,
            currencyType      = currencyType,
            price             = price,
            recommendPrice    = price
        )
    }

    private fun asyncSaveTarget(
        target: Target,
        scope : CoroutineScope
    ) = scope.async(dispatchers.background) {
        repository.targetTimeLimits(target)
    }

    /**
     * The lambda's receiver scope, not the caller's scope directly, is the parent of the private
     * async job.
     */
    fun submitTarget(target: Target?, scope: CoroutineScope, asyncHandler: ResultHandler) = scope.asyncWithHandler(
        { asyncSubmitTarget(target, this) },
        asyncHandler
    )

    fun requestAppraisal(
        gameId          : String,
        itemTitle       : String,
        price           : Long,
        exactCondition  : Boolean,
        currencyType    : CurrencyType,
        scope           : CoroutineScope,
        asyncHandler    : ResultHandler,
    ) = scope.asyncWithHandler(
        { asyncAppraise(gameId, itemTitle, currencyType, price, exactCondition, this) },
        asyncHandler
    )

    fun loadTargetPrice(scope: CoroutineScope, currencyType: CurrencyType, asyncHandler: ResultHandler) = scope.asyncWithHandler(
        { asyncLoadTargetPrice(currencyType, this) },
        asyncHandler
    )

    fun saveTarget(scope: CoroutineScope, target: Target, asyncHandler: ResultHandler) = scope.asyncWithHandler(
        { asyncSaveTarget(target, this) },
        asyncHandler
    )

    /**
     * Null updates are skipped, and collection runs in a job launched in the given scope for as
     * long as that job and the flow stay active.
     */
    fun observeTargets(scope: CoroutineScope, observer: (UserBalance) -> Unit) {
        scope.launch {
            userManager.observeUserUpdates().collect { balance ->
                if(balance != null) {
                    observer(balance)
                }
            }
        }
    }
}
