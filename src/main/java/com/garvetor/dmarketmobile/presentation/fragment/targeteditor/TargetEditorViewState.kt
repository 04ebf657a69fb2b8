/*
 * Holds the whole render state of the target editor screen as one immutable value: balance text,
 * restricted title and time, a loading flag and an ordered list of elements. Each element is a
 * subtype of a sealed class, so a when over the list can cover every kind, and every kind exposes
 * an id. With only val fields, a changed state has to be made through copy.
 */
package com.garvetor.dmarketmobile.presentation.fragment.targeteditor

import com.garvetor.dmarketmobile.presentation.view.ItemView
import app.filter.label.TextState as LabelState
import app.mvi2.ViewState
import app.filter.label.TextState

data class TargetEditorViewState(
    val balance: String,
    val restrictedTitleTextState: TextState,
    val restrictedTimeValue: String?,
    val elementList: List<ViewStateElement>,
    val isLoadingShown: Boolean
) : ViewState {

    /**
     * id is abstract, so each element kind supplies it through its constructor and all kinds share
     * one id field.
     */
    sealed class ViewStateElement {
        abstract val id: String

        data class HeaderElement(
            override val id: String,
            val itemViewState: ItemView.ItemViewState,
            val title: String
        ) : ViewStateElement() {
            // String form uses the element's short name
            override fun toString(): String = "Header(id=$id, itemViewState=$itemViewState, title=$title)"
        }

        /**
         * label is typed LabelState, which is TextState imported under an alias, so label and
         * value have the same type.
         */
        data class SelectElement(
            override val id: String,
            val label: LabelState,
            val value: TextState
        ) : ViewStateElement() {
            override fun toString(): String = "Select(id=$id, label=$label, value=$value)"
        }

        data class TitleElement(
            override val id: String,
            val title: TextState
        ) : ViewStateElement() {
            override fun toString(): String = "Title(id=$id, title=$title)"
        }

        data class AmountElement(
            override val id: String,
            val value: String
        ) : ViewStateElement() {
            override fun toString(): String = "Amount(id=$id, value=$value)"
        }

        /**
         * floatValueResourceId is kept as a plain Int, while floatInterval carries its text as a
         * TextState.
         */
        data class ExteriorElement(
            override val id: String,
            val label: String,
            val value: String,
            val floatValueResourceId: Int,
            val floatInterval: TextState
        ) : ViewStateElement() {
            override fun toString(): String =
                "Exterior(id=$id, label=$label, value=$value, floatValueResourceId=$floatValueResourceId, floatInterval=$floatInterval)"
        }
    }
}
