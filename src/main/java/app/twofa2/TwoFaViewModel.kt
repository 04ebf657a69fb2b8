package app.twofa2

import android.text.TextUtils
import app.market.model.OtpResult
import app.mvi2.BaseViewModel
import resources2.StringIds

/**
 * @property screenType Describes the type of the 2 Factor Auth screen.
 */
class TwoFaViewModel(
    private val screenType: TwoFaScreenType
) : BaseViewModel<TwoFaViewState, TwoFaEvent>() {

    init {
        // The note and button text follow the screen type, and no error shows until a submit or
        // showError sets one.
        viewState.value = TwoFaViewState(
            noteResourceId = when (screenType) {
                is TwoFaScreenType.Enable -> StringIds.twoFaEnableNote
                is TwoFaScreenType.DefaultScreen -> StringIds.twoFaDefaultNote
            },
            errorMessageResourceId = null,
            buttonResourceId = when (screenType) {
                is TwoFaScreenType.Enable -> StringIds.twoFaEnableButton
                is TwoFaScreenType.DefaultScreen -> StringIds.twoFaDefaultButton
            }
        )
    }

    /** Replaces the state with [transform] of the current one; nothing happens before the first state. */
    private fun setViewState(transform: TwoFaViewState.() -> TwoFaViewState) = viewState.updateState { it.transform() }

    fun clearError(code: String) {
        // A new state is only pushed when an error is showing, so input on a clean field emits no
        // update.
        viewState.value?.let { state ->
            if (state.errorMessageResourceId != null) {
                setViewState {
                    copy(errorMessageResourceId = null)
                }
            }
        }
    }

    /**
     * Validates [code].
     */
    fun submitCode(code: String) {
        // Focus is requested before validation, so it is sent on every submit, valid or not.
        sendEvent(FocusCodeEvent)

        // Highlight error if code is blank.
        if (code.isBlank()) {
            setViewState {
                copy(
                    errorMessageResourceId = when (screenType) {
                        is TwoFaScreenType.Enable -> StringIds.twoFaEnableEmptyCodeError
                        else -> StringIds.twoFaDefaultEmptyCodeError
                    }
                )
            }
            return
        }

        // Highlight error if code input is not a number in the range of 6-8 digits.
        val codeLength = code.length
        // For example "12345" (5) and "123456789" (9) fail, while "123456" passes. Blank input has
        // already returned above.
        if (!TextUtils.isDigitsOnly(code) || codeLength !in 6..8) {
            setViewState {
                copy(errorMessageResourceId = StringIds.twoFaInvalidCodeError)
            }
            return
        }

        // Only input that passed both checks above gets here, and it is sent together with the
        // screen type.
        sendEvent(NavigateToScreenEvent(screenType, code))
    }

    /**
     * Sends [FocusCodeEvent] following the user action.
     */
    fun dismiss() {
        sendEvent(FocusCodeEvent)
    }

    /**
     * Sets the appropriate error resource for a given [OtpResult.OtpErrorType] to be shown to
     * the user.
     */
    fun showError(errorType: OtpResult.OtpErrorType) {
        setViewState {
            // There is no else branch, so each error type must be mapped here. "Already enabled"
            // only shows on the enable screen and "already disabled" only on the default screen.
            // Any other pairing falls back to the generic error.
            val errorResourceId = when (errorType) {
                OtpResult.OtpErrorType.UNKNOWN -> StringIds.genericError
                OtpResult.OtpErrorType.INVALID_OTP_CODE -> StringIds.twoFaInvalidCodeError
                OtpResult.OtpErrorType.OTP_ENABLED -> when (screenType) {
                    is TwoFaScreenType.Enable -> StringIds.twoFaAlreadyEnabledError
                    else -> StringIds.genericError
                }
                OtpResult.OtpErrorType.OTP_DISABLED -> when (screenType) {
                    is TwoFaScreenType.DefaultScreen -> StringIds.twoFaAlreadyDisabledError
                    else -> StringIds.genericError
                }
            }

            copy(
                errorMessageResourceId = errorResourceId
            )
        }
    }
}
