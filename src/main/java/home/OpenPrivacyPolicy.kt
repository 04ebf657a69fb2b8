package home

/**
 * Opens the privacy policy.
 */
object OpenPrivacyPolicy : Home2ViewEvent
