package onboarding

import app.mvi2.ViewState

/**
 * The images of the exchange auto-select onboarding sheet, as drawable ids.
 */
data class ExchangeAutoSelectState(
    val icon: Int,
    val arrow: Int,
) : ViewState
