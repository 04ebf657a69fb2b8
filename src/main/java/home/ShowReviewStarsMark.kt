package home

/**
 * Asks for a mark in stars.
 */
object ShowReviewStarsMark : Home2ViewEvent
