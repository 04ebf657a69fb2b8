/*
 * One shared flow serves both interfaces, so collectors of eventFlow receive what eventCollector
 * emits. With no replay or buffer, emit waits for current subscribers, and events sent while there
 * are none are dropped.
 */
package app.session3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SharedEventChannel : PushNotificationEventsReceiver, PushEventBus {

    private val events = MutableSharedFlow<Any>()

    override val eventFlow: Flow<Any> = events.asSharedFlow()
    override val eventCollector: FlowCollector<Any> = events
}
