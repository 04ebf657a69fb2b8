package app.item.event

import app.mvi2.ViewState

/**
 * The item stack's state: whether the item container or the loading view is shown.
 */
data class ItemState(val contentVisible: Boolean, val loading: Boolean) : ViewState
