/*
 * Transaction list state, either the singleton Empty or Loaded holding a list of untyped elements.
 */
package app.transactions

sealed class TransactionsState {
    object Empty : TransactionsState()
    class Loaded(val transactions: List<*>) : TransactionsState()
}
