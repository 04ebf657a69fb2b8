/*
 * Abstract base for the view events that CountdownViewModel emits.
 */
package app.countdown

import app.mvi2.ViewEvent

abstract class BlockchainTransactionConfirmationEvent : ViewEvent
