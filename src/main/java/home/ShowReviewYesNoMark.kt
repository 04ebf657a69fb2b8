package home

/**
 * Asks whether the user likes the app.
 */
object ShowReviewYesNoMark : Home2ViewEvent
