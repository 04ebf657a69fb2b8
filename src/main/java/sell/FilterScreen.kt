package sell

import app.mvi2.ViewState

/**
 * The sell type picker: which of the three sell types is selected.
 */
data class FilterScreen(
    val isInstant: Boolean,
    val isCreateDm: Boolean,
    val isCreateP2p: Boolean,
) : ViewState
