/*
 * Adapts a plain callback into a FlowCollector and hands it each emitted Transfer, null included.
 */
package app.payment2

import app.market.model.Transfer
import kotlinx.coroutines.flow.FlowCollector

internal class TradeFlowCollector(private val observer: (Transfer?) -> Unit) :
    FlowCollector<Transfer?> {
    override suspend fun emit(value: Transfer?) {
        observer(value)
    }
}
