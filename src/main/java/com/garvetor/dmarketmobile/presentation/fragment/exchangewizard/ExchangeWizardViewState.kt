/*
 * Immutable snapshot that the exchange wizard view model publishes, holding the action-bar
 * contents and step progress.
 */
package com.garvetor.dmarketmobile.presentation.fragment.exchangewizard

import app.mvi2.ViewState

data class ExchangeWizardViewState(
    val actionBarViewState: ActionBarViewState,
    val stepsViewState: StepsViewState,
) : ViewState {
    data class ActionBarViewState(
        val titleResId: Int,
        val backButtonIconResId: Int?,
        val isGameFilterVisible: Boolean,
        val gameFilterImageResId: Int?,
        val userBalanceValue: String?,
        val isFiltersIconVisible: Boolean,
        val isSearchIconVisible: Boolean,
        val isFavoritesIconVisible: Boolean,
    )

    /**
     * completedStepsCount is 0, 1 or 2, as set by the view model.
     */
    data class StepsViewState(
        val titlesResId: Int,
        val completedStepsCount: Int
    )
}
