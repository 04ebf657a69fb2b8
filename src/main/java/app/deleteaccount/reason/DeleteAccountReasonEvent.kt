package app.deleteaccount.reason

import app.mvi2.ViewEvent

/**
 * One-off events of the delete-account reason screen.
 */
interface DeleteAccountReasonEvent : ViewEvent
