package app.home

/**
 * Shows the emoji rate prompt of the review flow.
 */
object ShowEmojiRate : ActionDestination()
