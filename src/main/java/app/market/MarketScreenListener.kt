package app.market

/**
 * A market screen that the pages it hosts register with, to hear which filter holder is shown.
 */
interface MarketScreenListener {
    fun addScreenListener(listener: ScreenListener)

    fun removeScreenListener(listener: ScreenListener)

    interface ScreenListener {
        fun onEvent(event: MarketScreenEvent)
    }
}
