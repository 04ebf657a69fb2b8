/*
 * Shows currency elements in a RecyclerView list diffed by CurrencyDiffCallback, creating
 * CurrencyViewHolder rows and sending payload binds to a partial refresh.
 */
package app.currency2

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.currency.CurrencyViewState.Element as CurrencyElement
import app.currency2.CurrencyViewHolder.OnCurrencyClickListener

class CurrencyAdapter(
    private val onClickListener: OnCurrencyClickListener,
) : ListAdapter<CurrencyElement, CurrencyViewHolder>(CurrencyDiffCallback()) {
    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder =
        CurrencyViewHolder.create(parent)

    /**
     * Item ids come from the hash of the element's id string, so an element with id "usd" gets
     * "usd".hashCode() as a Long in every submitted list.
     */
    override fun getItemId(position: Int): Long = getItem(position).id.hashCode().toLong()

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int, payloads: MutableList<Any>) {
        bindItemWithPayloads(holder, position, payloads)
    }

    fun bindItem(holder: CurrencyViewHolder, position: Int) {
        holder.bind(getItem(position) ?: return, onClickListener)
    }

    fun bindItemWithPayloads(holder: CurrencyViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is read. A value that is not a CurrencyPayload becomes null and
        // leads to a full bind, and an empty list goes to the default overload, which calls
        // onBindViewHolder(holder, position).
        if (payloads.isNotEmpty()) {
            val payload = payloads.firstOrNull() as? CurrencyPayload
            holder.bindWithPayload(getItem(position) ?: return, onClickListener, payload)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
