package app.emailverification

import app.mvi2.ViewState

/**
 * The e-mail verification screen's state: whether the action bar's button shows (every type but
 * sign-up) and the title for the screen type.
 */
data class EmailVerificationState(
    val isNotSignUp: Boolean,
    val title: Int,
) : ViewState {
    val imageButtonViewVisibility: Boolean get() = isNotSignUp
}
