/*
 * Immutable state for the target property screen: a title, a formatted balance text and the list
 * of elements to show, each element carrying an id.
 */
package com.garvetor.dmarketmobile.presentation.fragment.targetproperty

import app.mvi2.ViewState
import app.filter.label.TextState as UiText
import app.filter.label.TextState

data class TargetPropertyViewState(
    val title: String,
    val balance: String,
    val elementList: List<Element>,
) : ViewState {

    /**
     * Every subtype exposes an id. Option and Exterior are data classes, while InputChips is a
     * plain class, so two InputChips instances with equal fields are not equal.
     */
    sealed class Element {

        abstract val id: String

        data class Option(
            override val id: String,
            val title: TextState,
            val isSelected: Boolean,
        ) : Element()

        class InputChips(
            override val id: String,
            val startChip: UiText?,
            val endChip: UiText?,
            val minSelected: Int,
            val maxSelected: Int,
            val selectedValue: String?,
        ) : Element()

        data class Exterior(
            override val id: String,
            val floatValueResourceId: Int,
            val floatIntervalResourceId: Int,
        ) : Element()
    }
}
