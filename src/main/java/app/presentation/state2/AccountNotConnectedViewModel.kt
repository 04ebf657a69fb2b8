/*
 * Backs the account-not-connected screen. Its state holds the display string for the given
 * provider, set once at construction. The listener callbacks turn a sign-in choice into
 * ProviderSelectedEvent and a dismissal into the shared Idle event.
 */
package app.presentation.state2

import app.mvi2.BaseViewModel
import app.resources3.ResourceIds2
import com.garvetor.dmarketmobile.model.SignInProvider
import connectaccount.ConnectAccountListener

class AccountNotConnectedViewModel(
    signInProvider: SignInProvider
) : BaseViewModel<AccountNotConnectedState, SignInEvent>(), ConnectAccountListener {

    init {
        stateLiveData()
            .setValue(
                AccountNotConnectedState(
                    when (signInProvider) {
                        SignInProvider.STEAM -> ResourceIds2.steam
                        SignInProvider.LIFE_BEYOND -> ResourceIds2.brileBex
                        SignInProvider.TWITCH -> ResourceIds2.twitch
                        SignInProvider.TWITTER -> ResourceIds2.twitter
                    }
                )
            )
    }

    override fun onSignIn(signInProvider: SignInProvider) {
        eventLiveData().value = ProviderSelectedEvent(signInProvider)
    }

    override fun onDismiss() {
        eventLiveData().value = Idle.instance
    }
}
