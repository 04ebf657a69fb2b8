/*
 * Parcelable cases for where the filter opened; only GameScreen carries a game, which the view
 * model selects directly instead of asking the interactor.
 */
package com.garvetor.dmarketmobile.presentation.fragment.filter.game

import android.os.Parcelable
import com.garvetor.dmarketmobile.model.Game
import kotlinx.parcelize.Parcelize

sealed interface GameFilterScreenType : Parcelable {
    @Parcelize
    object GeneralScreen : GameFilterScreenType

    /** Opened from the home screen. */
    @Parcelize
    object Home : GameFilterScreenType

    @Parcelize
    class GameScreen(
        val initialGame: Game
    ) : GameFilterScreenType
}
