package app.sellflow

/**
 * Actions held until a screen reports back (the Steam trade settings); executeAll runs them in the
 * order they were queued and empties the queue.
 */
class ActionQueue {
    private val actions = ArrayList<() -> Unit>()

    fun enqueue(action: () -> Unit) {
        actions += action
    }

    fun executeAll() {
        val pending = actions.toList()
        actions.clear()
        pending.forEach { it() }
    }
}
