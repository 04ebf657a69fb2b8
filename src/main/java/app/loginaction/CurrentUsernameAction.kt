/*
 * Carries the current username as a login view event.
 */
package app.loginaction

class CurrentUsernameAction(val currentUsername: String): SealedAction()
