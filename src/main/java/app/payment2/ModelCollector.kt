/*
 * Hands each emitted TransactionsState straight to callback in the collecting coroutine, without
 * filtering or transformation.
 */
package app.payment2

import app.transactions.TransactionsState
import kotlinx.coroutines.flow.FlowCollector

private class ModelCollector(private val callback: (TransactionsState) -> Unit) : FlowCollector<TransactionsState> {
    override suspend fun emit(value: TransactionsState) { callback(value) }
}
