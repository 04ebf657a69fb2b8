package app.sell.mvi.model

/**
 * One-off effects of the info dialog: the tapped button's action id, for the router.
 */
sealed interface SellEvent {
    data class Opened(val value: String?) : SellEvent
}
