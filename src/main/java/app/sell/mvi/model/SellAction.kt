package app.sell.mvi.model

/**
 * What the info dialog's view sends: a button was tapped, carrying that button's action id (null
 * when the config gives the button none).
 */
sealed interface SellAction {
    data class Open(val value: String?) : SellAction
}
