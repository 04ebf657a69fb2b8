package app.tracking

/** The stickers sheet's close button was tapped. */
object CloseRequested : TrackableEvent
