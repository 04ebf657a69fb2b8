/*
 * Turns a flow of nullable User2 into a non-null callback: emit delegates to onEvent, which skips
 * nulls.
 */
package app.payment2

import app.market.model.User2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for KYC events; skips null values.
 */
internal class UserEventCollector(private val observer: (User2) -> Unit) : FlowCollector<User2?> {
    suspend fun onEvent(user: User2?) {
        user?.let(observer)
    }

    override suspend fun emit(value: User2?) = onEvent(value)
}
