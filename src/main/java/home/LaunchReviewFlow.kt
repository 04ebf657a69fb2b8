package home

/**
 * Starts the in-app review flow.
 */
object LaunchReviewFlow : Home2ViewEvent
