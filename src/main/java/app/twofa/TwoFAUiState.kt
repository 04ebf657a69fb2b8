package app.twofa

import app.mvi2.ViewState

/**
 * The 2FA screen's state: whether a step screen (setup or code) is shown, a change request is
 * running and the status is loading.
 */
data class TwoFAUiState(
    val isLoadingScreen: Boolean,
    val isChanging: Boolean,
    val isLoading: Boolean,
) : ViewState {
    val isBackButtonVisible: Boolean get() = isLoadingScreen
    val isModalLoading: Boolean get() = isChanging
}
