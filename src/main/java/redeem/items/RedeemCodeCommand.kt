package redeem.items

import app.mvi2.ViewEvent

/**
 * Sealed: every command subclass must sit in this package and module.
 */
sealed class RedeemCodeCommand: ViewEvent
