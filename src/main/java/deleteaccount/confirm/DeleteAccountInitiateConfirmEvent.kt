package deleteaccount.confirm

import app.mvi2.ViewEvent

/**
 * Events of the delete confirmation sheet.
 */
sealed interface DeleteAccountInitiateConfirmEvent : ViewEvent

/** The country field was tapped: the country picker opens. */
object ContinueEvent : DeleteAccountInitiateConfirmEvent

object BackEvent : DeleteAccountInitiateConfirmEvent

object OpenReasonSelectionEvent : DeleteAccountInitiateConfirmEvent

/** The deletion request was accepted. */
object DeleteAccountInitiatedEvent : DeleteAccountInitiateConfirmEvent
