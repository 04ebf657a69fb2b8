package app.login

/**
 * Leaves the login screen by popping the back stack.
 */
data object NavigateBackEvent : LoginEvent()
