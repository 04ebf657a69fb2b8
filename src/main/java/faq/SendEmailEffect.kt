/*
 * Asks the view to start an email to the given address or mailto link.
 */
package faq

class SendEmailEffect(val email: String) : FaqEffect()
