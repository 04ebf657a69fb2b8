/*
 * Adapts ListSettingsElement rows into PaymentCardViewHolder instances. Partial updates are served
 * through a ValuePayload that carries the new element. The callback set is passed into each holder
 * only when that holder is created.
 */
package app.paymentcards.ui

import android.view.ViewGroup
import app.divider.ValuePayload
import items.ItemsViewState.ListSettingsElement
import app.ui.adapter.SingleElementAdapter

class PaymentCardsAdapter(
    private var actions: PaymentCardActions?
) : SingleElementAdapter<ListSettingsElement, PaymentCardViewHolder>() {

    /**
     * The new element goes inside the change payload, so a partial bind can skip the full rebind
     * path.
     */
    override fun getChangePayload(newElement: ListSettingsElement): Any? {
        return ValuePayload(null, newElement)
    }

    override fun bindElementViewHolder(holder: PaymentCardViewHolder, element: ListSettingsElement) {
        holder.bind(element)
    }

    override fun onBindViewHolder(holder: PaymentCardViewHolder, position: Int, payloads: MutableList<Any>) {
        // A change payload carries the new element, so rebind from it directly
        val payload = payloads.firstOrNull() as? ValuePayload<*>
        if (payload != null) {
            holder.bind(payload.newElement as ListSettingsElement)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Every position returns the same constant, so all rows share one view type and one holder
     * pool.
     */
    override fun getItemViewType(position: Int) = 16

    override fun createElementViewHolder(parent: ViewGroup): PaymentCardViewHolder {
        // Each holder keeps the actions it receives here, so setActions affects only holders
        // created afterwards.
        return PaymentCardViewHolder.create(parent, actions)
    }

    fun setActions(actions: PaymentCardActions?) {
        this.actions = actions
    }
}
