/*
 * A LoginEvent subtype that carries a single email address string.
 */
package auth.signin

class EmailLogin(
    val email: String
): LoginEvent()
