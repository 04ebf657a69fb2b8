package navigation4

import app.mvi2.ViewState

/**
 * Every field is derived by RalvaViaViewModel; the resource ids come straight from the
 * screen params.
 */
data class RalvaViaViewState(
    val actionBarTitleIdRes: Int,
    val isLoadingShown: Boolean,
    val contentTitleIdRes: Int?,
    val contentMessageIdRes: Int?,
    val actionButtonTitleIdRes: Int,
    val isSteamApiKeyEnterEnabled: Boolean,
    val isSteamTradeUrlEnterEnabled: Boolean,
    val isSteamApiKeyErrorShown: Boolean,
    val isSteamTradeUrlErrorShown: Boolean,
    val isStepViewsVisible: Boolean,
    val steamApiKeyValue: String?,
    val steamTradeUrlValue: String?,
    val isTouCheckBoxVisible: Boolean,
    val isTouCheckBoxErrorVisible: Boolean
) : ViewState
