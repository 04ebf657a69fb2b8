/*
 * Holds the terms prompt state as one of three fixed MarketSource values and turns user actions
 * into calls on the injected HistoryRepository. Confirming with the box unchecked switches to the
 * error state and makes no call. Confirming with it checked, or logging out, switches to loading;
 * the callback then emits DismissEvent, or resets to default and emits CacheResultFailure.
 */
package termsofuse.prompt

import androidx.lifecycle.viewModelScope
import app.coroutines.UnitCallbacks
import app.logging.TelemetryController
import app.mvi2.BaseViewModel
import app.payment2.HistoryRepository

class TermsOfUsePromptViewModel(
    private val termsOfUsePromptInteractor: HistoryRepository
) : BaseViewModel<MarketSource, TermsOfUsePromptEvent>() {

    /**
     * The three states are shared instances, so a state change only swaps which one the LiveData
     * holds.
     */
    private val defaultState by lazy(LazyThreadSafetyMode.NONE) {
        MarketSource(
            isLoading = false,
            isCheckboxError = false
        )
    }
    private val loadingState by lazy(LazyThreadSafetyMode.NONE) {
        MarketSource(
            isLoading = true,
            isCheckboxError = false
        )
    }

    // Shown when confirming without the checkbox checked; tints the checkbox.
    private val errorState by lazy(LazyThreadSafetyMode.NONE) {
        MarketSource(
            isLoading = false,
            isCheckboxError = true
        )
    }

    init {
        // Ensures the first observer gets a state with the loader hidden and no error tint.
        stateLiveData.value = defaultState
    }

    fun onCheckedChanged(checked: Boolean) {
        // Only the error state is cleared. For example, confirm while unchecked gives errorState,
        // then ticking the box gives defaultState. Toggling while loading leaves the state as it
        // is.
        if (stateLiveData.value?.isCheckboxError == true) {
            stateLiveData.value = defaultState
        }
    }

    fun onLinkClicked() {
        eventLiveData.value = OpenFilterEvent
    }

    fun requestLogout() {
        stateLiveData.value = loadingState
        termsOfUsePromptInteractor.logOut(viewModelScope, UnitCallbacks(
            onSuccess = { onLogoutSuccess() },
            onError = { onLogoutError(it) }
        ))
    }

    fun setTermsConfirmed(checked: Boolean) {
        // Example: false sets errorState and the checkbox turns accent-tinted with no repository
        // call; true sets loadingState, then calls confirmAgreements.
        if (!checked) {
            stateLiveData.value = errorState
        } else {
            stateLiveData.value = loadingState
            termsOfUsePromptInteractor.confirmAgreements(viewModelScope, UnitCallbacks(
                onSuccess = { onConfirmSuccess() },
                onError = { onConfirmError(it) }
            ))
        }
    }

    private fun onConfirmSuccess() {
        TelemetryController.instance.logger.i("Terms of use were confirmed")
        // The state stays at loading, so the loader keeps showing until the dismissal takes the
        // dialog away.
        eventLiveData.value = DismissEvent
    }

    private fun onConfirmError(it: Throwable) {
        TelemetryController.instance.logger.e(it, "Terms of use were not confirmed")
        // The state is reset before the event so the loader is already hidden when the error
        // dialog appears.
        stateLiveData.value = defaultState
        eventLiveData.value = CacheResultFailure
    }

    private fun onLogoutSuccess() {
        TelemetryController.instance.logger.i("User was logged out")
        eventLiveData.value = DismissEvent
    }

    private fun onLogoutError(it: Throwable) {
        TelemetryController.instance.logger.e(it, "Error occurred while performing logout")
        stateLiveData.value = defaultState
        eventLiveData.value = CacheResultFailure
    }
}
