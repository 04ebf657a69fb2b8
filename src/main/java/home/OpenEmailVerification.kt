package home

/**
 * Opens the e-mail verification for the address.
 */
class OpenEmailVerification(val email: String) : Home2ViewEvent
