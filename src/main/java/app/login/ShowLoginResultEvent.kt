/*
 * Event carrying the email and result hash of a two-factor login.
 */
package app.login

class ShowLoginResultEvent(val email: String, val resultHash: String) : LoginEvent()
