package app.batchprice

import androidx.recyclerview.widget.DiffUtil
import app.sellprice.BatchPriceMenuViewState

class BatchPriceMenuDiffCallback : DiffUtil.ItemCallback<BatchPriceMenuViewState.ItemState>() {
    override fun a(
        oldItem: BatchPriceMenuViewState.ItemState,
        newItem: BatchPriceMenuViewState.ItemState
    ): Boolean {
        // Whole data-class equality, so a change in any field counts.
        return oldItem == newItem
    }

    override fun b(
        oldItem: BatchPriceMenuViewState.ItemState,
        newItem: BatchPriceMenuViewState.ItemState
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun c(
        oldItem: BatchPriceMenuViewState.ItemState,
        newItem: BatchPriceMenuViewState.ItemState
    ): Any? {
        // A selection flip yields a SelectionPayload even if other fields changed too; otherwise
        // the base result is used.
        return if (oldItem.isSelected != newItem.isSelected) {
            SelectionPayload(newItem.isSelected)
        } else {
            super.c(oldItem, newItem)
        }
    }
}
