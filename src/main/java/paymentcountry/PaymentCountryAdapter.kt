/*
 * Renders payment-country rows, each a selectable item or a placeholder, and reports taps on items
 * by id. ListAdapter diffs each submitted list with diffCallback, and the element type picks the
 * view type, which in turn picks the layout and holder. A full bind sets the title, flag and click
 * handler. A change in selection alone arrives as a SelectionPayload and touches only the flag.
 */
package paymentcountry

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources3.LayoutIds
import ui.animateVisibility
import com.garvetor.dmarketmobile.databinding.ViewItemPaymentCountryItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class PaymentCountryAdapter : ListAdapter<PaymentCountryViewState.Element, PaymentCountryAdapter.PaymentCountryViewHolder>(diffCallback) {
    /**
     * Null until setItemClickListener runs, so taps before then are dropped.
     */
    private var itemClickListener: ItemClickListener? = null

    override fun getItemViewType(position: Int): Int {
        // Items map to 1 and placeholders to 0, and onCreateViewHolder relies on the same pairing.
        return when (getItem(position)) {
            is PaymentCountryViewState.Element.Item -> VIEW_TYPE_ITEM_CHECKED
            is PaymentCountryViewState.Element.Placeholder -> VIEW_TYPE_ITEM_PLACEHOLDER
            else -> throw IllegalArgumentException("Unsupported item")
        }
    }

    override fun onBindViewHolder(holder: PaymentCountryViewHolder, position: Int) {
        val item = getItem(position)

        // Placeholder holders take no data, so their rows stay as inflated.
        when {
            item is PaymentCountryViewState.Element.Item && holder is PaymentCountryViewHolder.CheckedViewHolder -> holder.bind(item) { id ->
                notifyItemClicked(id)
            }
        }
    }

    override fun onBindViewHolder(holder: PaymentCountryViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is read; anything else falls back through super to a full
        // two-argument bind.
        val payload = payloads.getOrNull(0) as? SelectionPayload
        if (holder is PaymentCountryViewHolder.CheckedViewHolder && payload != null) {
            holder.updateSelection(payload)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentCountryViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Passing attachToRoot false lets RecyclerView attach the view itself while the parent's
        // layout params still apply.
        val view = when (viewType) {
            VIEW_TYPE_ITEM_CHECKED -> inflater.inflate(LayoutIds.view_item_payment_country_item, parent, false)
            VIEW_TYPE_ITEM_PLACEHOLDER -> inflater.inflate(LayoutIds.view_item_payment_country_placeholder, parent, false)
            else -> throw IllegalArgumentException("Unsupported view item type: $viewType")
        }

        return when (viewType) {
            VIEW_TYPE_ITEM_CHECKED -> PaymentCountryViewHolder.CheckedViewHolder(view)
            VIEW_TYPE_ITEM_PLACEHOLDER -> PaymentCountryViewHolder.HeaderViewHolder(view)
            else -> throw IllegalArgumentException("Unsupported view item type: $viewType")
        }
    }

    /**
     * Replaces any earlier listener. Bound rows reach it through notifyItemClicked at tap time, so
     * they use the new one too.
     */
    fun setItemClickListener(listener: (String) -> Unit) {
        itemClickListener = object : ItemClickListener {
            override fun onItemClick(itemId: String) {
                listener(itemId)
            }
        }
    }

    private fun notifyItemClicked(itemId: String) {
        itemClickListener?.onItemClick(itemId)
    }

    sealed class PaymentCountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class HeaderViewHolder(itemView: View) : PaymentCountryViewHolder(itemView)

        class CheckedViewHolder(itemView: View) : PaymentCountryViewHolder(itemView) {
            private val view: View = itemView
            private val binding by viewBinding { viewHolder: RecyclerView.ViewHolder ->
                ViewItemPaymentCountryItemBinding.bind(viewHolder.itemView)
            }

            fun bind(element: PaymentCountryViewState.Element.Item, clickListener: (String) -> Unit) {
                binding.name.text = element.title
                // The flag is made invisible rather than gone, so it keeps its space when the row
                // is unselected.
                binding.flag.isInvisible = !element.isSelected

                // The handler captures this element's id. Payload updates keep the handler, which
                // fits because they only occur when the id is unchanged.
                itemView.setOnClickListener { clickListener(element.id) }
            }

            fun updateSelection(payload: SelectionPayload) {
                // Passes the flag and the new state to animateVisibility instead of rebinding the
                // title and click handler.
                animateVisibility(true, binding.flag, payload.isSelected, false)
            }
        }
    }

    interface ItemClickListener {
        fun onItemClick(itemId: String)
    }

    /**
     * Made only by getChangePayload, for items whose id and title are unchanged.
     */
    data class SelectionPayload(val isSelected: Boolean)

    private companion object {
        const val VIEW_TYPE_ITEM_CHECKED = 1
        const val VIEW_TYPE_ITEM_PLACEHOLDER = 0

        val diffCallback = object : DiffUtil.ItemCallback<PaymentCountryViewState.Element>() {
            // Any two placeholders match and items match by id, so reordering moves rows rather
            // than recreating them; mixed types never match.
            override fun areItemsTheSame(oldItem: PaymentCountryViewState.Element, newItem: PaymentCountryViewState.Element): Boolean {
                return when {
                    oldItem is PaymentCountryViewState.Element.Placeholder && newItem is PaymentCountryViewState.Element.Placeholder -> true

                    oldItem is PaymentCountryViewState.Element.Item && newItem is PaymentCountryViewState.Element.Item -> {
                        oldItem.id == newItem.id
                    }

                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: PaymentCountryViewState.Element, newItem: PaymentCountryViewState.Element): Boolean {
                return when {
                    oldItem is PaymentCountryViewState.Element.Placeholder && newItem is PaymentCountryViewState.Element.Placeholder -> true

                    oldItem is PaymentCountryViewState.Element.Item && newItem is PaymentCountryViewState.Element.Item -> {
                        // Example: an item with id "de", the same title and isSelected going from
                        // false to true is the same item with different contents, so DiffUtil asks
                        // getChangePayload for a payload.
                        oldItem.id == newItem.id &&
                            oldItem.title == newItem.title &&
                            oldItem.isSelected == newItem.isSelected
                    }

                    else -> false
                }
            }

            override fun getChangePayload(oldItem: PaymentCountryViewState.Element, newItem: PaymentCountryViewState.Element): Any? {
                return if (oldItem is PaymentCountryViewState.Element.Item && newItem is PaymentCountryViewState.Element.Item) {
                    // With equal id and title, isSelected is the only difference left, and it
                    // becomes a SelectionPayload; otherwise the default null forces a full rebind.
                    if (oldItem.id == newItem.id && oldItem.title == newItem.title) {
                        SelectionPayload(newItem.isSelected)
                    } else {
                        super.getChangePayload(oldItem, newItem)
                    }
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            }
        }
    }
}
