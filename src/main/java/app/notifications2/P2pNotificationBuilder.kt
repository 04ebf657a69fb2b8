/*
 * Turns a P2P push message into a system notification, or into none when the message has no usable
 * "code" value. buildNotification reads that code and tries it first as a SellerSignState, falling
 * back to TradeState only when it maps to SellerSignState.UNKNOWN. That one choice sets both the
 * tap intent from createContentIntent and the title and text chosen by the apply functions. Each
 * apply function gets the shared builder with icon, channel, content intent and auto-cancel
 * already set, adds only title and text, and returns it for build().
 */
package app.notifications2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.notification.channels.NotificationChannelId
import app.resources3.DrawableRes
import app.resources3.ResourceIds2
import app.transfer.state.FeedEvent
import app.transfer.state.SellerSignState
import app.transfer.state.TradeState
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import preferences.ValueReader

internal object P2pNotificationBuilder : ValueReader {

    fun buildNotification(
        context: Context,
        remoteMessage: RemoteMessage,
        eventType: FeedEvent.KeyedEvent,
    ): Notification? {
        // A missing key and an empty string are handled alike: both end the call with null, so
        // callers must accept getting no notification.
        val errorCode = remoteMessage.data.readStringOrNull("code")?.ifEmpty { null } ?: return null

        val sellerSignState = SellerSignState.fromType(errorCode)
        // UNKNOWN marks a code that is not a seller-sign code. Any other value sends the message
        // down the seller-sign path, and TradeState is then never consulted.
        val isSellerSign = sellerSignState != SellerSignState.UNKNOWN
        val pendingIntent = createContentIntent(context, remoteMessage, isSellerSign)

        // Notification channels exist from Android 8.0 (API 26), so only there is the P2P channel
        // id passed. setAutoCancel removes the notification once it is tapped.
        val builder = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationCompat.Builder(context, NotificationChannelId.P2P_CHANNEL.channelId)
            } else {
                NotificationCompat.Builder(context)
            }
            )
            .setSmallIcon(DrawableRes.ic_status_bar_notification)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        return if (isSellerSign) {
            applySellerSignActions(builder, context, sellerSignState, pendingIntent)
        } else {
            val tradeState = TradeState.fromType(errorCode)
            applyTradeActions(builder, context, tradeState, pendingIntent)
        }.build()
    }

    private fun createContentIntent(
        context: Context,
        remoteData: RemoteMessage,
        isSellerSign: Boolean,
    ): PendingIntent {
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity on top of the task and
        // delivers this intent to it, instead of stacking a new instance. The navigation_extra_key
        // value picks the screen. Only the trade path adds feedRowId, which is null when the
        // message lacks it.
        val intent = Intent(context, MainActivity::class.java)
            .apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                if (isSellerSign) {
                    putExtra("navigation_extra_key", "navigate_to_blockchain_transaction_confirmation")
                } else {
                    putExtra("navigation_extra_key", "navigate_to_p2p_transactions")
                    putExtra(
                        "feedRowId",
                        remoteData.data.readStringOrNull("feedRowId"),
                    )
                }
            }
        // Android matches PendingIntents by request code and intent but ignores extras. A
        // time-based request code gives each notification its own PendingIntent, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of one still shown. FLAG_IMMUTABLE is
        // required from Android 12 for apps targeting it.
        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    private fun applySellerSignActions(
        builder: NotificationCompat.Builder,
        context: Context,
        state: SellerSignState,
        pendingIntent: PendingIntent,
    ): NotificationCompat.Builder {
        return when (state) {
            SellerSignState.WAITING_FOR_SELLER_SIGN_TX_OR_DECLINE_TRANSFER,
            SellerSignState.WAITING_FOR_SELLER_SIGN_TX_OR_DECLINE_TRANSFER_FIRST_REMINDER,
            SellerSignState.WAITING_FOR_SELLER_SIGN_TX_OR_DECLINE_TRANSFER_SECOND_REMINDER,
            -> builder
                .setContentTitle(context.getString(ResourceIds2.blockchain_sell_transaction_signed_title))
                .setContentText(context.getString(ResourceIds2.blockchain_sell_transaction_signed_message))

            // buildNotification never passes UNKNOWN here. The branch only makes the when
            // exhaustive, and it would leave the notification without title or text.
            SellerSignState.UNKNOWN -> builder
        }
    }

    private fun applyTradeActions(
        builder: NotificationCompat.Builder,
        context: Context,
        state: TradeState,
        pendingIntent: PendingIntent,
    ): NotificationCompat.Builder {
        // The reminder and last-reminder states share one title and text per waiting step, while
        // each non-reminder step has its own pair. TradeState.UNKNOWN still gets a generic title
        // and text, so a trade-path notification always has content.
        return when (state) {
            TradeState.WAITING_FOR_SELLER_TO_CREATE_TRADE_LAST_REMINDER,
            TradeState.WAITING_FOR_SELLER_TO_CREATE_TRADE_REMINDER,
            -> builder
                .setContentTitle(context.getString(ResourceIds2.reminder_complete))
                .setContentText(context.getString(ResourceIds2.tutorial_settlement_reminder_description))

            TradeState.WAITING_FOR_BUYER_TO_ACCEPT_TRADE_LAST_REMINDER,
            TradeState.WAITING_FOR_BUYER_TO_ACCEPT_TRADE_REMINDER,
            TradeState.WAITING_FOR_SELLER_TO_ACCEPT_TRADE_LAST_REMINDER,
            TradeState.WAITING_FOR_SELLER_TO_ACCEPT_TRADE_REMINDER,
            -> builder
                .setContentTitle(context.getString(ResourceIds2.reminder_accept))
                .setContentText(context.getString(ResourceIds2.notification_accept_incoming_message))

            TradeState.WAITING_FOR_SELLER_TO_CREATE_TRADE,
            -> builder
                .setContentTitle(context.getString(ResourceIds2.incoming_offer_received))
                .setContentText(context.getString(ResourceIds2.push_notification_you_received_offer))

            TradeState.WAITING_FOR_BUYER_TO_ACCEPT_TRADE,
            TradeState.WAITING_FOR_SELLER_TO_ACCEPT_TRADE,
            -> builder
                .setContentTitle(context.getString(ResourceIds2.offer_received))
                .setContentText(context.getString(ResourceIds2.notification_buyer_is_ready_to_buy))

            TradeState.API_KEY_VALIDATION_FAILED,
            -> builder
                .setContentTitle(context.getString(ResourceIds2.api_key_validation_failed))
                .setContentText(context.getString(ResourceIds2.notification_old_token))

            TradeState.UNKNOWN,
            -> builder
                .setContentTitle(context.getString(ResourceIds2.notification_trade_state_unknown))
                .setContentText(context.getString(ResourceIds2.notification_from_existing_users))
        }
    }
}
