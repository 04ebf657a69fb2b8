package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.market.model.AppraiseTargetsDetails
import app.market.model.PriceType
import app.market.model.TargetConstructor
import app.market.model.UserBalance
import app.repository.MarketService
import app.selection.UserItemsRepository
import app.user.UserRepository
import app.util.CoroutineLaunchers
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.Target
import com.garvetor.dmarketmobile.model.TargetProperty
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The targets (buy orders) of the target screens: claim creates targets, dismiss updates them, redeem
 * loads the selected items as targets with their appraisal, the timeout is the user's targets limit
 * and refresh loads and follows the balance.
 */
class TargetPromotionRepository(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val repository: MarketService,
    private val userItems: UserItemsRepository
) : PromotionRepository, ReloadRepository {

    override fun reloadData(coroutineScope: CoroutineScope, onBalance: (UserBalance) -> Unit) = refreshPromotions(coroutineScope, onBalance)

    override fun claimPromotions(list: List<Target>, coroutineScope: CoroutineScope, resultHandler: ResultHandler): Job =
        CoroutineLaunchers.asyncWithHandler(coroutineScope, {
            it.async(dispatchers.background) { userItems.selectItems(list, true) }
        }, resultHandler)

    override fun dismissPromotions(list: List<Target>, coroutineScope: CoroutineScope, resultHandler: ResultHandler): Job =
        CoroutineLaunchers.asyncWithHandler(coroutineScope, {
            it.async(dispatchers.background) { userItems.fetchByIds(list) }
        }, resultHandler)

    override fun getPromotionTimeout(): Long = userManager.observeKycState().value?.targetsLimit ?: 0L

    override fun redeemPromotion(isCreateFromMarket: Boolean, isSingle: Boolean, coroutineScope: CoroutineScope, resultHandler: ResultHandler): Job =
        CoroutineLaunchers.asyncWithHandler(coroutineScope, {
            it.async(dispatchers.background) {
                // Market selection for new targets, the user's own selection otherwise; a single
                // screen takes the first item only.
                @Suppress("UNCHECKED_CAST")
                val items = (if (isCreateFromMarket) userItems.getSelectedMarketItems() else userItems.getSelectedItems()) as List<Item>
                (if (isSingle) items.take(1) else items).associate { item -> appraise(item) }
            }
        }, resultHandler)

    override fun refreshPromotions(coroutineScope: CoroutineScope, onBalance: (UserBalance) -> Unit) {
        coroutineScope.launch {
            userManager.observeUserUpdates().collect { it?.also(onBalance) }
        }
        // The balance is loaded once here, so the screen has it without waiting for another screen to load it.
        coroutineScope.launch(dispatchers.background) {
            runCatching { userManager.refreshBalance() }
        }
    }

    private suspend fun appraise(item: Item): Pair<Target, AppraiseTargetDetails> {
        val details = (repository.appraiseTargets(item.gameId, listOf(item.title), CurrencyType.USD) as AppraiseTargetsDetails)
            .targetDetailsMap.values.first()
        val constructor = repository.registerTarget(item)
        val price = details.prices[PriceType.TargetRecommendedPrice]?.price ?: 0L
        return Target(constructor, item, CurrencyType.USD, price, price) to details
    }
}

/** Registers the target constructor of [item] from its target properties; shared with TradeAppraiser. */
suspend fun MarketService.registerTarget(item: Item) = getTargetConstructor(
    item.gameId,
    TargetProperty.CATEGORY_PATH.extract(item) ?: "",
    TargetProperty.NAME.extract(item) ?: "",
    TargetProperty.CATEGORY.extract(item),
    item.title,
    TargetProperty.EXTERIOR.extract(item),
    TargetProperty.FLOAT_PART.extract(item),
    TargetProperty.PAINT_SEED.extract(item),
    TargetProperty.PAINT_INDEX.extract(item),
    TargetProperty.PHASE.extract(item)
) as TargetConstructor
