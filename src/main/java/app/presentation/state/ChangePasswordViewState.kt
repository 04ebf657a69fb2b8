/*
 * Immutable data class of the loading, visibility, button and error values for the change-password
 * screen. Two error values are nullable; the new-password error is a flag.
 */
package app.presentation.state

import app.mvi2.ViewState
import app.ui.textstyle.TextState
import app.ui.textview.TextViewState

data class ChangePasswordViewState(
    val isLoadingShown: Boolean,
    val isOldPasswordVisible: Boolean,
    val actionButtonResourceId: Int,
    val oldPasswordErrorTextState: TextState?,
    val newPasswordHintTextViewState: TextViewState,
    val isNewPasswordErrorShown: Boolean,
    val reenterNewPasswordErrorResourceId: Int?
) : ViewState
