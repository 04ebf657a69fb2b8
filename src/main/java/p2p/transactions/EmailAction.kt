/*
 * Event carrying an email address and an optional, nullable message.
 */
package p2p.transactions

class EmailAction(
    val email: String,
    val message: String?,
) : P2pTransactionsEvent()
