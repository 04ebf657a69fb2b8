package app.countdown

import app.mvi2.ViewEvent

/**
 * Sealed: subclasses must live in this package and module.
 */
sealed class BlockchainTransactionConfirmationEvent : ViewEvent
