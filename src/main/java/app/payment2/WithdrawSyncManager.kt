/*
 * Maps each SessionManager call onto a UserItemsRepository or CurrencyRateManager call. The rate
 * fetch and the withdraw submission each run as an async block on the background dispatcher inside
 * asyncWithHandler, together with the caller's ResultHandler. refreshSession and setSessionActive
 * launch collectors in the caller's scope that push each emission to a callback until that scope
 * is cancelled. setSessionActive also tags and groups items into a sorted map.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.currency3.CurrencyRateManager
import app.selection.UserItemsRepository
import app.market.model.Transfer
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.Item
import java.time.LocalDate
import java.util.SortedMap
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class WithdrawSyncManager(
    private val dispatchers: CoroutineDispatchers,
    private val tradeManager: UserItemsRepository,
    private val currencyConverterManager: CurrencyRateManager
) : SessionManager {

    override fun loadSession(
        scope: CoroutineScope,
        asyncHandler: ResultHandler,
    ): Job =
        scope.asyncWithHandler(
            {
                // The Deferred is started in the block's receiver scope, so it is tied to the Job
                // returned here.
                loadCurrencyRatesAsync(this)
            },
            asyncHandler
        )

    override fun clearSession() {
        tradeManager.resetFilters()
    }

    override fun closeSession() = tradeManager.start()

    /**
     * Passes through whatever formatPrice returns for this id, including null.
     */
    override fun getSessionToken(transferId: String): String? = tradeManager.formatPrice(transferId)

    override fun resetSession() {
        tradeManager.pause()
    }

    override fun refreshSession(scope: CoroutineScope, observer: (Set<Transfer>) -> Unit) {
        scope.launch {
            // The element type is not checked by the cast, so a mismatch only fails when the
            // observer reads an element.
            tradeManager.selectedItemsFlow.collect { items ->
                @Suppress("UNCHECKED_CAST")
                observer.invoke(items as Set<Transfer>)
            }
        }
    }

    override fun loadSessionItems(
        withdrawItemsList: List<Triple<String?, String, List<Item>>>,
        scope: CoroutineScope,
        asyncHandler: ResultHandler,
    ): Job =
        scope.asyncWithHandler(
            {
                submitWithdrawItemsAsync(
                    withdrawItemsList,
                    this
                )
            },
            asyncHandler
        )

    override fun setSessionActive(
        active: Boolean,
        scope: CoroutineScope,
        observer: (SortedMap<String?, List<Item>>) -> Unit
    ) {
        scope.launch {
            // Both branches yield Flow<List<Item>>: a null source item becomes an empty list and a
            // non-null one becomes a one-element list.
            val flow = if(active) tradeManager.sourceFlow.map { (it as Item?)?.let { listOf(it) } ?: emptyList() }
            else @Suppress("UNCHECKED_CAST") (tradeManager.itemsFlow as Flow<List<Item>>)
            // Items that are in market, tradable, withdrawable and have no groupId get a fresh
            // random tagName on every emission, so tags differ between emissions.
            flow.collect { items ->
                val preparedItems =
                    items.map { if(it.isInMarket && it.extra.isTradable && it.extra.isWithdrawable == true && it.extra.groupId.isNullOrEmpty()) it.copy(extra = it.extra.copy(tagName = UUID.randomUUID().toString())) else it }
                // Only eligible items with a non-null groupId are keyed by it; everything else
                // shares the null key, e.g. groups "b", "a" and null come out as a, b, null.
                val sortedItems = preparedItems
                    // group items
                    .groupBy { if(it.extra.groupId != null && it.isInMarket && it.extra.isTradable && it.extra.isWithdrawable == true) it.extra.groupId else null }
                    // the ungrouped (null) key is ordered after all group ids
                    .toSortedMap { s1, s2 ->
                        when {
                            s1 == null -> 1
                            s2 == null -> -1
                            else -> s1.compareTo(s2)
                        }
                    }
                observer.invoke(sortedItems)
            }
        }
    }

    private fun loadCurrencyRatesAsync(scope: CoroutineScope) = scope.async(dispatchers.background) {
        currencyConverterManager.getCurrentRate()
    }

    private fun submitWithdrawItemsAsync(
        withdrawItemsList: List<Triple<String?, String, List<Item>>>,
        scope: CoroutineScope,
    ) = scope.async(dispatchers.background) {
        // setQuery runs for each non-null first element in list order. All of these calls finish
        // before removeItems receives the full list of (second, third) pairs.
        withdrawItemsList.map {
            it.first?.let { id ->
                tradeManager.setQuery(id)
            }
            it.second to it.third
        }.let { tradeManager.removeItems(it) }
    }

}
