package home

/**
 * Shows the message that the review list could not be shown.
 */
object ShowReviewListError : Home2ViewEvent
