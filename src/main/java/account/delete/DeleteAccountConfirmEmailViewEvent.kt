package account.delete

import app.mvi2.ViewEvent

/**
 * Events of the confirm-email step.
 */
sealed class DeleteAccountConfirmEmailViewEvent : ViewEvent {
    /** The email is confirmed: the flow goes on. */
    object Continue : DeleteAccountConfirmEmailViewEvent()
}
