package home

/**
 * Asks for a review on Trustpilot, at the source's external URL.
 */
class ShowTrustpilot(val targetUrl: String) : Home2ViewEvent
