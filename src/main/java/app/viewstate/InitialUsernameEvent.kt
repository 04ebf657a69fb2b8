/*
 * Carries the username the screen starts with, emitted by UsernameViewModel's init.
 */
package app.viewstate

class InitialUsernameEvent(val username: String) : UsernameEvent()
