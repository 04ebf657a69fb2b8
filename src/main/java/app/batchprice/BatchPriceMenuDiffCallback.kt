/*
 * Tells DiffUtil how to compare batch-price menu elements. Rows are the same item when their ids
 * match and unchanged when the whole elements are equal. A change limited to isSelected is
 * reported as a SelectionPayload for a partial rebind.
 */
package app.batchprice

import androidx.recyclerview.widget.DiffUtil
import app.sellprice.SellItemsBatchPriceMenuViewState

class BatchPriceMenuDiffCallback : DiffUtil.ItemCallback<SellItemsBatchPriceMenuViewState.Element>() {
    override fun areContentsTheSame(
        oldItem: SellItemsBatchPriceMenuViewState.Element,
        newItem: SellItemsBatchPriceMenuViewState.Element
    ): Boolean {
        // Uses the element's data-class equality, so any changed field counts as a content change.
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: SellItemsBatchPriceMenuViewState.Element,
        newItem: SellItemsBatchPriceMenuViewState.Element
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun getChangePayload(
        oldItem: SellItemsBatchPriceMenuViewState.Element,
        newItem: SellItemsBatchPriceMenuViewState.Element
    ): Any? {
        // A selection flip yields a SelectionPayload only when no other field changed; otherwise
        // the base result is used.
        return if (oldItem.isSelected != newItem.isSelected &&
            oldItem.copy(isSelected = newItem.isSelected) == newItem
        ) {
            // Example: if only isSelected goes from false to true, the result is
            // SelectionPayload(true); if the text also changed, the base result applies instead.
            SelectionPayload(newItem.isSelected)
        } else {
            super.getChangePayload(oldItem, newItem)
        }
    }
}
