/*
 * Loads the user once at creation and maps it to an account state, connected or not. The screen
 * opens in Loading, and handleUser replaces that state when the data arrives. Button handlers emit
 * navigation events: external login, back navigation after hiding the keyboard, a success message
 * after login, and the trade settings screen with fixed parameters.
 */
package com.garvetor.dmarketmobile.presentation.fragment.steamaccount

import app.ui.textstyle.fromId
import app.ui.textstyle.fromText
import app.payment2.RetryRepository
import app.market.model.User2 as User
import app.mvi2.ViewEvent
import app.mvi2.ViewState
import app.resources3.ResourceIds
import app.resources3.StringIds
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams
import app.mvi2.BaseViewModel
import navigation.steam.ExternalLoginDirection
import navigation.steam.HideKeyboardDirection
import navigation.steam.NavigateBackDirection
import navigation.steam.ShowResultMessageDirection
import navigation.steam.RalvaViaDirection

class SteamAccountViewModel(
    private val steamAccountInteractor: RetryRepository
) : BaseViewModel<ViewState, ViewEvent>() {

    /**
     * Loading is set before the load starts, so the screen shows the spinner until handleUser
     * publishes a real state.
     */
    init {
        viewState.setValue(SteamAccountState.Loading)
        steamAccountInteractor.retryLoad(viewModelScope, ::handleUser)
    }

    private fun handleUser(user: User) {
        viewState.setValue(user.toViewState())
    }

    /**
     * A steamId that is null, "" or blank ("  ") gives NotConnected. Otherwise a missing image or
     * username becomes an empty string, and a null or empty trade URL becomes the
     * steamTradeUrlEmpty placeholder text.
     */
    private fun User.toViewState(): SteamAccountState {
        return if (!steamId.isNullOrBlank()) {
            SteamAccountState.Connected(
                isLoadingShown = false,
                imageUrl = steamImageUrl.orEmpty(),
                username = steamUsername.orEmpty(),
                tradeUrl = steamTradeUrl?.takeIf(String::isNotEmpty)?.fromText()
                    ?: StringIds.steamTradeUrlEmpty.fromId()
            )
        } else {
            SteamAccountState.NotConnected(isLoadingShown = false)
        }
    }

    fun openSteamLogin() {
        viewEvent.setValue(ExternalLoginDirection)
    }

    /**
     * Emits the keyboard-hiding event before the back navigation.
     */
    fun onDisconnectClicked() {
        viewEvent.setValue(HideKeyboardDirection)
        viewEvent.setValue(NavigateBackDirection)
    }

    /**
     * Shows the message only for the steamLogin request code with a true flag. Bundle.getBoolean
     * returns false for a missing key, so an absent result shows nothing.
     */
    fun onLoginResult(requestCode: Int, result: Bundle) {
        if (requestCode == ResourceIds.steamLogin) {
            if (result.getBoolean("is_external_login_successful")) {
                viewEvent.setValue(ShowResultMessageDirection(StringIds.steamAccountConnected))
            }
        }
    }

    fun openTradeSettings() {
        // Arguments are positional, so their order must match the RalvaViaScreenParams
        // constructor.
        val params = RalvaViaScreenParams(
            StringIds.ralvaViaTitle,
            null,
            null,
            StringIds.ralvaViaButton,
            false,
            true,
            false
        )
        // Opens the trade settings screen with the parameters built above.
        viewEvent.setValue(RalvaViaDirection(params))
    }
}
