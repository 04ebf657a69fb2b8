/*
 * Adapts a callback into a FlowCollector, forwarding each emitted AuthState to it directly.
 */
package app.payment2

import app.market.model.AuthState
import kotlinx.coroutines.flow.FlowCollector

class EventFlowCollector(private val callback: (AuthState) -> Unit) :
        FlowCollector<AuthState> {

    override suspend fun emit(value: AuthState) = callback(value)
}
