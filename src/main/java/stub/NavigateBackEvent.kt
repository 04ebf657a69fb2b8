package stub

import app.mvi2.ViewEvent

/** Asks the stub screen to leave through its navigation controller. */
object NavigateBackEvent : ViewEvent
