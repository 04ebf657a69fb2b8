/*
 * Shows a whole list of chips as one row of an outer RecyclerView. submitChips wraps a non-empty
 * list as the only item, and each bind passes that list to a ChipsViewHolder, which shows the
 * chips in its own inner list. When the list changes, ChipDiffCallback's payload carries the new
 * elements, so the payload path hands them straight to the existing holder.
 */
package chips

import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources3.LayoutIds
import androidx.recyclerview.widget.ListAdapter

class ChipListAdapter(private var listener: ChipListener?) :
    ListAdapter<List<Any>, ChipsViewHolder>(ChipDiffCallback) {

    fun submitChips(list: List<Any>?) {
        // A null or empty list clears the adapter, so no chip row is shown at all.
        if (list.isNullOrEmpty()) {
            submitList(null)
        } else {
            // Otherwise the chips become the single item, e.g. [a, b] is submitted as [[a, b]].
            submitList(listOf(list))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.CHIPS_LIST, parent, false)

        return ChipsViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: ChipsViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onBindViewHolder(holder: ChipsViewHolder, position: Int, payloads: List<Any>) {
        bindItemWithPayloads(holder, position, payloads)
    }

    fun bindItem(holder: ChipsViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val item = getItem(position) as List<Any>

        holder.submitChips(item)
    }

    fun bindItemWithPayloads(holder: ChipsViewHolder, position: Int, payloads: List<Any>) {
        // Only the first payload is checked. Without a ChipDiffPayload, the super call falls
        // through to the plain onBindViewHolder and so to bindItem.
        val diffPayload = payloads.firstOrNull() as? ChipDiffCallback.ChipDiffPayload

        if (diffPayload != null) {
            holder.submitChips(diffPayload.elements)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Holders get the listener when they are created, so a new listener reaches only holders
     * created after this call.
     */
    fun setListener(listener: ChipListener?) {
        this.listener = listener
    }
}
