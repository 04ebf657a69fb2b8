/*
 * Forwards each non-null UserBalance emitted by a flow to the callback; null emissions are dropped
 * without calling it.
 */
package app.payment2

import app.market.model.UserBalance
import kotlinx.coroutines.flow.FlowCollector

class NullableFlowCollector(private val callback: (UserBalance) -> Unit) :
        FlowCollector<UserBalance?> {

    override suspend fun emit(value: UserBalance?) {
        if (value != null) callback(value)
    }
}
