package app.login

/**
 * Sent for the create-account button and on a back press while no request is in flight; the view
 * opens the registration prompt.
 */
data object ResetFormEvent : LoginEvent()
