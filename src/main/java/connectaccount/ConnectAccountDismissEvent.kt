package connectaccount

/**
 * Closes the connect-account prompt.
 */
object ConnectAccountDismissEvent : ConnectAccountEvent()
