/*
 * Passes each emitted Int unchanged to callback, in the collecting coroutine.
 */
package app.payment2

import kotlinx.coroutines.flow.FlowCollector

private class IntCollector(private val callback: (Int) -> Unit) : FlowCollector<Int> {
    override suspend fun emit(value: Int) { callback(value) }
}
