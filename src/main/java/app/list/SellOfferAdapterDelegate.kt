/*
 * Adapter delegate for one list element type: it creates an UnavailableItemsTitleViewHolder and
 * binds it by casting the generic holder and item to that holder and to
 * SellItemsViewState.UnavailableItemsTitleElement.
 */
package app.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.deposit.SellItemsViewState
import app.ui.adapter.SingleElementAdapter

class SellOfferAdapterDelegate : SingleElementAdapter<Any, RecyclerView.ViewHolder>() {

    override fun createElementViewHolder(parent: ViewGroup): UnavailableItemsTitleViewHolder {
        return UnavailableItemsTitleViewHolder.create(parent)
    }

    override fun bindElementViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // Precondition: the holder came from createElementViewHolder and the item is an
        // UnavailableItemsTitleElement, otherwise these casts throw ClassCastException.
        bindItem(
            holder as UnavailableItemsTitleViewHolder,
            item as SellItemsViewState.UnavailableItemsTitleElement
        )
    }

    fun bindItem(holder: UnavailableItemsTitleViewHolder, element: SellItemsViewState.UnavailableItemsTitleElement) {
        holder.bind(element)
    }

}
