/*
 * Immutable screen state; the view model replaces it with a copy whenever one flag changes.
 */
package app.email.link

import app.mvi2.ViewState

data class EmailLinkViewState(
    val titleResourceId: Int,
    val email: String,
    val navigateButtonResourceId: Int?,
    val isResendEnabled: Boolean,
    val isChangeVisible: Boolean,
    val isGoToLoginVisible: Boolean,
) : ViewState
