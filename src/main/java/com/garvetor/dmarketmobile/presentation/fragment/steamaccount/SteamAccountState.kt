/*
 * Holds the account screen's states: a Loading object with the spinner always on, NotConnected,
 * and Connected with the picture, username and trade URL text.
 */
package com.garvetor.dmarketmobile.presentation.fragment.steamaccount

import app.filter.label.TextState
import app.mvi2.ViewState

sealed class SteamAccountState : ViewState {

    abstract val isLoadingShown: Boolean

    object Loading : SteamAccountState() {

        override val isLoadingShown = true
    }

    data class NotConnected(override val isLoadingShown: Boolean) : SteamAccountState()

    data class Connected(
        override val isLoadingShown: Boolean,
        val imageUrl: String,
        val username: String,
        val tradeUrl: TextState
    ) : SteamAccountState()
}
