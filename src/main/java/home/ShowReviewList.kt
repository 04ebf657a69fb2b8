package home

import app.review2.ReviewPlatform

/**
 * Shows the review platforms to choose from.
 */
class ShowReviewList(val reviews: List<ReviewPlatform>) : Home2ViewEvent
