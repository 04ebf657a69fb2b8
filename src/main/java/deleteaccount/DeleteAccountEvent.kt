package deleteaccount

import app.mvi2.ViewEvent

/**
 * The events of the delete-account flow, handled by DeleteAccountFragment.
 */
interface DeleteAccountEvent : ViewEvent
