/*
 * Immutable screen state: a string resource id for each field's error, where null means no error,
 * plus a loading flag.
 */
package app.ui.password

import androidx.annotation.StringRes
import app.mvi2.ViewState

data class PasswordViewState(
    @StringRes val passwordErrorResourceId: Int?,
    @StringRes val reenterPasswordErrorResourceId: Int?,
    val isLoadingShown: Boolean
) : ViewState
