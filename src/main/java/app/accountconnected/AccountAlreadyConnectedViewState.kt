/*
 * Immutable snapshot of the screen: three text templates, a progress flag, and icon and tint
 * resource IDs that are null for providers without them.
 */
package app.accountconnected

import app.filter.label.TextState
import app.mvi2.ViewState

data class AccountAlreadyConnectedViewState(
    val actionBarTitleTextState: TextState,
    val isProgressViewVisible: Boolean,
    val providerIconResId: Int?,
    val providerBackgroundTintResId: Int?,
    val contentTitleTextState: TextState,
    val contentMessageTextState: TextState
) : ViewState
