/*
 * SellRoute subtype carrying the SellSource that picks the sell items screen variant.
 */
package app.sell

import app.deposit.SellSource

class SellItemsScreenRoute(val sellItemsScreenType: SellSource) : SellRoute()
