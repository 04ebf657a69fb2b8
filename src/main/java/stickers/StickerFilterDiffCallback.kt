/*
 * Tells ListAdapter how sticker lists differ: the same id means the same item, and equals decides
 * whether it changed. A change in clickable, disabled or selected state yields a StickerPayload,
 * so only part of the cell is rebound.
 */
package stickers

import androidx.recyclerview.widget.DiffUtil
import app.stickers.filter.StickersFilterViewState.StickerItem.Sticker

internal object StickerFilterDiffCallback : DiffUtil.ItemCallback<Sticker>() {

    override fun areContentsTheSame(oldItem: Sticker, newItem: Sticker): Boolean {
        return oldItem == newItem
    }

    /**
     * areItemsTheSame matches items by id, while areContentsTheSame compares whole items.
     */
    override fun areItemsTheSame(oldItem: Sticker, newItem: Sticker): Boolean {
        return oldItem.id == newItem.id
    }

    override fun getChangePayload(oldItem: Sticker, newItem: Sticker): Any? {
        return if (
            oldItem.isClickable != newItem.isClickable ||
            oldItem.isDisabled != newItem.isDisabled ||
            oldItem.isSelected != newItem.isSelected
        ) {
            StickerPayload(newItem)
        } else {
            // Any other change, for example only imageUrl, gets the default null payload and
            // therefore a full bind.
            super.getChangePayload(oldItem, newItem)
        }
    }
}
