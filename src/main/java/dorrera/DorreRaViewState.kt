package dorrera

import app.mvi2.ViewState
import textstate.TextState

/**
 * Built once in DorreRaViewModel; both texts take the game title.
 */
data class DorreRaViewState(
    val titleTextState: TextState,
    val messageTextState: TextState,
) : ViewState
