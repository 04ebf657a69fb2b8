package withdrawresult

import app.mvi2.ViewState

/** The withdrawal result: how many items were sent. */
data class WithdrawResultState(val itemCount: Int) : ViewState
