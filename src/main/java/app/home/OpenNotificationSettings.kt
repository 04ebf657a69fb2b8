package app.home

/**
 * Opens the notification settings. No fields; equality is by identity.
 */
class OpenNotificationSettings : ActionDestination()
