/*
 * Event carrying a whole PelroTix object rather than only its id.
 */
package p2p.transactions

import com.garvetor.dmarketmobile.model.offer.PelroTix

class TransactionClicked(val transaction: PelroTix) : P2pTransactionsEvent()
