/*
 * Holds the trade URL screen state and talks to TradeOperations. The constructor maps the
 * ErrorSource to a spinner colour and a button background, then seeds a state with the error
 * message and no loading or error shown. submitTradeUrl and fetchTradeUrl show loading and start
 * async work. Their callbacks update the state or emit TradeUrlSubmitted or OpenUrlEvent. Every
 * state change copies the current value and is skipped if that value is null.
 */
package tradeurl

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.logging.TelemetryBootstrap
import app.mvi2.BaseViewModel
import app.payment2.TradeOperations
import app.resources3.DrawableRes
import app.resources3.ColorResources

class TradeUrlViewModel(
    type: ErrorSource,
    errorMessage: String?,
    private val tradeUrlInteractor: TradeOperations,
) : BaseViewModel<TradeUrlViewState, TradeUrlEvent>() {

    init {
        // Both when expressions are exhaustive over the enum, so adding a constant fails to
        // compile until it is mapped here.
        val nextButtonColor = when (type) {
            ErrorSource.WITHDRAW -> ColorResources.spinner_withdraw
            ErrorSource.SELL -> ColorResources.spinner_sell
            ErrorSource.EXCHANGE -> ColorResources.spinner_exchange
        }

        val nextButtonBackground = when (type) {
            ErrorSource.WITHDRAW -> DrawableRes.button_background_withdraw
            ErrorSource.SELL -> DrawableRes.button_background_sell
            ErrorSource.EXCHANGE -> DrawableRes.button_background_exchange
        }

        // The arguments are positional: the message becomes errorCode, followed by the colour, the
        // background, isLoadingShown false and isErrorShown false.
        state.value = TradeUrlViewState(errorMessage, nextButtonColor, nextButtonBackground, false, false)
    }

    fun submitTradeUrl(tradeUrl: String) {
        // Input such as "   " shows the error without calling the interactor; non-blank input is
        // sent untrimmed, so " x " keeps its spaces.
        if (tradeUrl.isBlank()) {
            state.value?.let { state.value = it.copy(isErrorShown = true) }
        } else {
            // Loading is shown before the launch and hidden again by either callback.
            state.value?.let { state.value = it.copy(isLoadingShown = true) }
            tradeUrlInteractor.launchTrade(
                tradeUrl = tradeUrl,
                scope = viewModelScope,
                launchHandler = UnitCallbacks(
                    onSuccess = ::onTradeUrlSetSuccess,
                    onError = ::onTradeUrlSetError
                )
            )
        }
    }

    fun clearError() {
        val currentState = state.value
        // When no error is shown, a keystroke leaves the state untouched.
        if (currentState != null && currentState.isErrorShown) {
            state.value = currentState.copy(isErrorShown = false)
        }
    }

    fun fetchTradeUrl() {
        state.value?.let { state.value = it.copy(isLoadingShown = true) }
        // The result is cast to String. Loading is reset only by the completion callback, because
        // onTradeUrlFetched does not touch it.
        tradeUrlInteractor.syncAsync(
            scope = viewModelScope,
            asyncHandler = ResultHandler.create { onTradeUrlFetched(it as String) }
                .setOnCompletion(::onTradeUrlFetchError)
        )
    }

    private fun onTradeUrlSetError(throwable: Throwable) {
        TelemetryBootstrap.getInstance().error(throwable, "Trade URL was not set because of error")
        // Loading is hidden and the error shown in a single copy, so the view never sees both
        // flags off in between.
        state.value?.let { state.value = it.copy(isLoadingShown = false, isErrorShown = true) }
    }

    private fun onTradeUrlSetSuccess() {
        TelemetryBootstrap.getInstance().info("Trade URL was set successfully")
        // The event is emitted before loading is hidden.
        events.value = TradeUrlSubmitted
        state.value?.let { state.value = it.copy(isLoadingShown = false) }
    }

    private fun onTradeUrlFetched(url: String) {
        events.value = OpenUrlEvent(url = url)
    }

    private fun onTradeUrlFetchError() {
        state.value?.let { state.value = it.copy(isLoadingShown = false) }
    }
}
