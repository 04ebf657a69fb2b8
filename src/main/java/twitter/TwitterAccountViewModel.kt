package twitter

import androidx.lifecycle.viewModelScope
import app.market.model.User2
import app.mvi2.BaseViewModel
import app.payment2.UserStateSource
import com.garvetor.dmarketmobile.model.SignInProvider

/**
 * The X (Twitter) account linked to the user: connected when the user's linked accounts hold the
 * provider. [connect] is the action bar's back button, [disconnect] the connect button (the names
 * the screen calls).
 */
class TwitterAccountViewModel(userStateSource: UserStateSource) :
    BaseViewModel<TwitterAccountState, TwitterAccountEvent>() {

    init {
        state.value = TwitterAccountState(isLoading = true, isConnected = false, avatarUri = null, linkLabel = null)
        userStateSource.observeUser(viewModelScope, ::onUser)
    }

    private fun onUser(user: User2) {
        val linkedUser = user.linkedGameUserMap[SignInProvider.TWITTER.id]
        state.value = TwitterAccountState(
            isLoading = false,
            isConnected = linkedUser != null,
            avatarUri = null,
            linkLabel = linkedUser?.gameUsername
        )
    }

    fun connect() {
        events.value = BackEvent
    }

    fun disconnect() {
        events.value = ConnectEvent
    }
}
