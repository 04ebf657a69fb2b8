/*
 * Immutable list snapshot; elementId is sent back on tap, and selected marks the chosen game.
 */
package com.garvetor.dmarketmobile.presentation.fragment.filter.game

import app.mvi2.ViewState

data class GameFilterViewState(
    val gameElementsList: List<GameElement>
) : ViewState {
    data class GameElement(
        val elementId: String,
        val title: String,
        val imageResId: Int?,
        val selected: Boolean
    )
}
