package app.itemview

import androidx.recyclerview.widget.DiffUtil

/**
 * Items are the same when their ids match; contents are the same when the whole element is equal.
 */
class ItemDiffCallback : DiffUtil.ItemCallback<ItemElement>() {
    override fun areItemsTheSame(oldItem: ItemElement, newItem: ItemElement): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ItemElement, newItem: ItemElement): Boolean = oldItem == newItem
}
