/*
 * The transactions screen's back event, emitted by TransactionsViewModel.onBackClicked.
 */
package transactions

object Back : TransactionsEvent()
