package app.subscription.success

/**
 * Implemented by the host of [SubscriptionSuccessDialog] to receive the user's choice.
 */
interface SubscriptionSuccessListener {
    fun onClose()
    fun onContinue()
    fun onDetails()
}
