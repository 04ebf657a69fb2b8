package cart

import app.market.model.ItemCategory

/** What the cart tells the item lists. */
sealed class CartEvent

/** Items of [contentType] were selected automatically; [messageResId] describes the selection. */
class ItemsAutoSelectedEvent(val contentType: ItemCategory, val messageResId: Int) : CartEvent()

/** The cart was emptied. */
object CartClearedEvent : CartEvent()
