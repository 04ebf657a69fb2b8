package home

/**
 * Opens the two-factor authentication settings.
 */
object OpenTwoFactorAuth : Home2ViewEvent
