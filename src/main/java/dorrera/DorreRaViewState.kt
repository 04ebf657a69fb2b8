package dorrera

import app.mvi2.ViewState
import app.filter.label.TextState

/**
 * Built once in DorreRaViewModel; both texts take the game title.
 */
data class DorreRaViewState(
    val titleTextState: TextState,
    val messageTextState: TextState,
) : ViewState
