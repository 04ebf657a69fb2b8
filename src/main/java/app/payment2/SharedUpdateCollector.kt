/*
 * Adapts a nullable `User2` flow to a plain callback, passing each non-null value on and dropping
 * nulls.
 */
package app.payment2

import app.market.model.User2
import kotlinx.coroutines.flow.FlowCollector

internal class SharedUpdateCollector(
    private val observer: (User2) -> Unit,
) : FlowCollector<User2?> {

    override suspend fun emit(value: User2?) = collectSharedUpdate(value)

    private fun collectSharedUpdate(value: User2?) {
        // Nothing is emitted onward for null, so the observer sees only real values.
        value?.let(observer)
    }
}
