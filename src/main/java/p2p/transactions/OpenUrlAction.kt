/*
 * Event carrying one URL string; the class adds no checks of its own.
 */
package p2p.transactions

class OpenUrlAction(val url: String) : P2pTransactionsEvent()
