/*
 * Drives the subscription purchase screen. On construction it builds the whole view state once
 * from the given MarketSubscription: the title, the prices, the day count, the bonus turnover and
 * the cashback text. buySubscription clears any shown error, sets the loading flag and hands the
 * purchase to the repository on viewModelScope. The repository's callbacks turn the outcome into
 * success, insufficient-balance or error events, and the completion callback clears the loading
 * flag. Start and resume send the error-dismissed event only while no purchase is loading.
 */
package subscriptionscreen

import androidx.lifecycle.viewModelScope
import analytics.event.AnalyticsProvider
import analytics3.AnalyticsEvents
import app.analytics2.EventRouter
import app.coroutines.ResultHandler
import app.logging.TelemetryBootstrap
import app.market.model.SubscriptionResult
import app.mvi2.BaseViewModel
import app.payment2.SubscriptionRepository2
import app.resources3.ResourceIds2
import app.filter.label.TextState
import com.garvetor.dmarketmobile.model.MarketSubscription

class SubscriptionViewModel(
    private val marketSubscription: MarketSubscription,
    private val subscriptionInteractor: SubscriptionRepository2,
    private val analytics: EventRouter,
) : BaseViewModel<SubscriptionViewState, SubscriptionEvent>() {

    init {
        // With a discount, discountPrice holds the discounted amount and price holds the full
        // amount, each formatted by its own currency type. Without a discount, discountPrice holds
        // the full amount and price is null. priceCurrency always follows the amount shown in
        // discountPrice.
        viewStates.value = SubscriptionViewState(
            actionBarTitleTextState = TextState.StringResTemplate(
                value = ResourceIds2.text_subscription,
                arguments = arrayOf(TextState.CharSequenceText(marketSubscription.name))
            ),
            priceCurrency = if (marketSubscription.hasDiscount) marketSubscription.priceWithDiscountCurrencyType.drawableResourceId
            else marketSubscription.priceCurrencyType.drawableResourceId,
            discountPrice = if (marketSubscription.hasDiscount) marketSubscription.priceWithDiscountCurrencyType.formatValueToString(
                value = marketSubscription.priceWithDiscountAmount
            )
            else marketSubscription.priceCurrencyType.formatValueToString(value = marketSubscription.priceAmount),
            price = if (marketSubscription.hasDiscount) marketSubscription.priceCurrencyType.formatValueToString(value = marketSubscription.priceAmount)
            else null,

            dayCount = TextState.StringResTemplate(
                value = ResourceIds2.text_subscriptions_day_count,
                arguments = arrayOf(TextState.CharSequenceText("${marketSubscription.subscriptionPeriod}"))
            ),
            bonusTurnover = TextState.StringResTemplate(
                value = ResourceIds2.text_subscriptions_bonus_turnover,
                arguments = arrayOf(
                    TextState.CharSequenceText(
                        marketSubscription.turnoverCurrencyType.formatWithSign(
                            value = marketSubscription.turnoverAmount
                        )
                    )
                )
            ),
            cashbackPercent = TextState.StringResTemplate(
                value = ResourceIds2.text_subscriptions_cashback_percent,
                arguments = arrayOf(
                    TextState.CharSequenceText(
                        with(marketSubscription.cashbackPercent) {
                            // A whole-number percent drops its fraction: 5.0 prints as "5", while
                            // 2.5 stays "2.5".
                            if (compareTo(toInt()) == 0) toInt().toString()
                            else toString()
                        }
                    )
                )
            ),
            isLoadingShown = false
        )
    }

    private fun purchaseSubscription() {
        // Any earlier error is dismissed before the new attempt starts.
        viewEvents.value = SubscriptionErrorDismissed
        // This flag also makes showDefaultIfNotLoading skip its dismiss event until
        // onPurchaseFinished clears it.
        viewStates.updateState { it.copy(isLoadingShown = true) }

        subscriptionInteractor.purchase(
            subscription = marketSubscription,
            scope = viewModelScope,
            resultHandler = ResultHandler(
                onSuccess = { onPurchaseResult(it as SubscriptionResult) },
                onError = ::onPurchaseError,
                onCompletion = ::onPurchaseFinished
            )
        )
    }

    private fun onPurchaseResult(result: SubscriptionResult) = with(TelemetryBootstrap.instance) {
        logger.info("Result: $result")

        when (result) {
            is SubscriptionResult.Success -> {
                // The success path logs and emits the subscription from the result, while the
                // failure paths use this view model's own marketSubscription.
                logger.info("Subscription ${result.marketSubscription.id} has been bought successfully")
                analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackLogoutView())
                viewEvents.value = SubscriptionPurchased(result.marketSubscription)
            }
            is SubscriptionResult.Failure -> when (result.errorType) {
                SubscriptionResult.ErrorType.NOT_ENOUGH_BALANCE -> {
                    logger.info("Cannot buy subscription ${marketSubscription.id} because there is no enough balance")
                    // The screen's own subscription is sent, not one taken from the result.
                    viewEvents.value = InsufficientBalance(marketSubscription)
                }
                SubscriptionResult.ErrorType.UNKNOWN -> {
                    logger.warn("Cannot buy subscription ${marketSubscription.id}")
                    // An UNKNOWN failure ends the same way as a thrown error in onPurchaseError.
                    viewEvents.value = SubscriptionErrorShown
                }
            }
        }
    }

    /**
     * A thrown error and an UNKNOWN failure lead to the same SubscriptionErrorShown event.
     */
    private fun onPurchaseError(cause: Throwable) = with(TelemetryBootstrap.instance) {
        logger.error(cause, "Cannot buy subscription ${marketSubscription.id}")
        viewEvents.value = SubscriptionErrorShown
    }

    private fun onPurchaseFinished() {
        // Clearing the flag set in purchaseSubscription lets start and resume dismiss errors
        // again.
        viewStates.updateState { it.copy(isLoadingShown = false) }
    }

    private fun showDefaultIfNotLoading() {
        // The comparison `!= true` treats a null state the same as false, so the dismiss event is
        // sent in both cases.
        if (viewStates.value?.isLoadingShown != true) viewEvents.value = SubscriptionErrorDismissed
    }

    /**
     * If the screen starts again while a purchase is in flight, no dismiss event is sent until the
     * loading flag is cleared.
     */
    fun onScreenStarted() {
        showDefaultIfNotLoading()
    }

    fun buySubscription() {
        purchaseSubscription()
    }

    /**
     * Uses the same loading guard as onScreenStarted.
     */
    fun onScreenResumed() {
        showDefaultIfNotLoading()
    }
}
