/*
 * Immutable screen state that the view model copies on each change; list elements are indexed
 * items or a single placeholder.
 */
package app.targetsearch

import androidx.annotation.DrawableRes
import app.mvi2.ViewState

data class TargetSearchViewState(
    @DrawableRes
    val backDrawableResourceId: Int,
    val balance: String,
    val isModalLoadingShown: Boolean,
    val isLoadingShown: Boolean,
    val elementList: List<ListElement>
) : ViewState {
    sealed class ListElement {
        /**
         * id is the position key into the view model's result cache.
         */
        data class Item(val id: Int, @DrawableRes val iconResId: Int, val title: String) :
            ListElement()

        object Placeholder : ListElement() {
            private const val PLACEHOLDER_ID = -1
        }
    }

    companion object {
    }
}
