/*
 * Row view for one sorting option. create inflates the layout without attaching it, and bind shows
 * the title and selection state and wires clicks to the callback.
 */
package app.sortlist

import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources3.LayoutIds
import app.market.model.Sorting
import app.sortingdialog.SortingViewState
import com.garvetor.dmarketmobile.databinding.ViewSortItemBinding

internal class SortItemViewHolder (view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The binding is built from itemView by the viewBinding delegate.
     */
    private val binding: ViewSortItemBinding by viewBinding { viewHolder: RecyclerView.ViewHolder ->
        ViewSortItemBinding.bind(viewHolder.itemView)
    }

    fun bind(element: SortingViewState.SortingElement, onClickListener: (Sorting) -> Unit) {
        with(binding) {
            root.isSelected = element.isSelected

            // The listener is replaced on each bind, so a recycled row reports its current
            // element's sorting, not an earlier one.
            root.setOnClickListener {
                handleClick(onClickListener, element, it)
            }

            labelText.text = element.sorting.title
        }
    }

    private fun handleClick(
        onClickListener: ((Sorting) -> Unit),
        item: SortingViewState.SortingElement,
        rootView: View,
    ) {
        onClickListener.invoke(item.sorting)
    }

    companion object Factory {
        fun create(parent: ViewGroup): SortItemViewHolder {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val layoutId = LayoutIds.view_sort_item

            // attachToRoot is false because RecyclerView attaches the row itself; parent is still
            // passed so the layout params are resolved against it.
            val view = inflater.inflate(layoutId, parent, false)

            return SortItemViewHolder(view)
        }
    }
}
