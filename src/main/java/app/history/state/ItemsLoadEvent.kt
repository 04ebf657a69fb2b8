/*
 * Item load event carrying timing and flags, which the fragment forwards unchanged to
 * ExchangeView.showOffer.
 */
package app.history.state

import app.market.model.ItemCategory

internal class ItemsLoadEvent(
    val contentType: ItemCategory,
    val durationMillis: Long,
    val hasPrice: Boolean,
    val hasCount: Boolean,
    val isSelected: Boolean,
) : MyItemsEvent()
