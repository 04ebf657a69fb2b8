package mystore.username

import app.mvi2.ViewEvent

/**
 * The one-off effects of the username edit dialog.
 */
sealed class UsernameEditEffect : ViewEvent
