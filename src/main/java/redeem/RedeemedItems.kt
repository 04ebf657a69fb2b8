package redeem

/**
 * One-shot event carrying the items returned by a successful redemption.
 */
class RedeemedItems(val items: List<RedeemedItem>) : RedeemState()
