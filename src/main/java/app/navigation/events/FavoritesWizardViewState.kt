/*
 * Immutable screen state carrying the optional drawable resource of the game filter icon.
 */
package app.navigation.events

import androidx.annotation.DrawableRes
import app.mvi2.ViewState

data class FavoritesWizardViewState(
    @DrawableRes val gameFilterImageResId: Int?
) : ViewState
