/*
 * Shows a single empty-list element as one RecyclerView row. The row's layout and view type both
 * come from the element's emptyItemsItemType. Binding goes through ItemViewHolder with a click
 * listener that can be replaced.
 */
package list.items

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.SingleElementAdapter
import items.ItemsViewState.ItemsEmptyListElement

class ItemAdapter(
    private var clickListener: OnItemClickListener?
) : SingleElementAdapter<Any?, RecyclerView.ViewHolder>() {

    override fun bindElementViewHolder(
        viewHolder: RecyclerView.ViewHolder, element: Any?
    ) {
        // Both casts throw if the holder or the element is of another type.
        bindItem((viewHolder as ItemViewHolder), (element as ItemsEmptyListElement))
    }

    // Falls back to -1 while no element is set
    override fun createElementViewHolder(parent: ViewGroup) =
        ItemViewHolder.create(parent, (element as ItemsEmptyListElement?)?.emptyItemsItemType?.layoutResId ?: -1)


    fun bindItem(holder: ItemViewHolder, element: ItemsEmptyListElement) {
        holder.bind(element, clickListener)
    }

    override fun getItemViewType(position: Int): Int =
        (element as ItemsEmptyListElement?)?.emptyItemsItemType?.viewType ?: -1

    /**
     * The new listener only takes effect at the next bind, because the holder receives the
     * listener during bindItem.
     */
    fun setClickListener(clickListener: OnItemClickListener?) {
        this.clickListener = clickListener
    }
}
