/*
 * Wraps a whole banner list as one carousel row in an outer adapter, and the row exists only while
 * the list is non-empty. onElementChanged turns element changes into insert, remove or change
 * notifications for position 0. A change carries a BannersPayload, so the existing carousel gets
 * the new list through submitBanners and diffs it itself instead of being fully rebound.
 */
package app.banners

import app.ui.adapter.SingleElementAdapter
import android.view.ViewGroup
import items.ItemsViewState

class BannerPlaceholderDelegate(
    private var listener: RestrictionState?,
) : SingleElementAdapter<List<ItemsViewState.Banner>, BannerCarouselViewHolder>() {

    override fun getItemCount() = if (element.isNullOrEmpty()) 0 else 1

    override fun getItemViewType(position: Int) = 3

    override fun createPayload(element: List<ItemsViewState.Banner>?): Any? =
        if (element != null) BannersPayload(element) else null

    override fun onCreateElementViewHolder(parent: ViewGroup): BannerCarouselViewHolder {
        return BannerCarouselViewHolder.create(parent)
    }

    override fun onBindElement(holder: BannerCarouselViewHolder, element: List<ItemsViewState.Banner>) {
        holder.bindBanners(element, listener)
    }

    /**
     * Only the last payload is checked. A BannersPayload hands the new list to the existing
     * carousel. Anything else falls back to the base bind.
     */
    override fun onBindViewHolder(holder: BannerCarouselViewHolder, position: Int, payloads: List<Any>) {
        val payload = payloads.lastOrNull()
        if (payload is BannersPayload) {
            holder.submitBanners(payload.element)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onElementChanged(oldElement: List<ItemsViewState.Banner>?, newElement: List<ItemsViewState.Banner>?) {
        // Example: old [A, B] and new [A, C] have equal sizes, but C is missing from the old list,
        // so a change with a payload is sent.
        if (oldElement.isNullOrEmpty() && !newElement.isNullOrEmpty()) {
            notifyItemInserted(0)
        } else if (!oldElement.isNullOrEmpty() && newElement.isNullOrEmpty()) {
            notifyItemRemoved(0)
        } else if (!oldElement.isNullOrEmpty() && !newElement.isNullOrEmpty() &&
            (oldElement.size != newElement.size || !oldElement.containsAll(newElement))
        ) {
            // Rebind the carousel in place with the new banner list
            notifyItemChanged(0, createPayload(newElement))
        }
    }

    fun setListener(listener: RestrictionState?) {
        this.listener = listener
        // notifyItemChanged without a payload leads to a full bind, so bindBanners hands the new
        // listener to the inner adapter.
        if (itemCount > 0) notifyItemChanged(0)
    }

    class BannersPayload(val element: List<ItemsViewState.Banner>)
}
