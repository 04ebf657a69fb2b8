/*
 * Holds the title and message texts that the fragment renders.
 */
package dorrera

import app.mvi2.ViewState
import app.filter.label.TextState

data class GameMaintenanceViewState(
    val titleTextState: TextState,
    val messageTextState: TextState,
) : ViewState
