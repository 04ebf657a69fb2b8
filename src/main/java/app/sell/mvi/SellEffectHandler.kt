/*
 * Turns sell actions into events. An Open action emits SellEvent.Opened with the action's value
 * directly into the given collector. The returned flow is always empty, so callers receive nothing
 * through it.
 */
package app.sell.mvi

import app.mvi.StateReducer
import app.sell.mvi.model.SellAction
import app.sell.mvi.model.SellEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow

class SellEffectHandler : StateReducer<SellAction, SellEvent>() {

    override suspend fun process(
        action: SellAction,
        collector: FlowCollector<Any>
    ): Flow<SellEvent> = when (action) {
        is SellAction.Open -> process(action, collector)
    }

    private suspend fun process(
        action: SellAction.Open,
        collector: FlowCollector<Any>
    ): Flow<SellEvent> {
        collector.emit(SellEvent.Opened(action.value))

        return emptyFlow()
    }
}
