/*
 * Shows target-search elements in a RecyclerView as two kinds of row: placeholder elements become
 * header rows and item elements become icon-and-label rows. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills item rows and routes
 * their clicks to the listener set through setOnItemClickListener. List updates go through
 * ListAdapter, which compares old and new lists with the shared diffCallback.
 */
package app.targetsearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.isDebug
import app.resources3.LayoutIds
import com.garvetor.dmarketmobile.databinding.ViewItemTargetSearchItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding

internal class TargetSearchAdapter : ListAdapter<TargetSearchViewState.ListElement, TargetSearchAdapter.TargetSearchViewHolder>(
    diffCallback) {

    /**
     * Null until setOnItemClickListener is called, so any click before that is dropped.
     */
    private var listener: OnItemClickListener? = null

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        // Each call replaces the earlier listener, so only one is kept.
        this.listener = OnItemClickListener { listener(it) }
    }

    private fun dispatchItemClick(position: Int) {
        listener?.onItemClick(position)
    }

    override fun getItemViewType(position: Int): Int {
        // Any element that is neither a placeholder nor an item throws here instead of getting a
        // row.
        return when (getItem(position)) {
            is TargetSearchViewState.ListElement.Placeholder -> TARGET_SEARCH_HEADER
            is TargetSearchViewState.ListElement.Item -> TARGET_SEARCH_ITEM
            else -> throw IllegalArgumentException("Unsupported item")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TargetSearchViewHolder {

        // The view type must be one that getItemViewType returns, and any other value throws.
        return when (viewType) {
            TARGET_SEARCH_HEADER -> {
                TargetHeaderViewHolder(LayoutInflater.from(parent.context).inflate(
                    LayoutIds.targetSearchHeader, parent, false))
            }
            TARGET_SEARCH_ITEM -> {
                TargetItemViewHolder(LayoutInflater.from(parent.context).inflate(
                    LayoutIds.targetSearchItem, parent, false))
            }
            else -> throw IllegalArgumentException("Unsupported view item type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: TargetSearchViewHolder, position: Int) {
        when (holder) {
            is TargetItemViewHolder -> {
                (getItem(position) as? TargetSearchViewState.ListElement.Item)?.let { element ->
                    holder.bind(element)
                    // The click reports the element's id, captured at bind time, and not the
                    // adapter position.
                    holder.itemView.setOnClickListener { dispatchItemClick(element.id) }

                    // Debug builds tag each row so tests can find it, for example id 7 becomes
                    // targetSearchItem_7.
                    if (isDebug) {
                        holder.itemView.contentDescription =
                            "targetSearchItem_${element.id}"
                    }
                }
            }
            is TargetHeaderViewHolder -> Unit
        }
    }

    /**
     * Sealed, so the two subclasses below are the only holder kinds that onBindViewHolder has to
     * handle.
     */
    internal sealed class TargetSearchViewHolder(view: View) : RecyclerView.ViewHolder(view)
    internal class TargetHeaderViewHolder(itemView: View) : TargetSearchViewHolder(itemView)
    internal class TargetItemViewHolder(private val view: View) : TargetSearchViewHolder(view) {
        /**
         * The binding is created from itemView on first access and then reused for later binds of
         * the same holder.
         */
        private val binding by viewBinding { viewHolder: RecyclerView.ViewHolder ->
            ViewItemTargetSearchItemBinding.bind(viewHolder.itemView)
        }

        fun bind(item: TargetSearchViewState.ListElement.Item) {
            binding.iconImage.setImageResource(item.iconResId)
            binding.labelText.setText(item.title)
        }
    }

    companion object {
        private const val TARGET_SEARCH_HEADER = 0
        private const val TARGET_SEARCH_ITEM = 1

        private val diffCallback = object : DiffUtil.ItemCallback<TargetSearchViewState.ListElement>() {
            private fun isSameItem(
                oldItem: TargetSearchViewState.ListElement,
                newItem: TargetSearchViewState.ListElement,
            ): Boolean {
                // All Placeholders count as the same item; Item2 matches on icon, title and id.
                return if (oldItem is TargetSearchViewState.ListElement.Placeholder &&
                    newItem is TargetSearchViewState.ListElement.Placeholder
                ) {
                    // Any two placeholders match, so a diff never treats a header row as changed.
                    true
                } else oldItem is TargetSearchViewState.ListElement.Item
                        && newItem is TargetSearchViewState.ListElement.Item
                        && oldItem.iconResId == newItem.iconResId
                        && oldItem.title == newItem.title
                        && oldItem.id == newItem.id
            }

            override fun areItemsTheSame(
                oldItem: TargetSearchViewState.ListElement,
                newItem: TargetSearchViewState.ListElement,
            ): Boolean {
                // Identity includes title and icon, so an item that keeps id 3 but gets a new
                // title counts as a different item, and DiffUtil removes and reinserts it instead
                // of rebinding it in place.
                return isSameItem(oldItem, newItem)
            }

            override fun areContentsTheSame(
                oldItem: TargetSearchViewState.ListElement,
                newItem: TargetSearchViewState.ListElement,
            ): Boolean {
                // This is the same check as identity, so any pair that passes areItemsTheSame is
                // always treated as unchanged.
                return isSameItem(oldItem, newItem)
            }
        }
    }
}
