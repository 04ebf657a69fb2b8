package home

/**
 * Asks for the notification permission (Android 13 and later).
 */
object ShowNotificationPermissionRequest : Home2ViewEvent
