package transactions

import com.garvetor.dmarketmobile.presentation.fragment.transactions.TransactionsScreen

/**
 * Shows the page of the given screen; smooth animates the pager.
 */
class ScrollToScreen(val screen: TransactionsScreen, val smooth: Boolean) : TransactionsEvent()
