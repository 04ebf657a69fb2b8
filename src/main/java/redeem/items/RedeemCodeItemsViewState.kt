package redeem.items

import app.itemview.ItemElement
import app.mvi2.ViewState

/**
 * The cells of the items a redeemed code gave the user.
 */
data class RedeemCodeItemsViewState(
    val itemList: List<ItemElement>,
) : ViewState
