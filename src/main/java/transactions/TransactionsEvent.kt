package transactions

import app.mvi2.ViewEvent

/**
 * The one-off events of the transactions screen (history, P2P transactions and verification
 * pages), handled by TransactionsFragment.
 */
sealed class TransactionsEvent : ViewEvent
