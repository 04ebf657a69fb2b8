package app.login

/**
 * Shows the "login_error" message: the string of messageResourceId, with message as its single
 * format argument when it is not null.
 */
class ShowLoginErrorEvent(val messageResourceId: Int, val message: String?) : LoginEvent()
