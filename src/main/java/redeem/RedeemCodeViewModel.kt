/*
 * Drives a redeem-code screen. redeemCode checks the entered code, and applyCode shows loading and
 * hands the code to the repository's redeem call on viewModelScope. The success callback then
 * emits a RedeemedItems event, while the error callback replaces the state with an apply error.
 * State (loading flag and error resource id) and one-off events both travel through the two
 * LiveData holders from BaseViewModel, and onCodeChanged clears a shown error as the user edits.
 */
package redeem

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.logging.TelemetryController
import app.mvi2.BaseViewModel
import app.payment2.RedeemRepository
import app.resources3.ResourceIds2
import com.garvetor.dmarketmobile.model.Item

class RedeemCodeViewModel(
    private val redeemCodeInteractor: RedeemRepository,
) : BaseViewModel<RedeemCodeViewState, RedeemState>() {

    init {
        // Starts with no loading and no error, so the view has a state value before any call.
        stateLiveData().value = RedeemCodeViewState(false, null)
    }

    private fun applyCode(code: String) {
        eventLiveData().value = RequestCodeFocusEvent
        stateLiveData().updateState { it.copy(isLoadingShown = true) }
        // The unchecked cast checks only for a List at run time, not that each element is an Item.
        @Suppress("UNCHECKED_CAST")
        redeemCodeInteractor.redeem(code, viewModelScope, ResultHandler({ onRedeemSuccess(it as List<Item>) }, ::onRedeemError))
    }

    private fun onRedeemSuccess(redeemedItems: List<Item>) {
        TelemetryController.instance.logger.i("Redeem code was applied: %s", redeemedItems)
        eventLiveData().value = RedeemedItems(redeemedItems)
    }

    private fun onRedeemError(error: Throwable) {
        TelemetryController.instance.logger.e(error, "Cannot apply redeem code")
        // Replaces the whole state, so loading is turned off at the same time the apply error is
        // set.
        stateLiveData().value = RedeemCodeViewState(false, ResourceIds2.redeemCodeApplyError)
    }

    fun redeemCode(code: String) {
        // Blank means empty or whitespace only. Such input sets the empty-code error without
        // calling the repository.
        if (code.isBlank()) {
            stateLiveData().updateState { it.copy(errorResourceId = ResourceIds2.redeemCodeEmptyError) }
        } else {
            applyCode(code)
        }
    }

    fun onDismiss() {
        eventLiveData().value = NavigateBackEvent
    }

    fun onCodeChanged(code: String) {
        stateLiveData().value?.let { stateValue ->
            if (stateValue.errorResourceId != null) {
                stateLiveData().value = stateValue.copy(errorResourceId = null)
            }
        }
    }

    fun onRetry() {
        eventLiveData().value = RequestCodeFocusEvent
    }
}
