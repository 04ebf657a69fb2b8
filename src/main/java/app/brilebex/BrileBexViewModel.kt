/*
 * Drives the linked game account screen. It starts from an empty state, then rebuilds the whole
 * state each time the user source reports a user, based on a single linked game entry. Clicks and
 * the external login result become one-shot events. Only a successful result for the expected
 * request code emits anything.
 */
package app.brilebex

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.market.model.User2
import app.mvi2.BaseViewModel
import app.payment2.UserStateSource
import app.resources3.ResourceIds

class BrileBexViewModel(brileBexAccountInteractor: UserStateSource) : BaseViewModel<BrileBexAccountViewState, BrileBexEvent>() {

    init {
        // Placeholder until the first user arrives: no label, no name, and the button is hidden.
        state.value = BrileBexAccountViewState(
                labelResourceId = null,
                username = null,
                isConnectButtonShown = false
        )
        brileBexAccountInteractor.observeUser(viewModelScope) { onAccountLoaded(it) }
    }

    private fun onAccountLoaded(user: User2) {
        // This is null when the user has no entry under this key. That single value decides the
        // label, the username and the button.
        val linkedGameUser = user.linkedGameUserMap["life_beyond"]
        val label = if (linkedGameUser != null) {
            ResourceIds.connected
        } else {
            ResourceIds.not_connected
        }
        state.value = BrileBexAccountViewState(
                labelResourceId = label,
                username = linkedGameUser?.gameUsername,
                isConnectButtonShown = linkedGameUser == null
        )
    }

    fun onBackButtonClicked() {
        events.value = NavigateBackEvent
    }

    fun onConnectButtonClicked() {
        events.value = ExternalLoginEvent
    }

    fun onExternalLoginResult(requestCode: Int, result: Bundle) {
        // Bundle.getBoolean reads a missing flag as false, so results for other request codes, or
        // results without the flag, are ignored.
        if (requestCode == ResourceIds.externalLoginDestination &&
                result.getBoolean("is_external_login_successful")
        ) {
            events.value = ReturnResultEvent
        }
    }
}
