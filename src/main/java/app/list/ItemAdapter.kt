/*
 * Feeds SellItemElement rows into a RecyclerView through ListAdapter, which diffs submitted lists
 * with ItemDiffCallback; each bind hands the current listener to a SellOfferViewHolder, using the
 * partial bindPayload path when the first payload is a ChangePayload.
 */
package app.list

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.deposit.SellItemsViewState.SellItemElement

internal class ItemAdapter : ListAdapter<SellItemElement, SellOfferViewHolder>(ItemDiffCallback()) {

    /**
     * Read at every bind, so a new listener reaches only rows bound after it is set.
     */
    var listener: ItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellOfferViewHolder {
        return SellOfferViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: SellOfferViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun onBindViewHolder(
        holder: SellOfferViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A ChangePayload allows a partial rebind instead of a full one
        val updateOffer = payloads.firstOrNull() as? ChangePayload
        if (updateOffer != null) {
            holder.bindPayload(getItem(position), listener, updateOffer)
        } else {
            // The default implementation falls back to the full two-argument bind above.
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
