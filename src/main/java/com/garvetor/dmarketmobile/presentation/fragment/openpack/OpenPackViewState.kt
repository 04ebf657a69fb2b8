/*
 * Immutable state for the open-pack screen: the pack before opening or the rewards after, plus the
 * action button and the error flag.
 */
package com.garvetor.dmarketmobile.presentation.fragment.openpack

import app.mvi2.ViewState
import app.filter.label.TextState

/**
 * The view model fills packInfo with a null list at start and the list with null packInfo once
 * rewards are shown.
 */
data class OpenPackViewState(
    val packInfo: PackInfo?,
    val actionButton: ActionButton,
    val isErrorLayoutVisible: Boolean,
    val rewardElementsList: List<RewardElement>?,
) : ViewState {

    data class PackInfo(
        val imageUrl: String,
        val titleTextState: TextState,
        val itemsCountTextState: TextState,
    )

    data class ActionButton(
        val titleTextState: TextState,
        val isEnabled: Boolean,
    )

    data class RewardElement(
        val id: String,
        val imageUrl: String,
        val title: String,
    )
}
