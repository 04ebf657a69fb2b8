/*
 * Inflates and fills the row for an empty items list: a title, plus an optional clickable counter
 * that holds a title and a value. Views are looked up lazily on first bind and then cached. The
 * counter's inner views are searched only inside the counter view.
 */
package list.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceIds
import items.ItemsViewState.ItemsEmptyListElement
import app.util.bindText

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView by lazy {
        itemView.findViewById<TextView>(ResourceIds.items_empty_title)
    }

    private val actionView by lazy {
        itemView.findViewById<View>(ResourceIds.items_empty_counter)
    }


    private val subtitleView by lazy {
        // These are null when the layout has no counter view, and the counter texts are then
        // skipped.
        actionView?.findViewById<TextView>(ResourceIds.items_empty_counter_title)
    }

    private val priceView by lazy {
        actionView?.findViewById<TextView>(ResourceIds.items_empty_counter_value)
    }

    fun bind(
        item: ItemsEmptyListElement,
        clickListener: OnItemClickListener?
    ) {
        titleView?.bindText(
            item.titleTextState,
        )

        actionView?.apply {
            // The counter shows only when both its title and its value are present. If only one is
            // present, the counter is hidden.
            isVisible = item.counterTitleTextState != null && item.counterValueTextState != null
            setOnClickListener { clickListener?.onClick() }
        }

        subtitleView?.bindText(
            item.counterTitleTextState,
        )

        priceView?.bindText(
            item.counterValueTextState,
        )
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            @LayoutRes layoutResID: Int,
        ): ItemViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(layoutResID, parent, false)
            return ItemViewHolder(view)
        }
    }
}
