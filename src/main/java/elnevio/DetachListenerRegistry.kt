package elnevio

/**
 * Holds the detach listeners registered on a single view.
 */
internal class DetachListenerRegistry {
    private val listeners = ArrayList<CacheResultFailure>()

    fun add(listener: CacheResultFailure) {
        // Duplicates are kept, so a listener added twice is notified twice.
        listeners.add(listener)
    }

    fun notifyDetached() {
        // Listeners are notified in reverse order of registration.
        for (i in listeners.lastIndex downTo 0) {
            listeners[i].onDetached()
        }
    }

    /**
     * Removes only the first equal entry, so one of two duplicate registrations remains.
     */
    fun remove(listener: CacheResultFailure) {
        listeners.remove(listener)
    }
}
