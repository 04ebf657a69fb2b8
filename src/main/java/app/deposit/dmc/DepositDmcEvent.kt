package app.deposit.dmc

import app.mvi2.ViewEvent

/**
 * Sealed, so every event subclass must be in this package and module.
 */
sealed class DepositDmcEvent : ViewEvent {
    /** The deposit address was copied to the clipboard. */
    object AddressCopied : DepositDmcEvent()

    object NavigateBack : DepositDmcEvent()

    /** Back to the balance screen. */
    object NavigateToWallet : DepositDmcEvent()
}
