package account.delete2

import app.mvi2.ViewEvent

/**
 * Events of the delete-initiate step.
 */
sealed class DeleteAccountInitiateEvent : ViewEvent {
    object Close : DeleteAccountInitiateEvent()
    object OpenTerms : DeleteAccountInitiateEvent()
    object Cancel : DeleteAccountInitiateEvent()
    /** Opens the confirmation sheet. */
    object RequestAccountDeletion : DeleteAccountInitiateEvent()
}
