package app.email.link

/**
 * Back from the password reset e-mail to the reset form.
 */
object BackToPasswordReset : EmailLinkEvent()
