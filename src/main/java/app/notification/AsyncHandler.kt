package app.notification

/**
 * Told when the close button of a notification row is tapped, with the id of that row's item.
 */
fun interface AsyncHandler {
    fun onCloseClick(id: String)
}
