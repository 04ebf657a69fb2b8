package app.deleteaccount.reason

/**
 * The list of reasons could not be loaded.
 */
object ShowLoadingError : DeleteAccountReasonEvent
