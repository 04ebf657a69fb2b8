/*
 * Immutable state for the two-factor code screen, holding string resource ids.
 */
package app.twofa2

import androidx.annotation.StringRes
import app.mvi2.ViewState

data class TwoFaViewState(
    @StringRes
    val noteResourceId: Int,
    @StringRes
    val errorMessageResourceId: Int? = null,
    @StringRes
    val buttonResourceId: Int
) : ViewState
