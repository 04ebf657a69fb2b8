/*
 * Immutable home screen state; MarketHomeViewModel replaces it with copies that change one or two
 * fields at a time.
 */
package app.home

import app.filter.label.TextState
import app.mvi2.ViewState

data class Home2ViewState(
    val isLoadingShown: Boolean,
    val notificationsCount: Int,
    val userBottomNavIconUrl: String?,
    val userBottomNavTitleTextState: TextState,
) : ViewState
