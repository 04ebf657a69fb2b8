package app.home

/**
 * Opens the review feedback form; the flag tells whether feedback may be sent.
 */
class ShowReviewFeedback(val feedbackEnabled: Boolean) : ActionDestination()
