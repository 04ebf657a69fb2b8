/*
 * Event carrying the email when login needs IP confirmation.
 */
package app.login

class ShowEmailHintEvent(val email: String) : LoginEvent()
