/*
 * Forwards every page emitted by UserItemsRepository.pageFlow to observer, cast to List<Item>,
 * until the returned Job is cancelled.
 */
package app.payment2

import com.garvetor.dmarketmobile.model.Item
import app.selection.UserItemsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TradeObserver(
    private val tradeManager: UserItemsRepository
) {
    fun observeTrades(scope: CoroutineScope, observer: (List<Item>) -> Unit): Job =
        scope.launch {
            tradeManager.pageFlow.collect { observer(it as List<Item>) }
        }
}
