/*
 * Actions a stickers filter screen handles: going back, applying a StickersQueryFilter, and hiding
 * the keyboard, optionally clearing focus.
 */
package app.filter.action

import com.garvetor.dmarketmobile.presentation.fragment.filter.stickers.StickersQueryFilter

sealed interface StickersFiltersAction {
    data object NavigateBack : StickersFiltersAction
    data class ApplyFilters(val queryFilter: StickersQueryFilter) : StickersFiltersAction
    data class HideKeyboard(val clearFocus: Boolean = false) : StickersFiltersAction
}
