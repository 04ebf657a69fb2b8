/*
 * Event sent when login fails because this email is unverified.
 */
package app.login

class ShowEmailNotVerifiedEvent(val email: String) : LoginEvent()
