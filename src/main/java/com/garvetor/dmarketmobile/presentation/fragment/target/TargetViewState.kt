/*
 * Holds the immutable render state for a target screen: a balance text, a list of per-item
 * elements, a floating message, a button resource id and two separate loading flags.
 */
package com.garvetor.dmarketmobile.presentation.fragment.target

import com.garvetor.dmarketmobile.presentation.view.ItemView
import app.mvi2.ViewState
import app.filter.label.TextState
import app.ui3.FloatingMessageState

data class TargetViewState(
    val balance: String,
    val elementList: List<Element>,
    val floatingMessageState: FloatingMessageState,
    val buttonResourceId: Int,
    val isLoadingShown: Boolean,
    val isModalLoadingShown: Boolean,
) : ViewState {

    data class Element(
        val id: String,
        val itemViewState: ItemView.ItemViewState,
        val title: String,
        val price: String,
        val errorTextState: TextState?,
        val isSuccessVisible: Boolean,
    )
}
