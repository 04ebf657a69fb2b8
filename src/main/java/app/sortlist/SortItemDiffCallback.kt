/*
 * Tells ListAdapter that elements with equal sorting are the same item and that they changed only
 * when isSelected differs. The new element is handed over as the change payload.
 */
package app.sortlist

import androidx.recyclerview.widget.DiffUtil
import app.sortingdialog.SortingViewState

internal class SortItemDiffCallback : DiffUtil.ItemCallback<SortingViewState.SortingElement>() {
    override fun areContentsTheSame(
        oldItem: SortingViewState.SortingElement,
        newItem: SortingViewState.SortingElement,
    ): Boolean {
        return oldItem.isSelected == newItem.isSelected
    }

    override fun areItemsTheSame(
        oldItem: SortingViewState.SortingElement,
        newItem: SortingViewState.SortingElement,
    ): Boolean {
        return oldItem.sorting == newItem.sorting
    }

    override fun getChangePayload(
        oldItem: SortingViewState.SortingElement,
        newItem: SortingViewState.SortingElement,
    ): Any? {
        // SortItemAdapter binds this payload directly instead of doing a full rebind.
        return newItem
    }
}
