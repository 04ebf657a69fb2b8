/*
 * Event sent at creation, carrying the link type and address to verify.
 */
package app.emailverification

import app.email.link.EmailLinkType

class SubmitEmailVerificationEvent(
    val type: EmailLinkType,
    val email: String
) : EmailVerificationEvent()
