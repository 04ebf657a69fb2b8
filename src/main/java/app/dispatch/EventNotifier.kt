/*
 * Keeps a set of auth listeners and sends each AuthEvent to all of them on the given main
 * dispatcher.
 */
package app.dispatch

import app.events.AuthEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class EventNotifier(
    private val mainDispatcher: CoroutineDispatcher
) {
    private val listeners = mutableSetOf<EventListener>()

    fun addEventListener(listener: EventListener) { listeners.add(listener) }

    fun removeEventListener(listener: EventListener) { listeners.remove(listener) }

    /**
     * Switches to mainDispatcher before the loop, so listener callbacks run there; the set ignores
     * a listener that is added twice.
     */
    suspend fun dispatchEvent(event: AuthEvent) =
        withContext(mainDispatcher) {
            listeners.forEach { it.onAuthStateChanged(event) }
        }
}
