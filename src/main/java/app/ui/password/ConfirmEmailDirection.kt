/*
 * Navigation event carrying an email address, emitted after a successful sign-up.
 */
package app.ui.password

class ConfirmEmailDirection(
    val email: String
) : NavDirection()
