/*
 * Feeds batch-price menu elements into a RecyclerView. It diffs them with
 * BatchPriceMenuDiffCallback and builds each row as a BatchPriceMenuViewHolder. Plain binds go
 * through bindItem. Binds that carry payloads go through bindItemWithPayloads, which casts the
 * first payload to SelectionPayload (null if it is another type) and lets the holder skip a full
 * rebind.
 */
package app.batchprice

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.sellprice.SellItemsBatchPriceMenuViewState

class BatchPriceMenuAdapter(
    private val onClickListener: BatchPriceMenuViewHolder.ItemClickListener,
) : ListAdapter<SellItemsBatchPriceMenuViewState.Element, BatchPriceMenuViewHolder>(
        BatchPriceMenuDiffCallback()
    ) {

    init {
        // Stable ids let RecyclerView keep rows matched to elements across list updates, so
        // getItemId must return the same id for the same element.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The id string's hash is used, so two different ids with equal hash codes would share one
        // stable id.
        return getItem(position).id.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: BatchPriceMenuViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onBindViewHolder(
        holder: BatchPriceMenuViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindItemWithPayloads(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchPriceMenuViewHolder {
        return BatchPriceMenuViewHolder.create(parent)
    }

    private fun bindItem(holder: BatchPriceMenuViewHolder, position: Int) {
        getItem(position)?.also { item ->
            holder.bind(item, onClickListener)
        }
    }

    private fun bindItemWithPayloads(
        holder: BatchPriceMenuViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            val payload = payloads.firstOrNull() as? SelectionPayload
            getItem(position)?.also { item ->
                holder.bindWithPayload(item, onClickListener, payload)
            }
        } else {
            // With empty payloads the base overload runs, which calls the two-argument
            // onBindViewHolder and so does a full bindItem.
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
