package redeem

/**
 * Leaves the redeem-code screen.
 */
object NavigateBackEvent : RedeemState()
