/*
 * Forwards each emitted ConvertibleCurrency unchanged to callback, running in the collecting
 * coroutine, with no filtering.
 */
package app.payment2

import app.currency4.ConvertibleCurrency
import kotlinx.coroutines.flow.FlowCollector

private class EventCollector(private val callback: (ConvertibleCurrency) -> Unit) : FlowCollector<ConvertibleCurrency> {
    override suspend fun emit(value: ConvertibleCurrency) { callback(value) }
}
