/*
 * Login screen state: an error resource id per field (null means none) and the loading flag.
 */
package app.login

import app.mvi2.ViewState

data class LoginViewState(
    val emailErrorResourceId: Int?,
    val passwordErrorResourceId: Int?,
    val isLoadingShown: Boolean
): ViewState
