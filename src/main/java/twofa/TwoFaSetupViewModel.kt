package twofa

import androidx.lifecycle.viewModelScope
import app.coroutines.UnitCallbacks
import app.mvi2.BaseViewModel
import app.payment2.ProfileRepository

class TwoFaSetupViewModel(
    private val secret: String,
    private val twoFASetupInteractor: ProfileRepository
) : BaseViewModel<TwoFaSetupState, SetupEvent>() {

    init {
        // The secret is in the initial state so the first render can show it.
        stateHolder().value = TwoFaSetupState(secret = secret)
    }

    fun verifySecret() {
        // Tied to viewModelScope, so the request stops when the ViewModel is cleared.
        twoFASetupInteractor.loadUserProfile(secret, viewModelScope, UnitCallbacks.ofSuccess {
            onVerificationSuccess()
        })
    }

    private fun onVerificationSuccess() {
        eventHolder().value = CacheResultFailure
    }

    fun showSecret() {
        eventHolder().value = SecretEvent(secret)
    }
}
