/*
 * Holds the two kinds of banner card shown inside the carousel. One is a simple banner with an
 * optional close button and an optional action button; the other is an inventory-selling banner
 * with two clickable areas. Each holder creates its view binding lazily. Its bind takes the banner
 * plus two callbacks, and each callback receives the banner id.
 */
package app.banners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources3.LayoutIds
import app.ui.textstyle.TextState
import app.util.TextBinder
import com.garvetor.dmarketmobile.databinding.ViewItemsSellInventoryBannerBinding
import com.garvetor.dmarketmobile.databinding.ViewItemsSimpleBannerBinding
import items.ItemsViewState
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

sealed class BannerViewHolder(
    private val rootView: View,
) : RecyclerView.ViewHolder(rootView) {

    class SimpleBannerViewHolder(view: View) : BannerViewHolder(view) {

        private val binding: ViewItemsSimpleBannerBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
            ViewItemsSimpleBannerBinding.bind(viewHolder.itemView)
        }

        /**
         * Each optional view is both shown and hidden here, and each listener is set or cleared,
         * because a recycled holder keeps the state of the banner it showed before.
         */
        fun bind(
            element: ItemsViewState.Banner.SimpleBanner,
            onCloseClickListener: (String) -> Unit,
            onActionButtonClickListener: (String) -> Unit,
        ) = with(binding) {
            if (element.closeEnabled) {
                image.visibility = View.VISIBLE
                image.setOnClickListener { onCloseClickListener(element.id) }
            } else {
                image.visibility = View.GONE
                image.setOnClickListener(null)
            }
            with(badge) {
                val drawable = ContextCompat.getDrawable(context, element.iconIdRes)
                if (drawable != null) {
                    val icon = DrawableCompat.wrap(drawable)
                    drawable.mutate()
                    // Without a tint color resource, no tint is applied to the icon.
                    element.iconTintColorIdRes?.let { color ->
                        DrawableCompat.setTint(icon, ContextCompat.getColor(context, color))
                    }
                    setImageDrawable(icon)
                } else {
                    // Clears the icon so that a recycled holder doesn't show the previous banner's
                    // icon.
                    setImageDrawable(null)
                }
            }
            TextBinder.applyTextState(itemsBannerTitle, element.titleTextViewState)
            // The message goes through bindMessage, the same path a MessageTextPayload uses, so
            // full and partial binds render it alike.
            bindMessage(element.messageTextState)
            // Any value that is not a TextState, null included, hides the button.
            when (val actionButtonTextState = element.actionButtonTextState) {
                is TextState -> {
                    actionButton.visibility = View.VISIBLE
                    TextBinder.applyTextState(actionButton, actionButtonTextState)
                    // When no color resource is given, the button's current text color is left
                    // unchanged.
                    element.actionButtonTextColorResId?.let {
                        actionButton.setTextColor(ContextCompat.getColor(actionButton.context, it))
                    }
                    actionButton.setOnClickListener {
                        onActionButtonClickListener(element.id)
                    }
                }
                else -> {
                    actionButton.visibility = View.GONE
                    actionButton.setOnClickListener(null)
                }
            }
        }

        fun bindMessage(messageTextState: TextState) = with(binding) {
            TextBinder.applyTextState(itemsBannerMessage, messageTextState)
        }

        companion object {
            fun create(parent: ViewGroup): SimpleBannerViewHolder {
                // Inflated with attachToRoot set to false, since RecyclerView attaches item views
                // itself.
                return SimpleBannerViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutIds.view_items_simple_banner, parent, false),
                )
            }
        }
    }

    class InventoryBannerViewHolder(view: View) : BannerViewHolder(view) {

        private val binding: ViewItemsSellInventoryBannerBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
            ViewItemsSellInventoryBannerBinding.bind(viewHolder.itemView)
        }

        fun bind(
            element: ItemsViewState.Banner.SellInventoryBanner,
            onInstantSellInventoryClickListener: (String) -> Unit,
            onExchangeInventoryClickListener: (String) -> Unit,
        ) = with(binding) {
            // Nothing is hidden or cleared in this bind: each call overwrites both texts and both
            // listeners, so recycling needs no reset.
            footerSubtitle.setText(element.instantPriceTotal)
            subtitleView.setText(element.exchangePriceTotal)
            // Footer clicks mean instant sell and header clicks mean exchange; the adapter maps
            // them to different listener methods.
            footerLayout.setOnClickListener { onInstantSellInventoryClickListener(element.id) }
            headerLayout.setOnClickListener { onExchangeInventoryClickListener(element.id) }
        }

        companion object {
            fun create(parent: ViewGroup): InventoryBannerViewHolder {
                return InventoryBannerViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutIds.view_items_sell_inventory_banner, parent, false),
                )
            }
        }
    }
}
