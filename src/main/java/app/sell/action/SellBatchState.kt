package app.sell.action

import app.mvi2.ViewState

/**
 * The sell-type pager's state: whether batch sell (tabs and swiping) is enabled.
 */
data class SellBatchState(val batchSellEnabled: Boolean) : ViewState
