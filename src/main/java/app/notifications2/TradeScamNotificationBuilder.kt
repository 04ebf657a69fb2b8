/*
 * Builds the high-alert notification for a cancelled Steam transfer, posted on the anti-scam
 * channel. buildNotification creates one PendingIntent that opens the trade scam warning screen.
 * That same intent is the tap target and, through applyScamWarningActions, also the full-screen
 * intent and the "read" action, so every entry point leads to the same screen.
 */
package app.notifications2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.notification.channels.NotificationChannelId
import app.resources3.DrawableRes
import app.resources3.ResourceIds2
import app.resources3.ColorResources
import app.transfer.state.FeedEvent
import app.util.DialogUtils
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import preferences.ValueReader

internal object TradeScamNotificationBuilder : ValueReader {

    fun buildNotification(
        context: Context,
        remoteMessage: RemoteMessage,
        eventType: FeedEvent.ValueEvent,
    ): Notification {
        val pendingIntent = createScamWarningIntent(context, remoteMessage, eventType)

        val builder = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationCompat.Builder(context, NotificationChannelId.ANTI_SCAM_SHIELD.channelId)
            } else {
                NotificationCompat.Builder(context)
            }
            )
            .setSmallIcon(DrawableRes.ic_status_bar_notification)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        return applyScamWarningActions(builder, context, eventType, pendingIntent).build()
    }

    private fun createScamWarningIntent(
        context: Context,
        remoteData: RemoteMessage,
        keyedEvent: FeedEvent.ValueEvent,
    ): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
            .apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                // This when is a statement, so an event with no branch here would still open
                // MainActivity, only without a navigation extra.
                when (keyedEvent) {
                    FeedEvent.SteamTransferCancelled -> {
                        putExtra("navigation_extra_key", "navigate_to_trade_scam_warning")
                    }
                }
            }
        // A clock-based request code keeps this PendingIntent apart from earlier ones, so
        // FLAG_UPDATE_CURRENT leaves their extras unchanged.
        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    private fun applyScamWarningActions(
        builder: NotificationCompat.Builder,
        context: Context,
        keyedEvent: FeedEvent.ValueEvent,
        pendingIntent: PendingIntent,
    ): NotificationCompat.Builder {
        // Used as a value with no else branch, this when compiles only while
        // SteamTransferCancelled covers every FeedEvent.ValueEvent, so any new subtype needs a
        // branch here. PRIORITY_MAX and setSound act only before Android 8.0; from 8.0 on, the
        // channel's importance and sound decide instead.
        return when (keyedEvent) {
            FeedEvent.SteamTransferCancelled -> builder
                .setFullScreenIntent(pendingIntent, true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setColor(ContextCompat.getColor(context, ColorResources.md_red_01a))
                .setContentTitle(context.getString(ResourceIds2.scam_warning_title))
                .setContentText(context.getString(ResourceIds2.scam_warning_message))
                .setSound(DialogUtils.getSoundUri(context, "sound_alert"))
                .addAction(
                    NotificationCompat.Action(
                        null,
                        context.getString(ResourceIds2.read),
                        pendingIntent,
                    )
                )
        }
    }
}
