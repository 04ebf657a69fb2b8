/*
 * Immutable screen state: the title text and whether the search-without button is shown.
 */
package app.torreto

import app.filter.label.TextState
import app.mvi2.ViewState

data class TorreToWarningViewState(
    val torreToTitleMessageTextState: TextState,
    val isSearchWithoutTorreToButtonVisible: Boolean,
) : ViewState
