package app.login

/**
 * Sent before every validation pass, so the view hides the "login_error" message.
 */
data object ClearValidationEvent : LoginEvent()
