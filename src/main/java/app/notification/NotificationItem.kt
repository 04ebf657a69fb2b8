/*
 * Defines the notification data a list row shows. Info and Warning carry the same abstract
 * properties and differ only in the icon and background drawables they pass up to the sealed base.
 * Because they are data classes, two items with equal fields compare equal. ExtraMargin holds
 * optional dimension resources that NotificationViewHolder turns into outer margins.
 */
package app.notification

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import app.filter.label.TextState
import com.garvetor.dmarketmobile.R

sealed class NotificationItem(@DrawableRes val iconRes: Int, @DrawableRes val backgroundRes: Int) {
    abstract val id: String
    abstract val isCloseEnabled: Boolean
    abstract val messageTextState: TextState
    /**
     * Null means the view's current margins are left untouched on bind.
     */
    abstract val extraElementMargin: ExtraMargin?

    data class Info(
        override val id: String,
        override val isCloseEnabled: Boolean,
        override val messageTextState: TextState,
        override val extraElementMargin: ExtraMargin?
    ) : NotificationItem(
        iconRes = R.drawable.ic_notifications_on_24_regular,
        backgroundRes = R.drawable.bg_notification_info
    )

    data class Warning(
        override val id: String,
        override val isCloseEnabled: Boolean,
        override val messageTextState: TextState,
        override val extraElementMargin: ExtraMargin?
    ) : NotificationItem(
        iconRes = R.drawable.ic_warning_24_regular,
        backgroundRes = R.drawable.bg_notification_warning
    )

    /**
     * Each side is optional; horizontal overrides start and end, and vertical overrides top and
     * bottom, so horizontal set with start set uses horizontal.
     */
    data class ExtraMargin(
        @DimenRes val horizontal: Int? = null,
        @DimenRes val vertical: Int? = null,
        @DimenRes val start: Int? = null,
        @DimenRes val top: Int? = null,
        @DimenRes val end: Int? = null,
        @DimenRes val bottom: Int? = null,
    )
}
