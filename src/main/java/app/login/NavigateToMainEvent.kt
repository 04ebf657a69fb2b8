package app.login

/**
 * Sent for a successful login; the view leaves through the login screen's error-dialog action.
 */
data object NavigateToMainEvent : LoginEvent()
