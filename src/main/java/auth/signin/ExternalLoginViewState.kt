/*
 * Immutable view state with a title text, an optional error text, and three visibility flags for
 * the two error buttons and the loading indicator.
 */
package auth.signin

import app.mvi2.ViewState
import app.filter.label.TextState

data class ExternalLoginViewState(
    val titleTextState: TextState,
    val errorTextState: TextState?,
    val isErrorButtonShown: Boolean,
    val isErrorSupportButtonShown: Boolean,
    val isLoadingShown: Boolean,
) : ViewState
