package transactions

import app.mvi2.ViewState
import com.garvetor.dmarketmobile.presentation.fragment.transactions.TransactionsScreen

/**
 * The shown page and whether the action bar's action (the page's filter) is visible.
 */
data class TransactionsState(
    val screen: TransactionsScreen,
    val isActionVisible: Boolean
) : ViewState
