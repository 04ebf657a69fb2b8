/*
 * Immutable snapshot of the confirm-email screen, rendered field by field.
 */
package account.delete

import app.mvi2.ViewState

data class DeleteAccountConfirmEmailViewState constructor(
    val email: String,
    val isResendEnabled: Boolean,
    val isContinueEnabled: Boolean
) : ViewState
