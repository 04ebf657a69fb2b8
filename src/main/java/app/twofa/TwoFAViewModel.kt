/*
 * Runs the two-factor authentication flow: it loads whether 2FA is on, requests the matching
 * screen, and submits codes that switch 2FA on or off. UI flags live in _state, and one-shot
 * events go to effects. restoreState starts the work: it loads settings, or it resubmits a saved
 * pending change. Each code entered becomes a TwoFAChangeData that is held until the change
 * request completes. saveState persists that data and the initialized flag, so a change in flight
 * is replayed after recreation.
 */
package app.twofa

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.logging.TelemetryBootstrap
import app.market.model.OtpResult
import app.market.model.OtpStatus
import app.mvi2.BaseViewModel
import app.payment2.AccountRepository
import twofa.ParcelableStateHolder
import app.twofa.state.TwoFAStateHolder
import app.twofa2.TwoFACodeListener
import app.twofa2.TwoFaScreenType
import com.garvetor.dmarketmobile.presentation.fragment.twofa.TwoFAScreen
import kotlinx.coroutines.Job
import kotlinx.parcelize.Parcelize

class TwoFAViewModel(
    private val twoFAInteractor: AccountRepository,
) : BaseViewModel<TwoFAUiState, Effect>(),
    TwoFAStateHolder,
    TwoFACodeListener,
    ParcelableStateHolder {

    /**
     * Set only after settings load successfully, so a failed load leaves it false and the next
     * restore reloads.
     */
    private var initialized: Boolean = false
    /**
     * Pending submission: set by onCodeEntered and cleared by resetChangeState; saveState persists
     * it.
     */
    private var changeData: TwoFAChangeData? = null
    /**
     * Handle of the change request in flight; startChange cancels it before issuing a new one.
     */
    private var job: Job? = null

    /**
     * The screen argument is the target for a successful change: an Empty result opens it, a
     * Failure becomes an ErrorEffect, and completion resets the change state.
     */
    private fun createChangeCallback(screen: TwoFAScreen) =
        ResultHandler(
            onSuccess = { result ->
                onChangeResult(
                    screen,
                    result as OtpResult
                )
            },
            onError = ::onChangeError,
            onCompletion = ::resetChangeState
        )

    /**
     * Used as the completion handler of every change callback; clearing changeData stops saveState
     * from carrying a finished change.
     */
    private fun resetChangeState() {
        changeData = null
        job = null
        _state.value?.let {
            _state.value = it.copy(isChanging = false)
        }
    }

    private fun onChangeResult(screen: TwoFAScreen, result: OtpResult) {
        TelemetryBootstrap.d("result = $result")
        effects.value =
            when (result) {
                is OtpResult.Empty -> ScreenEffect(screen)
                is OtpResult.Failure -> ErrorEffect(result.errorType)
            }
    }

    private fun onChangeError(error: Throwable) {
        TelemetryBootstrap.e(error, "Something went wrong while changing 2FA setting")
        // isForSettings = false marks a failed change, while a failed settings load sends true.
        effects.value = ShowErrorEffect(isForSettings = false)
    }

    private fun navigateToScreen(screen: TwoFAScreen) {
        val uiState = _state.value
        // Navigation is ignored while a load is running; a null state counts as not loading.
        val canNavigate = uiState == null || !uiState.isLoading
        if (canNavigate) {
            when (screen) {
                TwoFAScreen.SETUP, TwoFAScreen.DISABLE -> effects.value = NavigateBackEffect
                TwoFAScreen.ENABLE -> effects.value = EnableEffect
                else -> Unit
            }
        }
    }

    /**
     * Replaces the whole state, so isChanging is reset even if a change was in progress.
     */
    private fun checkTwoFAState() {
        effects.value = LoadingEffect
        _state.value = TwoFAUiState(
            isLoadingScreen = true,
            isChanging = false,
            isLoading = true
        )
        twoFAInteractor.loadSettings(viewModelScope, createTwoFAStateCallback())
    }

    private fun createTwoFAStateCallback() =
        ResultHandler(
            onSuccess = { onTwoFAState(it as OtpStatus) },
            onError = ::onTwoFAStateError,
            onCompletion = ::clearLoading
        )

    private fun onTwoFAState(state: OtpStatus) {
        TelemetryBootstrap.d("twoFactorAuthenticationState = ${state.javaClass.simpleName}")
        // Enabled leads to the disable screen. Disabled leads to setup, which gets the new secret
        // under "secret".
        when (state) {
            is OtpStatus.Enabled -> effects.value =
                ScreenEffect(TwoFAScreen.DISABLE)
            is OtpStatus.Disabled -> effects.value =
                ScreenEffect(
                    TwoFAScreen.SETUP,
                    bundleOf("secret" to state.secret)
                )
        }
        initialized = true
    }

    private fun onTwoFAStateError(error: Throwable) {
        TelemetryBootstrap.e(error, "Cannot detect if two-factor authentication is enabled")
        effects.value = ShowErrorEffect(isForSettings = true)
    }

    /**
     * Clears only isLoading; isLoadingScreen is changed only by setLoadingForScreen or a full
     * state replacement.
     */
    private fun clearLoading() {
        _state.value?.let {
            _state.value = it.copy(isLoading = false)
        }
    }

    private fun startChange(data: TwoFAChangeData) {
        effects.value = LoadingEffect
        _state.value?.let {
            _state.value = it.copy(isChanging = true)
        }
        // Cancelling first leaves at most one change request running per view model.
        job?.cancel()
        // A secret means 2FA is being enabled; without one it is being disabled
        job = when (val secret = data.secret) {
            null -> twoFAInteractor.loadProfile(data.code, viewModelScope, createChangeCallback(TwoFAScreen.DISABLED))
            else -> twoFAInteractor.updateProfile(secret, data.code, viewModelScope, createChangeCallback(TwoFAScreen.ENABLED))
        }
    }

    override fun onCancel() {
        effects.value = NavigateBackEffect
    }

    override fun restoreState(state: Parcelable?) {
        // A null or non-Bundle value reads as not initialized, which starts a fresh settings load.
        val restoredState = state as? Bundle
        initialized = restoredState?.getBoolean("is_initialized") ?: false
        changeData = restoredState?.getParcelable<TwoFAChangeData>("two_fa_change_data")
        if (!initialized) {
            checkTwoFAState()
        } else {
            _state.value = TwoFAUiState(
                isLoadingScreen = false,
                isChanging = false,
                isLoading = false
            )
            // A change that was still pending when state was saved is resubmitted with the same
            // secret and code.
            changeData?.let(::startChange)
        }
    }

    /**
     * Keys must match those read in restoreState.
     */
    override fun saveState(): Parcelable =
        bundleOf(
            "is_initialized" to initialized,
            "two_fa_change_data" to changeData
        )

    override fun onCodeEntered(twoFACodeScreenType: TwoFaScreenType, code: String) {
        val data = TwoFAChangeData(
            secret = (twoFACodeScreenType as? TwoFaScreenType.Enable)?.secret,
            code = code
        )
        changeData = data
        startChange(data)
    }

    fun onScreenVisible(currentScreen: TwoFAScreen) {
        navigateToScreen(currentScreen)
    }

    fun refresh() {
        checkTwoFAState()
    }

    /**
     * isLoadingScreen becomes false only for ENABLED or DISABLED; SETUP, for example, sets it to
     * true.
     */
    fun setLoadingForScreen(screen: TwoFAScreen) {
        _state.value?.let {
            _state.value = it.copy(
                isLoadingScreen = screen != TwoFAScreen.ENABLED && screen != TwoFAScreen.DISABLED
            )
        }
    }

    fun onScreenActive(currentScreen: TwoFAScreen) {
        navigateToScreen(currentScreen)
    }

    /**
     * Forwards the confirmed secret to the enable screen under the same "secret" key used for
     * setup.
     */
    override fun onSecretConfirmed(secret: String) {
        effects.value =
            ScreenEffect(
                screen = TwoFAScreen.ENABLE,
                extras = bundleOf("secret" to secret)
            )
    }

    companion object

    /**
     * Parcelable so it can be stored in the Bundle built by saveState.
     */
    @Parcelize
    private data class TwoFAChangeData(
        val secret: String?,
        val code: String,
    ) : Parcelable
}
