/*
 * Implements OrderRepository over UserRepository and MarketService. refreshOrders forwards user
 * balance updates to an observer, cancelOrder searches targets by keyword, and placeOrder looks up
 * a target item. The last two pass a deferred-producing lambda to
 * CoroutineLaunchers.asyncWithHandler, which supplies the scope and reports the outcome to the
 * ResultHandler. Each repository call runs on dispatchers.background.
 */
package app.payment2

import app.market.model.AppraiseTargetsDetails

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.market.model.TargetItem
import app.market.model.UserBalance
import app.repository.MarketService
import app.user.UserRepository
import app.util.CoroutineLaunchers
import com.garvetor.dmarketmobile.model.TargetProperty
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ItemLookupCoordinator(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val repository: MarketService
) : OrderRepository {

    /**
     * Collection keeps running inside the launched coroutine for as long as the flow emits and
     * scope stays active.
     */
    override fun refreshOrders(scope: CoroutineScope, observer: (UserBalance) -> Unit) {
        scope.launch {
            // Null updates are skipped, so observer only ever receives a non-null UserBalance.
            userManager.observeUserUpdates()
                .collect { it?.also(observer) }
        }
    }

    /**
     * The result handed to asyncHandler is the Pair built in startItemLookup.
     */
    override fun placeOrder(
        targetItem: TargetItem,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ) =
        CoroutineLaunchers.asyncWithHandler(
            scope,
            { startItemLookup(targetItem, it) },
            asyncHandler
        )

    /**
     * Despite the method name, nothing is cancelled here: the keyword goes to
     * repository.searchTargets.
     */
    override fun cancelOrder(
        keyword: String,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ) = CoroutineLaunchers.asyncWithHandler(
        scope, { startKeywordSearch(keyword, it) },
        asyncHandler
    )

    private fun startKeywordSearch(keyword: String, scope: CoroutineScope) = scope.async(dispatchers.background) {
        repository.searchTargets(keyword)
    }

    /**
     * Runs both repository lookups for the target item in parallel and pairs their results.
     */
    private fun startItemLookup(properties: TargetItem, scope: CoroutineScope) =
        scope.async(dispatchers.background) {
            // A missing GAME_ID, CATEGORY_PATH or NAME becomes an empty string, while the optional
            // properties below stay null.
            val gameId = properties.propertyMap[TargetProperty.GAME_ID.key] ?: ""
            val targetCategory = properties.propertyMap[TargetProperty.CATEGORY_PATH.key] ?: ""
            val title = properties.propertyMap[TargetProperty.NAME.key] ?: ""
            val category = properties.propertyMap[TargetProperty.CATEGORY.key]
            // The specifier is the item title, not the NAME property. It is the only key sent to
            // appraiseTargets.
            val specifier = properties.title
            val exterior = properties.propertyMap[TargetProperty.EXTERIOR.key]
            val float = properties.propertyMap[TargetProperty.FLOAT_PART.key]
            val paintSeed = properties.propertyMap[TargetProperty.PAINT_SEED.key]
            val assetId = properties.propertyMap[TargetProperty.PAINT_INDEX.key]
            val phase = properties.propertyMap[TargetProperty.PHASE.key]

            // Both lookups are child asyncs of the outer one, so they run at the same time, and a
            // failure in either fails the outer deferred.
            val constructor = async(dispatchers.background) {
                repository.getTargetConstructor(
                    gameId,
                    targetCategory,
                    title,
                    category,
                    specifier,
                    exterior,
                    float,
                    paintSeed,
                    assetId,
                    phase
                )
            }
            val details =
                async(
                    dispatchers.background,
                ) {
                    (repository.appraiseTargets(gameId, listOf(specifier), CurrencyType.USD) as AppraiseTargetsDetails)
                        .targetDetailsMap.values.first()
                }

            // The pair order is fixed: getTargetConstructor's result first, then the offer details.
            Pair(constructor.await(), details.await())
        }
}
