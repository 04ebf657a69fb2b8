package home

/**
 * Asks for a numeric mark; args is the rate base.
 */
class ShowReviewNumericMark(val args: Int) : Home2ViewEvent
