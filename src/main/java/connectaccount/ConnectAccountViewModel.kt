/*
 * Builds the connect-account screen state for one sign-in provider and emits events when the user
 * acts. The init block picks every resource id from the provider and sets the state once. The
 * Steam message also depends on the P2P trading toggle. requestSignIn and requestDismiss push
 * events through mutableEvent, and the fragment forwards them to its listener.
 */
package connectaccount

import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.model.SignInProvider
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager
import app.mvi2.BaseViewModel

class ConnectAccountViewModel(
    private val signInProvider: SignInProvider,
    private val featureToggleManager: FeatureToggleManager,
) : BaseViewModel<ConnectAccountViewState, ConnectAccountEvent>() {

    /**
     * Property initializers run in declaration order, so this value is ready before init uses it.
     * It is read once, so a later toggle change does not update the state.
     */
    private val isP2pTradingEnabled = featureToggleManager.isEnabled(FeatureToggle.P2P_TRADING)
    init {
        // Each when has no else branch, so every provider needs its own entry in all six mappings.
        mutableState.setValue(
            ConnectAccountViewState(
                logoResourceId = when(signInProvider){
                    SignInProvider.STEAM -> R.drawable.ic_logo_steam
                    SignInProvider.TWITTER -> R.drawable.ic_logo_twitter
                    SignInProvider.LIFE_BEYOND -> R.drawable.ic_logo_life_beyond
                    SignInProvider.TWITCH -> R.drawable.ic_logo_twitch
                },
                titleResourceId = when(signInProvider){
                    SignInProvider.STEAM -> R.string.connect_account_title_steam
                    SignInProvider.TWITTER -> R.string.connect_account_title_twitter
                    SignInProvider.LIFE_BEYOND -> R.string.connect_account_title_life_beyond
                    SignInProvider.TWITCH -> R.string.connect_account_title_twitch
                },
                messageResourceId = when(signInProvider){
                    // For STEAM, toggle on gives connect_account_message_steam, and toggle off
                    // gives connect_account_message_steam_only_shooter.
                    SignInProvider.STEAM -> if(isP2pTradingEnabled) R.string.connect_account_message_steam else R.string.connect_account_message_steam_only_shooter
                    SignInProvider.TWITTER -> null
                    SignInProvider.LIFE_BEYOND ->  R.string.connect_account_message_life_beyond
                    SignInProvider.TWITCH -> null
                },
                connectButtonDrawableResourceId = when(signInProvider){
                    SignInProvider.STEAM -> R.drawable.ic_steam
                    SignInProvider.TWITTER -> R.drawable.ic_x_logo
                    SignInProvider.LIFE_BEYOND -> R.drawable.ic_connect_life_beyond
                    SignInProvider.TWITCH -> R.drawable.ic_connect_twitch
                },
                connectButtonBackgroundTintResourceId = when(signInProvider){
                    SignInProvider.STEAM -> R.color.Steam
                    SignInProvider.TWITTER -> R.color.Twitter
                    SignInProvider.LIFE_BEYOND -> R.color.BrileBex
                    SignInProvider.TWITCH -> R.color.Twitch
                },
                connectButtonTextResourceId = when(signInProvider){
                    SignInProvider.STEAM -> R.string.connect_account_connect_steam
                    SignInProvider.TWITTER -> R.string.connect_account_connect_twitter
                    SignInProvider.LIFE_BEYOND -> R.string.connect_account_connect_life_beyond
                    SignInProvider.TWITCH -> R.string.connect_account_connect_twitch
                }
            )
        )
    }

    fun requestSignIn(){
        // The event carries the provider so the fragment can pass it to the listener's onSignIn.
        mutableEvent.setValue(
            SignInClickEvent(
                signInProvider = signInProvider
            )
        )
    }

    fun requestDismiss(){
        // The dismiss event is used as a single value and carries no data.
        mutableEvent.setValue(
            ConnectAccountDismissEvent
        )
    }
}
