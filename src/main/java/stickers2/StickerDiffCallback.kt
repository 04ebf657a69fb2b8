/*
 * Tells the sticker list's ListAdapter how to compare old and new StickerElement values when a new
 * list is submitted.
 */
package stickers2

import androidx.recyclerview.widget.DiffUtil
import com.garvetor.dmarketmobile.presentation.fragment.stickers.ItemStickersViewState

class StickerDiffCallback: DiffUtil.ItemCallback<ItemStickersViewState.StickerElement>() {
    override fun areItemsTheSame(oldItem: ItemStickersViewState.StickerElement, newItem: ItemStickersViewState.StickerElement) = oldItem == newItem

    override fun areContentsTheSame(oldItem: ItemStickersViewState.StickerElement, newItem: ItemStickersViewState.StickerElement) = oldItem.index == newItem.index
}
