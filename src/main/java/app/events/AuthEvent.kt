/*
 * These are authentication events: a failure carrying its cause, or a new unread count.
 */
package app.events

sealed class AuthEvent {
    data class AuthenticationFailed(val error: Throwable): AuthEvent()
    data class UnreadMessageCountChanged(val currentUnreadCount: Int): AuthEvent()
}
