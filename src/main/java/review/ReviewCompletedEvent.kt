package review

/**
 * The answer was sent: the review sheet closes.
 */
internal object ReviewCompletedEvent : ReviewEvent
