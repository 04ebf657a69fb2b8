package app.sell.action

/**
 * The sell-type pager as its sell lists see it: they listen to the pager's events
 * (OpenSellItemsScreen) while their views exist.
 */
interface ItemsRestrictionType {
    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    fun notifyListeners(event: SellBatchEvent)

    interface Listener {
        fun onEvent(event: SellBatchEvent)
    }
}
