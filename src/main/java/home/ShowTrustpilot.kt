package home

/**
 * Asks for a review on Trustpilot.
 */
object ShowTrustpilot : Home2ViewEvent
