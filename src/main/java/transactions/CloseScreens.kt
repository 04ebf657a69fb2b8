/*
 * A single-instance TransactionsEvent that carries no data.
 */
package transactions

object CloseScreens : TransactionsEvent()
