/*
 * Holds the two-factor secret, publishes it as the initial state, and turns copy and confirm
 * actions into one-off events for TwoFaSetupFragment.
 */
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
        stateHolder().value = TwoFaSetupState(secret = secret)
    }

    fun copySecret() {
        // The event is set only from the success callback, so a failed copy emits nothing.
        twoFASetupInteractor.copyToClipboard(secret, viewModelScope, UnitCallbacks.ofSuccess {
            onSecretCopied()
        })
    }

    private fun onSecretCopied() {
        eventHolder().value = CacheResultFailure
    }

    fun confirmSecret() {
        eventHolder().value = SecretEvent(secret)
    }
}
