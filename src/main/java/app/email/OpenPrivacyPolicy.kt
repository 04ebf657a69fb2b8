package app.email

/**
 * Opens the privacy policy.
 */
object OpenPrivacyPolicy : EmailSideEffect()
