package ui.kycreview

/**
 * Closes the KYC review screen.
 */
object KycReviewCloseEvent : KycReviewEvent()
