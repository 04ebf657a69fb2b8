package app.analytics.events

/**
 * Kind of a snackbar message. The order is its priority: a shown snackbar is replaced only by data
 * of the same or a later type, so an error is never covered by a notification.
 */
enum class MessageType {
    NOTIFICATION,
    ERROR,
}
