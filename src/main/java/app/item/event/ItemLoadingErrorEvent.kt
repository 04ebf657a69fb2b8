package app.item.event

/**
 * Sent when the item could not be loaded; the view offers a retry.
 */
object ItemLoadingErrorEvent : ScreenEvent()
