/*
 * Carries an email address as a login view event.
 */
package app.loginaction

class EmailAction(val email: String): SealedAction()
