/*
 * Screen state: a non-null liveChatState means live chat is offered, and null means it is not.
 */
package com.garvetor.dmarketmobile.presentation.fragment.support.prompt

import app.mvi2.ViewState

data class SupportViewState(
    val liveChatState: LiveChatState? = null
) : ViewState {
    data class LiveChatState(
        val publicKey: String? = null
    )
}
