/*
 * Adapts the banners inside the carousel, diffing them with BannerDiffCallback and picking one of
 * two holder types by the banner's subclass. The view types 0 and 1 must agree between
 * getItemViewType and onCreateViewHolder. Clicks go to whichever listener is set when the click
 * happens, because the lambdas read the field rather than capturing its value.
 */
package app.banners

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import items.ItemsViewState

class BannerListAdapter : ListAdapter<ItemsViewState.Banner, BannerViewHolder>(BannerDiffCallback) {

    /**
     * While this is null, clicks are dropped without effect.
     */
    private var listener: RestrictionState? = null

    override fun getItemViewType(position: Int): Int {
        // This when is used as a value and has no else branch, so a new Banner subclass won't
        // compile here until it gets a view type.
        return when (getItem(position)) {
            is ItemsViewState.Banner.SimpleBanner -> 0
            is ItemsViewState.Banner.SellInventoryBanner -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return when (viewType) {
            0 -> BannerViewHolder.SimpleBannerViewHolder.create(parent)
            1 -> BannerViewHolder.InventoryBannerViewHolder.create(parent)
            else -> error("Unsupported banner viewType")
        }
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder.SimpleBannerViewHolder -> {
                (getItem(position) as? ItemsViewState.Banner.SimpleBanner)?.let {
                    holder.bind(
                        it,
                        { elementId -> listener?.onBannerCloseClick(elementId) },
                        { elementId -> listener?.onBannerActionClick(elementId) },
                    )
                }
            }

            is BannerViewHolder.InventoryBannerViewHolder -> {
                (getItem(position) as? ItemsViewState.Banner.SellInventoryBanner)?.let {
                    holder.bind(
                        it,
                        { elementId -> listener?.onInstantSellInventoryClick(elementId) },
                        { elementId -> listener?.onExchangeInventoryClick(elementId) },
                    )
                }
            }
        }
    }

    /**
     * An empty payload list means a full bind. Only the last payload is read. For anything but a
     * message payload on a simple banner, the view is left as it is.
     */
    override fun onBindViewHolder(holder: BannerViewHolder, position: Int, payloads: List<Any>) {
        // With no payloads, the base class routes this to the two-argument onBindViewHolder above
        // for a full bind.
        val payload = payloads.lastOrNull() ?: run {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        when {
            holder is BannerViewHolder.SimpleBannerViewHolder &&
                payload is BannerDiffCallback.MessageTextPayload -> {
                holder.bindMessage(payload.messageTextState)
            }
        }
    }

    fun setListener(listener: RestrictionState?) {
        this.listener = listener
    }
}
