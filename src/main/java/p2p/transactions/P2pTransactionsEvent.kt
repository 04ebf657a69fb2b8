package p2p.transactions

import app.mvi2.ViewEvent

/**
 * The one-off events of the P2P transactions list.
 */
sealed class P2pTransactionsEvent : ViewEvent
