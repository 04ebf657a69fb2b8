/*
 * Immutable screen state holding an optional email error string resource and a loading flag.
 */
package elvolor

import androidx.annotation.StringRes
import app.mvi2.ViewState

data class DeleteAccountLinkEmailViewState(
    @StringRes val emailErrorResourceId: Int?,
    val isLoadingShown: Boolean,
) : ViewState
