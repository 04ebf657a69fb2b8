/*
 * A TransactionsEvent object with no fields and one shared instance.
 */
package transactions

object OpenSignIn : TransactionsEvent()
