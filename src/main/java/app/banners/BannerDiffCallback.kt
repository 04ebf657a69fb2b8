/*
 * Tells ListAdapter's diffing how banners match: the same id means the same item, and data
 * equality means unchanged content. A change in the message alone yields a MessageTextPayload, so
 * only that text is rebound.
 */
package app.banners

import androidx.recyclerview.widget.DiffUtil
import app.ui.textstyle.TextState
import items.ItemsViewState

object BannerDiffCallback : DiffUtil.ItemCallback<ItemsViewState.Banner>() {
    override fun areItemsTheSame(oldItem: ItemsViewState.Banner, newItem: ItemsViewState.Banner): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ItemsViewState.Banner, newItem: ItemsViewState.Banner): Boolean {
        return oldItem == newItem
    }

    /**
     * For two simple banners that differ only in their messages, only the message is
     * rebound. Otherwise the base payload is used.
     */
    override fun getChangePayload(oldItem: ItemsViewState.Banner, newItem: ItemsViewState.Banner): Any? = when {
        oldItem is ItemsViewState.Banner.SimpleBanner &&
            newItem is ItemsViewState.Banner.SimpleBanner &&
            oldItem.titleTextViewState == newItem.titleTextViewState &&
            oldItem.messageTextState != newItem.messageTextState &&
            oldItem.copy(messageTextState = newItem.messageTextState) == newItem -> {
            MessageTextPayload(newItem.messageTextState)
        }
        else -> super.getChangePayload(oldItem, newItem)
    }

    class MessageTextPayload(val messageTextState: TextState)
}
