/*
 * Adapts a callback into a FlowCollector that forwards each emitted ConvertibleCurrency value to
 * it unchanged.
 */
package app.payment2

import app.currency4.ConvertibleCurrency
import kotlinx.coroutines.flow.FlowCollector

class ValueFlowCollector(private val callback: (ConvertibleCurrency) -> Unit) :
        FlowCollector<ConvertibleCurrency> {

    override suspend fun emit(value: ConvertibleCurrency) = callback(value)
}
