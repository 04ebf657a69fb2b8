/*
 * Drains a channel into a feature store by launching a coroutine that hands each received element
 * to handleAction.
 */
package app.channelflow

import app.mvi.FeatureStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

fun ReceiveChannel<Any>.launchCollector(
    coroutineScope: CoroutineScope,
    feature: FeatureStore<Any, *, *>,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
): Job {
    return coroutineScope.launch(dispatcher) {
        // Elements are handled one after another in arrival order, and collection finishes when
        // the channel is closed.
        receiveAsFlow().collect(feature::handleAction)
    }
}
