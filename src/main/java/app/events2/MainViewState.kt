/*
 * Immutable main-screen view state with two flags, both false by default.
 */
package app.events2

import app.mvi2.ViewState

data class MainViewState(
    val isErrorEnabled: Boolean = false,
    val isSoftBanEnabled: Boolean = false,
): ViewState
