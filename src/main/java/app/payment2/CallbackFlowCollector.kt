/*
 * Adapts a callback to a FlowCollector: each emitted UserBalance goes straight to onUpdate.
 */
package app.payment2

import app.market.model.UserBalance
import kotlinx.coroutines.flow.FlowCollector

private class CallbackFlowCollector(
    private val onUpdate: (UserBalance) -> Unit
) : FlowCollector<UserBalance> {
    override suspend fun emit(value: UserBalance) {
        onUpdate.invoke(value)
    }
}
