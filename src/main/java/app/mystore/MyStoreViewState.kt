/*
 * Immutable state of the my-store screen; defaults show progress, a disabled store, and no game,
 * name or links until loaded.
 */
package app.mystore

import app.filter.label.TextState
import app.mvi2.ViewState

data class MyStoreViewState(
        val isProgressEnabled: Boolean = true,
        val displayNameTextState: TextState? = null,
        val isPublicStoreEnabled: Boolean = false,
        val isPublicStoreClickable: Boolean = true,
        val gameTitle: String? = null,
        val gameImageResId: Int? = null,
        val dmLink: String? = null,
        val p2pLink: String? = null
) : ViewState
