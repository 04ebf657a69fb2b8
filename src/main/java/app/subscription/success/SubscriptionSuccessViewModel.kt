package app.subscription.success

import app.mvi2.BaseViewModel
import app.util.capitalize
import com.garvetor.dmarketmobile.model.MarketSubscription

/**
 * ViewModel for the subscription success confirmation screen.
 *
 * Key responsibilities:
 * - Provide the subscription name for the congratulations message
 * - Emit events for the user's choice to continue, view details, or close
 *
 * @param marketSubscription The purchased subscription
 *
 * @see SubscriptionSuccessState for the UI state representation
 * @see SubscriptionEvent for possible user actions
 * @see BaseViewModel for MVI pattern implementation
 */
class SubscriptionSuccessViewModel(
    marketSubscription: MarketSubscription
) : BaseViewModel<SubscriptionSuccessState, SubscriptionEvent>() {

    /**
     * Sets the initial state with the subscription name, its first letter capitalized.
     */
    init {
        // State is set once at construction. Only the first character is uppercased, for example
        // "premium plan" becomes "Premium plan".
        viewState.value = SubscriptionSuccessState(
            subscriptionName = marketSubscription.name.capitalize().toString()
        )
    }

    /**
     * Handles user request to close the success screen.
     */
    fun requestClose() {
        // Each request overwrites the current event value with a single object.
        eventLiveData.value = CloseEvent
    }

    /**
     * Handles user request to continue.
     */
    fun requestContinue() {
        eventLiveData.value = ContinueEvent
    }

    /**
     * Handles user request to view subscription details.
     */
    fun requestDetails() {
        eventLiveData.value = DetailsEvent
    }
}
