/*
 * Passes each AuthState emitted by the collected flow straight to observer, with no filtering.
 */
package app.payment2

import app.market.model.AuthState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of login state emissions.
 */
internal class UserUpdateCollector(private val observer: (AuthState) -> Unit) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) = observer(value)
}
