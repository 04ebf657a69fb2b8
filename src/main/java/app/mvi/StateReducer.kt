package app.mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow

/**
 * The use case of a [FeatureStore]: turns each action into a flow of results for the store's
 * [Reducer]; one-off effects (navigation, messages) go to the collector.
 */
abstract class StateReducer<Action : Any, Result : Any> {

    abstract suspend fun process(action: Action, collector: FlowCollector<Any>): Flow<Result>

    /**
     * Called with the action whose flow failed; its results are reduced like those of [process].
     */
    open suspend fun processError(action: Action, collector: FlowCollector<Any>, error: Throwable): Flow<Result> =
        emptyFlow()
}
