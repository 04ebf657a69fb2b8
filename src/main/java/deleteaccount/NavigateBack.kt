package deleteaccount

/**
 * Leaves the delete-account flow.
 */
object NavigateBack : DeleteAccountEvent
