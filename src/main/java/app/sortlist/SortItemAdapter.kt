/*
 * Shows sorting options in a RecyclerView list, diffed by SortItemDiffCallback, and reports the
 * tapped option's Sorting to the constructor callback.
 */
package app.sortlist

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.market.model.Sorting
import app.sortingdialog.SortingViewState

internal class SortItemAdapter(
    private val onClickListener: (Sorting) -> Unit,
) : ListAdapter<SortingViewState.SortingElement, SortItemViewHolder>(SortItemDiffCallback()) {

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Stable IDs come from the hash of the sort key, so two options whose keys hash equally
        // get the same ID.
        return getItem(position).sorting.sortKey.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: SortItemViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it, onClickListener) }
    }

    override fun onBindViewHolder(
        holder: SortItemViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // A payload from the diff callback is the new element and is bound in place. With no
        // payload, a full bind runs instead.
        val newItem = payloads.firstOrNull() as? SortingViewState.SortingElement
        newItem?.let { holder.bind(it, onClickListener) } ?: onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortItemViewHolder {
        return SortItemViewHolder.create(parent)
    }
}
