package chips

import androidx.recyclerview.widget.DiffUtil
import items.ItemsViewState.FilterTagElement

/**
 * Chips are the same item when they show the same filter value.
 */
object ChipItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as FilterTagElement).filterId == (newItem as FilterTagElement).filterId
    }

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }
}
