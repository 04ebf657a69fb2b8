package app.sell.action

import app.deposit.SellSource

/**
 * Unlike the sibling actions, this extends SellBatchEvent, not ScreenEvent. It carries the sell
 * source.
 */
class OpenSellItemsScreen(val sellItemsScreenType: SellSource) : SellBatchEvent()
