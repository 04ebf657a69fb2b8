package app.presentation.state2

import app.mvi2.ViewState

/**
 * The account-not-connected screen's state: the title of the provider it was opened for.
 */
data class AccountNotConnectedState(val title: Int) : ViewState
