/*
 * Validates the delete-account email and runs the lookup and link steps, publishing
 * DeleteAccountLinkEmailViewState through stateLiveData and ScreenEvent values through
 * eventLiveData. On submit, an invalid address sets the invalid-email error. A valid address shows
 * loading and asks UserEmailLookup whether it is taken, then either shows the already-used error
 * or calls launchRefresh, whose SetupComplete result emits ConfirmEmailEvent. Whether edits show
 * an error depends on emailHadFocus, the only value saved and restored through the State parcel.
 */
package elvolor

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.market.model.OtpSetupState
import app.mvi2.BaseViewModel
import app.payment2.UserEmailLookup
import app.resources3.ResourceIds2
import app.util.TextUtils2

class DeleteAccountLinkEmailViewModel(
    private val interactor: UserEmailLookup,
) : BaseViewModel<DeleteAccountLinkEmailViewState, ScreenEvent>() {

    /**
     * Becomes true once the field first loses focus, and nothing here sets it back to false except
     * a restored state.
     */
    private var emailHadFocus: Boolean = false

    /**
     * Every update below copies stateLiveData.value inside a null check, so without this initial
     * state each update would be skipped.
     */
    init {
        stateLiveData.value =
            DeleteAccountLinkEmailViewState(
                emailErrorResourceId = null,
                isLoadingShown = false,
            )
    }

    /**
     * A null or foreign parcel is ignored and the current flag is kept.
     */
    override fun onRestoreState(state: Parcelable?) {
        (state as? State)?.let { emailHadFocus = it.emailHadFocus }
    }

    override fun saveState(): Parcelable = State(emailHadFocus)

    fun onEmailFieldTouched() {
        eventLiveData.value = FocusRequestEvent
    }

    fun onEmailSubmitted(email: String) {
        // Each submit first emits FocusRequestEvent, whether or not the email is valid.
        eventLiveData.value = FocusRequestEvent

        // An invalid email only sets the error and leaves isLoadingShown as it was.
        if (!TextUtils2.isValidEmail(email)) {
            stateLiveData.value?.let { state ->
                stateLiveData.value =
                    state.copy(emailErrorResourceId = ResourceIds2.email_invalid_error)
            }
        } else {
            stateLiveData.value?.let { state ->
                stateLiveData.value = state.copy(isLoadingShown = true)
            }

            // The lookup runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            interactor.launchLookup(
                email = email,
                scope = viewModelScope,
                asyncHandler =
                ResultHandler(
                    onSuccess = { exists ->
                        if (exists == true) {
                            // Only a true result shows the already-used error, while false or null
                            // goes on to sendEmailLink.
                            stateLiveData.value?.let { state ->
                                stateLiveData.value =
                                    state.copy(
                                        emailErrorResourceId = ResourceIds2.email_already_used_error,
                                        isLoadingShown = false,
                                    )
                            }
                        } else {
                            // Loading stays shown here and is hidden by sendEmailLink's completion
                            // handler.
                            sendEmailLink(email)
                        }
                    },
                    onError = {
                        stateLiveData.value?.let { state ->
                            stateLiveData.value = state.copy(isLoadingShown = false)
                        }
                    },
                ),
            )
        }
    }

    fun onEmailTextChanged(
        hasFocus: Boolean,
        email: String,
    ) {
        // While typing in the focused field no error is shown, for example "a@" with focus gives
        // showError false and so a null error.
        updateEmailError(email, !hasFocus)
    }

    fun onEmailFocusLost(email: String) {
        emailHadFocus = true
        // Setting the flag first lets this first focus loss already show an error.
        updateEmailError(email, true)
    }

    // The error is only shown once the field has lost focus at least once.
    private fun updateEmailError(
        email: String,
        showError: Boolean,
    ) {
        stateLiveData.value?.let { state ->
            val emailErrorId =
                if (TextUtils2.isValidEmail(email)) {
                    // A valid email keeps the current error, so an already-used error from a
                    // lookup survives focus loss.
                    state.emailErrorResourceId
                } else {
                    ResourceIds2.email_invalid_error
                }

            // Example: focus lost on "a@b" with emailHadFocus true gives email_invalid_error,
            // while a later edit with focus yields null and clears it.
            val showErrorId = if (showError && emailHadFocus) emailErrorId else null
            // The state is written only on change, avoiding redundant emissions.
            if (state.emailErrorResourceId != showErrorId) {
                stateLiveData.value =
                    state.copy(emailErrorResourceId = showErrorId)
            }
        }
    }

    private fun sendEmailLink(email: String) {
        interactor.launchRefresh(
            email = email,
            scope = viewModelScope,
            asyncHandler =
            ResultHandler(
                onSuccess = { state ->
                    when (state) {
                        OtpSetupState.SetupComplete -> {
                            eventLiveData.value = ConfirmEmailEvent(email)
                        }

                        // SetupPending emits nothing, and the loading indicator is still cleared
                        // in onCompletion.
                        OtpSetupState.SetupPending -> Unit
                    }
                },
                onError = null,
                onCompletion = {
                    stateLiveData.value?.let { state ->
                        stateLiveData.value = state.copy(isLoadingShown = false)
                    }
                },
            ),
        )
    }

    private data class State(
        val emailHadFocus: Boolean,
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
        )

        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // The boolean is stored as 1 or 0, and the Parcel constructor treats any nonzero value
            // as true.
            parcel.writeInt(if (emailHadFocus) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel) = State(parcel)

                override fun newArray(size: Int) = arrayOfNulls<State>(size)
            }
        }
    }
}
