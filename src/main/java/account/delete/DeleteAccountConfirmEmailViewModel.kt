/*
 * Holds the confirmation screen's state and decides when to move on. It observes the account
 * controller, and once the reported user has a verified email it enables Continue and emits the
 * Continue event itself. Resending disables the resend link until one of the controller's
 * callbacks re-enables it.
 */
package account.delete

import androidx.lifecycle.viewModelScope
import app.coroutines.UnitCallbacks
import app.logging.TelemetryController
import app.market.model.User2
import app.mvi2.BaseViewModel
import app.payment2.AccountController

class DeleteAccountConfirmEmailViewModel constructor(
    private val email: String,
    private val interactor: AccountController
) : BaseViewModel<DeleteAccountConfirmEmailViewState, DeleteAccountConfirmEmailViewEvent>() {

    private var lastResult: User2? = null

    /**
     * Continue starts disabled; the verified-email check below enables it and moves the screen on
     * without the button.
     */
    init {
        viewState.value = DeleteAccountConfirmEmailViewState(
            email = email,
            isResendEnabled = true,
            isContinueEnabled = false
        )
        interactor.observeState(viewModelScope) { result ->
            onInteractorResult(result)
        }
    }

    private fun onInteractorResult(user: User2?) {
        lastResult = user
        // A null user or an unverified one leaves Continue disabled, and the copy is skipped while
        // no state has been set.
        viewState.apply { value?.let { value = it.copy(isContinueEnabled = user?.isEmailVerified == true) } }
        if (user != null && user.isEmailVerified) {
            eventLiveData.value = DeleteAccountConfirmEmailViewEvent.Continue
        }
    }

    override fun onCleared() {
        super.onCleared()
        interactor.refresh(viewModelScope)
    }

    /**
     * This is the same event the verified-email check emits, so the button and the automatic path
     * leave the screen the same way.
     */
    fun emitContinueEvent() {
        eventLiveData.value = DeleteAccountConfirmEmailViewEvent.Continue
    }

    fun resendEmail() {
        // The link is disabled before the request and stays inactive until resetResendState runs,
        // which is passed as the third UnitCallbacks callback.
        viewState.apply { value?.let { value = it.copy(isResendEnabled = false) } }
        interactor.resendVerificationEmail(email, viewModelScope, UnitCallbacks(::onResendSuccess, ::onResendError, ::resetResendState))
    }

    private fun onResendSuccess() {
        TelemetryController.instance.getLogger().apply {
            debug("Email was resent successfully")
        }
    }

    private fun onResendError(it: Throwable) {

    }

    private fun resetResendState() {
        viewState.apply { value?.let { value = it.copy(isResendEnabled = true) } }
    }
}
