/*
 * Backs the single row of ChipListAdapter, whose root view is itself a RecyclerView. In init the
 * holder attaches its own inner ListAdapter and a spacing decoration, and submitChips replaces the
 * inner list so that ChipItemDiffCallback works out chip-level changes. Every inner ChipViewHolder
 * is bound with this holder's listener.
 */
package chips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources3.LayoutIds
import app.ui3.SpacingItemDecoration
import app.resources3.SpacingDimens
import items.ItemsViewState.FilterTagElement

class ChipsViewHolder(
    val containerView: View,
    private val listener: ChipListener?,
) : RecyclerView.ViewHolder(containerView) {

    private val adapter: ListAdapter<Any, ChipViewHolder> =
        object : ListAdapter<Any, ChipViewHolder>(ChipItemDiffCallback) {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): ChipViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.CHIP_ITEM, parent, false)

                return ChipViewHolder(view)
            }

            override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
                val item = getItem(position)

                // Every element must be a FilterTagElement, or the cast throws when that position
                // is bound.
                holder.bind(item = item as FilterTagElement, listener = listener)
            }
        }

    init {
        val spacing = containerView.resources.getDimensionPixelSize(SpacingDimens.halfSpacing)

        // The inflated layout's root must be a RecyclerView, or this cast throws while the holder
        // is built.
        val recyclerView = containerView as RecyclerView

        with(recyclerView) {
            adapter = this@ChipsViewHolder.adapter
            // This runs once per holder, so the decoration is added only once. Adding it again
            // would stack the spacing.
            addItemDecoration(SpacingItemDecoration(spacing, recyclerView, false))
        }
    }

    fun submitChips(elements: List<Any>) {
        adapter.submitList(elements)
    }
}
