/*
 * A LoginEvent subtype that pairs an email with a code, which may be null.
 */
package auth.signin

class EmailWithCode(
    val email: String,
    val code: String?
): LoginEvent()
