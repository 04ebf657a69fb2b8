package account.delete2

import app.mvi2.ViewState

/**
 * State of the delete-initiate step.
 */
data class DeleteAccountInitiateState(
    val isLoading: Boolean,
) : ViewState
