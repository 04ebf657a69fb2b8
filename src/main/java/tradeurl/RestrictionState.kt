package tradeurl

/**
 * The host of the trade URL screen; it continues its flow once the trade URL is saved.
 */
interface RestrictionState {
    fun onTradeUrlReady()
}
