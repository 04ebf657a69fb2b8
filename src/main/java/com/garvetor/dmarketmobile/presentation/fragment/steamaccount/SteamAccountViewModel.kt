package com.garvetor.dmarketmobile.presentation.fragment.steamaccount

import Ca.fromNumber
import Ca.fromText
import app.payment2.RetryRepository
import U5.User
import app.resources3.ResourceIds
import app.resources3.StringIds
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams
import app.mvi2.BaseViewModel
import navigation.steam.DisconnectSteamAccount
import navigation.steam.OpenSteamLogin
import navigation.steam.ShowDisconnectDialog
import navigation.steam.ShowMessage
import navigation.steam.RalvaViaDirection

/**
 * Shows the loading state first, then replaces it with a connected or not-connected state once
 * retryLoad delivers a User to handleUser.
 */
class SteamAccountViewModel(
    private val steamAccountInteractor: RetryRepository
) : BaseViewModel<ViewState, ViewEvent>() {

    init {
        viewState.setValue(SteamAccountState.Loading)
        steamAccountInteractor.retryLoad(viewModelScope, ::handleUser)
    }

    private fun handleUser(user: User) {
        viewState.setValue(user.toViewState())
    }

    private fun User.toViewState(): SteamAccountState {
        // A null or blank steamId means not connected. A connected user with no image or username
        // gets empty strings rather than nulls.
        return if (!steamId.isNullOrBlank()) {
            SteamAccountState.Connected(
                isLoadingShown = false,
                imageUrl = steamImageUrl.orEmpty(),
                username = steamUsername.orEmpty(),
                tradeUrl = steamTradeUrl?.takeIf(String::isNotEmpty)?.fromText()
                    ?: fromNumber(StringIds.steamTradeUrlEmpty)
            )
        } else {
            SteamAccountState.NotConnected(isLoadingShown = false)
        }
    }

    fun openSteamLogin() {
        viewEvent.setValue(OpenSteamLogin)
    }

    fun onDisconnectClicked() {
        viewEvent.setValue(ShowDisconnectDialog)
        viewEvent.setValue(DisconnectSteamAccount)
    }

    fun onLoginResult(requestCode: Int, result: Bundle) {
        // Other request codes are ignored. A missing success flag reads as false, so no message is
        // shown.
        if (requestCode == ResourceIds.steamLogin) {
            if (result.getBoolean("is_external_login_successful")) {
                viewEvent.setValue(ShowMessage(StringIds.steamAccountConnected))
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
        viewEvent.setValue(RalvaViaDirection(params))
    }
}
