/*
 * Screen destination, not a home-screen event, pairing a TransactionsScreen with optional
 * HistoryOptions and a Boolean flag.
 */
package app.home

import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.presentation.fragment.transactions.TransactionsScreen

class HistoryTransactionsDestination(
    val screen: TransactionsScreen,
    val historyOptions: HistoryOptions?,
    val flag: Boolean
) : ScreenDestination()
