package app.notifications

import app.mvi2.ViewEvent

/**
 * The one-off events of the notification permission prompt.
 */
sealed interface NotificationsPromptEvent : ViewEvent

/**
 * The user asked to enable notifications: the permission request or the app's notification
 * settings open.
 */
object OPEN_SETTINGS : NotificationsPromptEvent

/**
 * The prompt is done with: it closes.
 */
object PromptDismissed : NotificationsPromptEvent
