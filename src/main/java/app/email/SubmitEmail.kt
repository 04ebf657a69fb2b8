/*
 * Event carrying a checked address and its isExisting flag, emitted for registration.
 */
package app.email

class SubmitEmail(val email: String, val isExisting: Boolean) : EmailSideEffect()
