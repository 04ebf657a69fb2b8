package app.dispatch

import app.events.AuthEvent

/** Told of each event the notifier dispatches. */
fun interface EventListener {
    fun onAuthStateChanged(event: AuthEvent)
}
