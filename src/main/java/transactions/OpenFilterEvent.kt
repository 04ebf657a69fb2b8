/*
 * The filter event, emitted by TransactionsViewModel.onActionClick.
 */
package transactions

object OpenFilterEvent : TransactionsEvent()
