package app.twofa.result

import app.mvi2.BaseViewModel
import com.garvetor.dmarketmobile.R

/**
 * Shows whether 2FA was just enabled or disabled; continuing leaves the 2FA flow.
 */
class TwoFaResultViewModel(isEnabled: Boolean) : BaseViewModel<TwoFaResultState, TwoFaEvent>() {

    init {
        viewState.value = if (isEnabled) {
            TwoFaResultState(R.drawable.ic_two_fa_enabled, R.string.two_fa_enabled_message)
        } else {
            TwoFaResultState(R.drawable.ic_two_fa_disabled, R.string.two_fa_disabled_message)
        }
    }

    fun continueFlow() {
        sendEvent(ContinueEvent)
    }
}
