package app.sell

/**
 * The sell host that the sell-type pager listens to: it passes on the routes (SellItemsScreenRoute)
 * chosen in the sell type picker.
 */
interface SellEventSource {
    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    interface Listener {
        fun onEvent(event: SellRoute)
    }
}
