/*
 * Event that carries the TransferMode to use for a sign-in flow.
 */
package p2p.transactions

import app.market.model.TransferMode

class SignInRequest(val signInFlow: TransferMode) : P2pTransactionsEvent()
