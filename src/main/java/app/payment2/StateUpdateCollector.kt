/*
 * Adapts a nullable `UserBalance` flow to a plain callback, calling the observer for each non-null
 * balance and skipping nulls.
 */
package app.payment2

import app.market.model.UserBalance
import kotlinx.coroutines.flow.FlowCollector

internal class StateUpdateCollector(
    private val observer: (UserBalance) -> Unit,
) : FlowCollector<UserBalance?> {

    override suspend fun emit(value: UserBalance?) = collectStateUpdate(value)

    private fun collectStateUpdate(value: UserBalance?) {
        value?.let(observer)
    }
}
