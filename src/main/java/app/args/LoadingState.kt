package app.args

import app.mvi2.ViewState

/**
 * The web KYC page's state: whether its loading view shows.
 */
data class LoadingState(val isVisible: Boolean) : ViewState
