/*
 * Shows NotificationItem elements in a list: create inflates each holder, and bind hands it
 * onCloseClicked, so a tapped close button passes the item's id on to closeListener.
 */
package app.notification

import android.view.ViewGroup
import app.ui.adapter.SingleElementAdapter

class NotificationAdapter : SingleElementAdapter<NotificationItem, NotificationViewHolder>() {

    override fun getBaseItemViewType(): Int = 15

    /**
     * Optional; while it is null, close taps are dropped silently.
     */
    var closeListener: AsyncHandler? = null

    private fun onCloseClicked(id: String) {
        closeListener?.onCloseClick(id)
    }

    override fun bindElementViewHolder(holder: NotificationViewHolder, element: NotificationItem) {
        holder.bind(element, ::onCloseClicked)
    }

    override fun createElementViewHolder(parent: ViewGroup): NotificationViewHolder {
        return NotificationViewHolder.create(parent)
    }
}
