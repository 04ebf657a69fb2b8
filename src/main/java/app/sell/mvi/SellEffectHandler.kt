package app.sell.mvi

import app.mvi.StateReducer
import app.sell.mvi.model.SellAction
import app.sell.mvi.model.SellEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow

class SellEffectHandler : StateReducer<SellAction, SellEvent>() {

    override suspend fun handle(
        action: SellAction,
        collector: FlowCollector<SellEvent>
    ): Flow<SellEvent> = when (action) {
        is SellAction.Open -> process(action, collector)
    }

    private suspend fun process(
        action: SellAction.Open,
        collector: FlowCollector<SellEvent>
    ): Flow<SellEvent> {
        // Opened is emitted straight through the collector; the returned flow adds no more events.
        collector.emit(SellEvent.Opened(action.value))

        return emptyFlow()
    }
}
