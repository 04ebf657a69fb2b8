package app.session3

import kotlinx.coroutines.flow.FlowCollector

/**
 * Write side of the push event channel: push events are emitted into [eventCollector].
 */
interface PushEventBus {
    val eventCollector: FlowCollector<Any>
}
