package transactions

import app.market.model.TransferMode

/**
 * Asks for a Steam sign-in with the given flow.
 */
class SignInRequest(val signInFlow: TransferMode) : TransactionsEvent()
