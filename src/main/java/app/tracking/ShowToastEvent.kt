package app.tracking

import app.filter.label.TextState

/** Shows [message] as a short toast. */
data class ShowToastEvent(val message: TextState) : TrackableEvent
