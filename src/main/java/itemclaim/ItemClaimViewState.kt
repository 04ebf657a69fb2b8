package itemclaim

import app.mvi2.ViewState

/** The item claim screen: the claimed item's picture and title. */
data class ItemClaimViewState(
    val itemImageUrl: String,
    val itemTitle: String,
) : ViewState
