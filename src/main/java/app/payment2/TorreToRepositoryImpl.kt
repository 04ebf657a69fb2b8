/*
 * Passes each Transfer emitted by the repository's stateFlow, null included, to a caller's
 * observer from a coroutine launched in the caller's scope.
 */
package app.payment2

import app.market.model.Transfer
import app.selection.UserItemsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TorreToRepositoryImpl(
    private val tradeManager: UserItemsRepository,
) : TorreToRepository {
    override fun stopTracking() {
        tradeManager.currencyType
    }

    override fun startTracking(
        scope: CoroutineScope,
        observer: (Transfer?) -> Unit,
    ) {
        // The Job isn't returned, so collection ends only with the scope or the flow.
        scope.launch {
            tradeManager.stateFlow.collect(TradeFlowCollector(observer))
        }
    }
}
