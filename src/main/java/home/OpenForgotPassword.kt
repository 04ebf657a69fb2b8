package home

/**
 * Opens the forgot-password screen (the logged-out prompt's forgot-password control).
 */
object OpenForgotPassword : Home2ViewEvent
