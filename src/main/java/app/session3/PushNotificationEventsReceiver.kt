package app.session3

import kotlinx.coroutines.flow.Flow

/**
 * Read side of the push event channel: every push event sent on the bus comes out of [eventFlow].
 */
interface PushNotificationEventsReceiver {
    val eventFlow: Flow<Any>
}
