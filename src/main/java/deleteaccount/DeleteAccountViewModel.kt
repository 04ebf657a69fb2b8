/*
 * Drives the delete-account flow by posting events that either name the next screen or navigate
 * back. On creation it shows progress, fetches the user's email status and picks the first screen
 * from it. After that, callbacks from the link, confirm and initiate steps move the flow on or
 * close it. The object takes several listener roles, so every step posts to the same event stream.
 */
package deleteaccount

import account.delete.DeleteAccountListener
import account.delete2.DeleteAccountCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.mvi2.BaseViewModel
import app.payment2.UserEmailStatusUseCase
import app.payment2.UserEmailStatusUseCase.UserEmailData
import app.resources3.DrawableRes
import com.garvetor.dmarketmobile.presentation.fragment.deleteaccount.DeleteAccountScreen
import deleteaccount.confirm.DeleteAccountInitiateNavigator
import elvolor.DeleteAccountLinkEmailRouter

class DeleteAccountViewModel(interactor: UserEmailStatusUseCase) :
    BaseViewModel<ImageState, DeleteAccountEvent>(), DeleteAccountLinkEmailRouter, DeleteAccountListener, DeleteAccountCallback,
    DeleteAccountInitiateNavigator {

    init {
        viewState.postValue(ImageState(DrawableRes.PROGRESS))
        eventLiveData.post(DeleteAccountState(DeleteAccountScreen.PROGRESS))

        // The fetch runs in viewModelScope, so it stops when the view model is cleared. A failed
        // fetch closes the flow with NavigateBack.
        interactor.fetchEmailStatus(
            viewModelScope,
            ResultHandler({ onEmailDataLoaded(it as UserEmailData) }, { eventLiveData.post(NavigateBack) })
        )
    }

    private fun onEmailDataLoaded(userEmailData: UserEmailData) {
        // The checks run in order. For example, an email that is set but unverified leads to
        // EMAIL_CONFIRM whatever isDeleteInitiated holds, and only a verified email reaches the
        // initiate checks.
        val screen = when {
            userEmailData.isEmailSet.not() -> DeleteAccountScreen.EMAIL_LINK
            userEmailData.isEmailVerified.not() -> DeleteAccountScreen.EMAIL_CONFIRM
            userEmailData.isDeleteInitiated -> DeleteAccountScreen.DELETE_ALREADY_INITIATED
            else -> DeleteAccountScreen.DELETE_INITIATE
        }

        // The chosen screen gets the email under the key "email", the same key used by
        // openConfirmEmail.
        eventLiveData.post(DeleteAccountState(
            screen = screen,
            args = bundleOf("email" to userEmailData.email)
        ))
    }

    override fun onCloseClicked() {
        eventLiveData.post(NavigateBack)
    }

    fun closeScreen(screen: DeleteAccountScreen) {
        eventLiveData.post(NavigateBack)
    }

    fun openScreen(screen: DeleteAccountScreen) {
    }

    /**
     * This moves from linking to confirmation and passes along the email just entered.
     */
    override fun openConfirmEmail(email: String) {
        eventLiveData.post(DeleteAccountState(
            screen = DeleteAccountScreen.EMAIL_CONFIRM,
            args = bundleOf("email" to email)
        ))
    }

    override fun onDeleteClicked() {
        // Unlike the initial load, no email arguments go with this screen.
        eventLiveData.post(DeleteAccountState(DeleteAccountScreen.DELETE_INITIATE))
    }

    override fun onDeleteSuccess() {
        eventLiveData.post(DeleteAccountState(DeleteAccountScreen.DELETE_INITIATE_SUCCESS))
    }

    override fun onResetRequested() {
        eventLiveData.post(NavigateBack)
    }

    // The delete confirmation sheet (deleteaccount.confirm.DeleteAccountInitiateConfirmFragment):
    // its country field opens the payment country picker.
    override fun onContinue() {
        eventLiveData.post(OpenPaymentCountry)
    }

    /**
     * These map the initiate callbacks onto the existing success and close paths, so both routes
     * behave the same.
     */
    override fun onDeleteAccountInitiated() = onDeleteSuccess()

    override fun onBack() = onCloseClicked()

    fun resetScreen() {
        eventLiveData.post(NavigateBack)
    }
}
