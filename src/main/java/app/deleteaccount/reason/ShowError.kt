package app.deleteaccount.reason

/**
 * Submitting the reason failed; the screen may offer a retry.
 */
class ShowError(val isRetryShown: Boolean) : DeleteAccountReasonEvent
