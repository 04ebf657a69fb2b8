package app.subscription.success

import app.mvi2.ViewState

/**
 * The success dialog's state: the bought subscription's name for the congratulations title.
 */
data class SubscriptionSuccessState(val subscriptionName: String) : ViewState
