/*
 * Holds the immutable state rendered by the settings screen, built in handleUser.
 */
package app.ralvavia

import app.filter.label.TextState
import app.mvi2.ViewState

data class P2PSettingsViewState(
    val steamApiKeyLabelTextState: TextState,
    val isApiKeyGroupVisible: Boolean,
    val messageStringRes: Int
) : ViewState
