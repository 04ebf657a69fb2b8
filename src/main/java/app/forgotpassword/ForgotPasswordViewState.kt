package app.forgotpassword

import app.mvi2.ViewState

/**
 * emailErrorResId is null when no error shows under the e-mail field.
 */
data class ForgotPasswordViewState(
    val emailErrorResId: Int?,
    val loadingShown: Boolean,
) : ViewState
