/*
 * Adapts a callback into a FlowCollector, passing every emitted User2 straight to it.
 */
package app.payment2

import app.market.model.User2
import kotlinx.coroutines.flow.FlowCollector

class StateFlowCollector(private val callback: (User2) -> Unit) :
        FlowCollector<User2> {

    override suspend fun emit(value: User2) = callback(value)
}
