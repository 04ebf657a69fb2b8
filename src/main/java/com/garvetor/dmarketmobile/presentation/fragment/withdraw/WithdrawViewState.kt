/*
 * Holds the withdraw screen's render state: back-button visibility, a list of elements, and
 * nullable description and create-button resource ids.
 */
package com.garvetor.dmarketmobile.presentation.fragment.withdraw

import app.mvi2.ViewState
import app.filter.label.TextState

data class WithdrawViewState(
    val isBackButtonVisible: Boolean,
    val elementList: List<Element>,
    val descriptionResourceId: Int?,
    val createButtonResourceId: Int?
) : ViewState {

    /**
     * Per-entry state; fields such as id, timerFinishValueMs and errorTextState are nullable and
     * may be absent.
     */
    data class Element(
        val id: String?,
        val titleTextState: TextState,
        val isCreateButtonVisible: Boolean,
        val itemElementList: List<Any>,
        val timerFinishValueMs: Long?,
        val errorTextState: TextState?,
        val showCompletion: Boolean,
        val isLoadingShown: Boolean
    )
}
