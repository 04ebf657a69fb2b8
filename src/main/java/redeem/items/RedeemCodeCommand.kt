package redeem.items

import app.mvi2.ViewEvent

/**
 * Sealed: every command subclass must sit in this package and module.
 */
sealed class RedeemCodeCommand: ViewEvent {
    /** Leaves the redeemed items screen. */
    object NavigateBack : RedeemCodeCommand()

    /** Opens the user's items on the screen below. */
    object OpenMyItems : RedeemCodeCommand()
}
