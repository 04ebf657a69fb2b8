/*
 * Feeds a list of transaction elements into PelroTixViewHolder rows, with SubscriptionDiffCallback
 * deciding what changed. A full bind goes through onBindItem. A bind with payloads passes the
 * first payload, if it is an ItemChange, to bindDelayed for a partial update. Detaching a row
 * cancels its pending delayed task.
 */
package p2p.transactions2

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import p2p.transactions.P2PTransactionsViewState

class P2pTransactionsAdapter(
    private val itemClickListener: PelroTixViewHolder.ActionListener
) :
    ListAdapter<P2PTransactionsViewState.TransactionElement, PelroTixViewHolder>(SubscriptionDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PelroTixViewHolder {
        return PelroTixViewHolder.onCreateItemView(parent)
    }

    override fun onBindViewHolder(
        holder: PelroTixViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        item?.let { holder.onBindItem(it, itemClickListener) }
    }

    override fun onBindViewHolder(
        holder: PelroTixViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is read, and a payload of another type becomes null, so
            // bindDelayed then updates nothing.
            val changed = payloads.firstOrNull() as? ItemChange
            val item = getItem(position)
            item?.let { holder.bindDelayed(it, itemClickListener, changed) }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onViewDetachedFromWindow(
        holder: PelroTixViewHolder
    ) {
        holder.detachItem()
    }
}
