/*
 * Immutable alert content, where any null field leaves that element unset.
 */
package alert

import app.mvi2.ViewState
import app.filter.label.TextState

data class AlertViewState(
    val title: String?,
    val message: String?,
    val positiveButtonTextState: TextState?,
    val negativeButtonTextState: TextState?,
) : ViewState
