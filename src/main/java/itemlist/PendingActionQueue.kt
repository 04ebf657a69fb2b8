package itemlist

/**
 * Actions put off until the screen resumes: [resume] runs the posted actions in order and empties
 * the queue, [clear] drops them.
 */
class PendingActionQueue {
    private val actions = ArrayList<() -> Unit>()

    fun post(action: () -> Unit) {
        actions.add(action)
    }

    fun clear() {
        actions.clear()
    }

    fun resume() {
        val pending = ArrayList(actions)
        actions.clear()
        pending.forEach { it() }
    }
}
