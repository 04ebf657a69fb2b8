package twitter

import app.mvi2.ViewEvent

/** The events of the X (Twitter) account screen. */
sealed class TwitterAccountEvent : ViewEvent

/** Opens the external sign-in that connects an X account. */
data object ConnectEvent : TwitterAccountEvent()

/** Leaves the screen. */
data object BackEvent : TwitterAccountEvent()
