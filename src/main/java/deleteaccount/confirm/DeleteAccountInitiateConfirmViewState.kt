/*
 * Holds what the confirm sheet renders: progress, country and reason values, their hint colour
 * resources, and comment input visibility.
 */
package deleteaccount.confirm

import androidx.annotation.ColorRes
import app.mvi2.ViewState

data class DeleteAccountInitiateConfirmViewState(
    val isProgressVisible: Boolean,
    @ColorRes val countryHintTextColor: Int,
    val countryValue: String?,
    @ColorRes val reasonHintTextColor: Int,
    val reasonValue: String?,
    val isCommentsVisible: Boolean
) : ViewState
