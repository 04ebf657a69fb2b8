package maintenance

import app.mvi2.ViewState

/**
 * The maintenance screen: title and message string ids, and whether the button to the web version
 * is shown.
 */
internal data class MaintenanceViewState(
    val title: Int,
    val message: Int,
    val isButtonVisible: Boolean,
) : ViewState
