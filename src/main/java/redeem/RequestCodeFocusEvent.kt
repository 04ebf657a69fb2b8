package redeem

/**
 * Moves the focus to the code field.
 */
object RequestCodeFocusEvent : RedeemState()
