/*
 * Navigation event carrying an email address and an optional verification code.
 */
package navigation3

class EmailVerificationAction(
    val email: String,
    val code: String?,
) : NavigationAction()
