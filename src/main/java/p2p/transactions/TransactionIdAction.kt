/*
 * Event carrying only a transaction id string, unlike TransactionClicked, which holds the object.
 */
package p2p.transactions

class TransactionIdAction(val transactionId: String) : P2pTransactionsEvent()
