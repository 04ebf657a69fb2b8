/*
 * Drives the email entry screen. It picks titles by screen type, checks the typed address and the
 * confirmation box, and asks the message repository whether the address already exists. A new
 * address is either emitted as SubmitEmail for registration, or sent through the repository and
 * followed by the verification screen. Lasting screen data goes through the view-state LiveData
 * and one-off actions through the event LiveData. A focus flag, carried across saveState and
 * restoreState, decides whether validation errors show while typing.
 */
package app.email

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.logging.TelemetryBootstrap
import app.logging.TelemetryController
import app.market.model.OtpSetupState
import app.mvi2.BaseViewModel
import app.payment2.MessageRepository
import app.resources3.ResourceIds2
import app.util.TextUtils2
import com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType

class EmailViewModel(
    private val screenType: EmailScreenType,
    private val emailInteractor: MessageRepository
) : BaseViewModel<EmailViewState, EmailSideEffect>() {

    /**
     * The initial state is set before any handler can run; REGISTRATION gets the register titles,
     * while ADD_EMAIL and SIGN_UP share the add-email titles.
     */
    init {
        viewStateLiveData().value = EmailViewState(
            emailActionBarTitleResourceId = when (screenType) {
                EmailScreenType.REGISTRATION -> ResourceIds2.register_email_action_bar_title
                EmailScreenType.ADD_EMAIL, EmailScreenType.SIGN_UP -> ResourceIds2.add_email_action_bar_title
            },
            emailTitleResourceId = when (screenType) {
                EmailScreenType.REGISTRATION -> ResourceIds2.register_email_title
                EmailScreenType.ADD_EMAIL, EmailScreenType.SIGN_UP -> ResourceIds2.add_email_title
            },
            emailErrorResourceId = null,
            isLoadingShown = false
        )
    }

    /**
     * Stays false until the first text change, so errors raised by focus changes before any typing
     * stay hidden.
     */
    private var emailHadFocusState = false

    fun onBackPressed() {
        navigateBack()
    }

    fun onContinueClicked() {
        eventLiveData().value = FocusEmail
    }

    /**
     * The checks run in order: format first, then the checkbox, then the remote lookup. For
     * example, an invalid address with the box unchecked shows only the invalid-format error, and
     * no request is made.
     */
    fun onEmailSubmitted(email: String, isConfirmationChecked: Boolean, isExisting: Boolean) {
        eventLiveData().value = FocusEmail
        eventLiveData().value = DismissError
        if (!TextUtils2.isValidEmail(email)) {
            viewStateLiveData().updateState {
                it.copy(emailErrorResourceId = ResourceIds2.email_error_invalid)
            }
        } else if (!isConfirmationChecked) {
            viewStateLiveData().updateState {
                it.copy(emailErrorResourceId = ResourceIds2.email_error_confirmation)
            }
        } else {
            // Loading is turned on before the request; each result path below turns it off again.
            viewStateLiveData().updateState { it.copy(isLoadingShown = true) }
            emailInteractor.loadMessages(
                email, viewModelScope,
                ResultHandler(
                    onSuccess = {
                        TelemetryController.instance.logger.d("email = $email, isUserEmailExisting = $it")
                        if (it as Boolean) {
                            // A true success value means the address is already taken, so the flow
                            // stops here with that error.
                            viewStateLiveData().updateState {
                                it.copy(emailErrorResourceId = ResourceIds2.email_error_already_exist, isLoadingShown = false)
                            }
                        } else {
                            // Only a false result moves on to the screen-type step.
                            submitEmail(email, isExisting)
                        }
                    },
                    onError = {
                        TelemetryController.instance.logger.e(it, "email = $email")
                        viewStateLiveData().updateState { it.copy(isLoadingShown = false) }
                        eventLiveData().value = ShowError(ResourceIds2.cannot_connect_server)
                    }
                )
            )
        }
    }

    /**
     * Reached only after the lookup reports that the address is not taken.
     */
    private fun submitEmail(email: String, isExisting: Boolean) {
        when (screenType) {
            // Registration makes no second repository call; it clears loading and emits the
            // address as an event.
            EmailScreenType.REGISTRATION -> {
                viewStateLiveData().updateState { it.copy(isLoadingShown = false) }
                eventLiveData().value = SubmitEmail(email, isExisting)
            }
            EmailScreenType.ADD_EMAIL, EmailScreenType.SIGN_UP -> {
                // Loading is cleared in onCompletion instead of in each branch, so success and
                // error both end with it off.
                emailInteractor.sendMessage(
                    email, isExisting, viewModelScope,
                    ResultHandler(
                        onSuccess = {
                            TelemetryController.instance.logger.d("Email was added successfully")
                            eventLiveData().value = when (it as OtpSetupState) {
                                // The REGISTRATION case cannot occur here because this branch is
                                // entered only for ADD_EMAIL and SIGN_UP; it exists so that the
                                // when is exhaustive.
                                OtpSetupState.SetupComplete -> {
                                    val type = when (screenType) {
                                        EmailScreenType.REGISTRATION -> throw IllegalStateException("Not supported")
                                        EmailScreenType.ADD_EMAIL -> EmailVerificationScreenType.ADD_EMAIL
                                        EmailScreenType.SIGN_UP -> EmailVerificationScreenType.SIGN_UP
                                    }
                                    OpenEmailVerification(type, email)
                                }
                                // A pending setup is reported to the user with the same connection
                                // error as a failed request.
                                OtpSetupState.SetupPending -> ShowError(ResourceIds2.cannot_connect_server)
                            }
                        },
                        onError = {
                            TelemetryController.instance.logger.e(it, "Cannot add email")
                            eventLiveData().value = ShowError(ResourceIds2.cannot_connect_server)
                        },
                        onCompletion = {
                            viewStateLiveData().updateState { it.copy(isLoadingShown = false) }
                        }
                    )
                )
            }
        }
    }

    /**
     * Typing sets the focus flag first, so the validation that follows can show its error.
     */
    fun onEmailTextChanged(email: String) {
        emailHadFocusState = true
        updateEmailError(email, true)
    }

    /**
     * Passes the negation of isFocused: a call with false lets an error show, and a call with true
     * hides it.
     */
    fun onEmailFocusLost(isFocused: Boolean, email: String) {
        updateEmailError(email, !isFocused)
    }

    private fun updateEmailError(email: String, isFocused: Boolean) {
        // Any error event already on screen is dismissed before the field error is worked out
        // again.
        eventLiveData().value = DismissError
        val state = viewStateLiveData().value
        if (state != null) {
            // Valid text keeps any other error already set, such as already-exist, and drops the
            // invalid-format error. Invalid text replaces it with the invalid-format error.
            val emailError = if (!TextUtils2.isValidEmail(email)) ResourceIds2.email_error_invalid else state.emailErrorResourceId?.takeIf { it != ResourceIds2.email_error_invalid }
            // An error stays visible only when isFocused is set and the field has had focus before
            val shownEmailError = if (!isFocused || !emailHadFocusState) null else emailError
            // State is written only when the shown error changes. For example, valid text with an
            // already-exist error, focused and typed in before, keeps that error and causes no
            // write.
            if (state.emailErrorResourceId != shownEmailError) {
                viewStateLiveData().value = state.copy(emailErrorResourceId = shownEmailError)
            }
        }
    }

    /**
     * Clears only the confirmation error; format and already-exist errors stay, and nothing
     * happens while the state is null.
     */
    fun clearEmailError(isConfirmationChecked: Boolean) {
        val state = viewStateLiveData().value
        if (state != null && state.emailErrorResourceId == ResourceIds2.email_error_confirmation) {
            viewStateLiveData().value = state.copy(emailErrorResourceId = null)
        }
    }

    fun onScreenStarted() {
        eventLiveData().value = OpenPrivacyPolicy
    }

    fun onInfoClicked() {
        eventLiveData().value = OpenNoArgsScreen
    }

    /**
     * Closing is ignored while loading is shown; a null state counts as not loading.
     */
    fun onCloseClicked() {
        if (viewStateLiveData().value?.isLoadingShown != true) {
            navigateBack()
        }
    }

    fun onResendClicked() {
        eventLiveData().value = OpenTermsOfUse
    }

    private fun navigateBack() {
        eventLiveData().value = NavigateBack
    }

    /**
     * Only the focus flag is saved; titles come from init, and any error is not part of the saved
     * object.
     */
    override fun saveState(): Parcelable = SavedState(emailHadFocusState)

    override fun restoreState(parcelable: Parcelable?) {
        // A null parcelable or one of another type leaves the flag unchanged.
        val state = parcelable as? SavedState ?: return
        emailHadFocusState = state.emailHadFocus
    }

    private class SavedState(val emailHadFocus: Boolean) : Parcelable {
        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is SavedState) {
                return false
            }
            return this.emailHadFocus == other.emailHadFocus
        }

        override fun hashCode(): Int {
            return emailHadFocus.hashCode()
        }

        override fun toString() = "State(emailHadFocus=$emailHadFocus)"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The flag is stored as a single int, 1 or 0, and createFromParcel reads any nonzero
            // value back as true.
            dest.writeInt(if (emailHadFocus) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel) = SavedState(parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }
    }
}
