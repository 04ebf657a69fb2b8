/*
 * Renders one NotificationItem as a list row. create inflates the row layout without attaching it,
 * and bind fills the reused row. It first applies any extra margin, then sets the background, icon
 * and message text, and last sets close-button visibility and click handling. A close tap invokes
 * the supplied callback with the item id.
 */
package app.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garvetor.dmarketmobile.R
import app.util.TextBinder
import com.garvetor.dmarketmobile.databinding.ViewListNotificationBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class NotificationViewHolder(
    private val containerView: View
) : RecyclerView.ViewHolder(containerView) {
    /**
     * Built from itemView, the same view passed in as containerView.
     */
    private val binding by viewBinding { viewHolder: RecyclerView.ViewHolder ->
        ViewListNotificationBinding.bind(viewHolder.itemView)
    }

    @Suppress("MagicNumber")
    fun bind(element: NotificationItem, onCloseClickListener: (String) -> Unit) {
        with(binding) {
            // Runs before the rest of bind; with a null margin spec, margins from an earlier bind
            // of this recycled holder stay in place.
            element.extraElementMargin?.applyExtraMargin()

            container.setBackgroundResource(element.backgroundRes)
            iconTwo.setImageResource(element.iconRes)
            TextBinder.bindText(textView, element.messageTextState)

            iconOne.isVisible = element.isCloseEnabled
            // Holders are reused, so clearing the listener keeps a hidden iconOne from holding the
            // previous item's id callback.
            if (element.isCloseEnabled) {
                iconOne.setOnClickListener { onCloseClickListener(element.id) }
            } else {
                iconOne.setOnClickListener(null)
            }
        }
    }

    // Horizontal/vertical take precedence over the individual sides; unset sides keep the current margin.
    private fun NotificationItem.ExtraMargin.applyExtraMargin() {
        // Requires itemView's layout params to be MarginLayoutParams, otherwise this cast throws.
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        with(itemView.context.resources) {
            // Each side falls back to its current margin, then 0. Example: horizontal resolves to
            // 16px and bottom to 8px, giving left 16, top unchanged, right 16, bottom 8.
            layoutParams.setMargins(
                (horizontal ?: start)?.let { getDimensionPixelSize(it) }
                    ?: (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                    ?: 0,
                (vertical ?: top)?.let { getDimensionPixelSize(it) }
                    ?: (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                    ?: 0,
                (horizontal ?: end)?.let { getDimensionPixelSize(it) }
                    ?: (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                    ?: 0,
                (vertical ?: bottom)?.let { getDimensionPixelSize(it) }
                    ?: (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                    ?: 0
            )
        }
        // Reassigning layoutParams requests a new layout, so the changed margins take effect.
        itemView.layoutParams = layoutParams
    }

    companion object {

        /**
         * attachToRoot is false because RecyclerView attaches the row itself; parent still
         * supplies layout params for inflation.
         */
        fun create(parent: ViewGroup): NotificationViewHolder = NotificationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_list_notification, parent, false))
    }
}
