/*
 * Receives Firebase push messages and token refreshes, turning app-specific data payloads into
 * local notifications and in-app events. Each incoming message is logged and offered to Braze
 * first; only a message Braze does not take is parsed by handleNotification. That method picks a
 * notification builder from the feed event type and the silent flag. When a notification is built,
 * dispatchEvent emits a matching event on the shared PushEventBus from the app coroutine scope. A
 * refreshed token is queued for server registration only while a user is logged in.
 */
package com.garvetor.dmarketmobile.presentation.fcm

import app.analytics2.EventRouter
import app.logging.TelemetryController
import app.notifications2.P2pNotificationBuilder
import app.notifications2.TradeScamNotificationBuilder
import app.scope.AppCoroutineScope
import app.session3.PushEventBus
import app.session3.PushEventEmpty
import app.session3.SessionId
import app.session3.SteamTradeCanceledEvent
import app.transfer.state.FeedEvent
import app.user.UserRepository
import app.util.notifyIfEnabled
import analytics.event.AnalyticsProvider
import analytics3.AnalyticsEvents
import com.braze.push.BrazeFirebaseMessagingService
import com.garvetor.dmarketmobile.data.work.RegisterPushNotificationsTokenWork
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import preferences.ValueReader

class PushNotificationsService : FirebaseMessagingService(), ValueReader, KoinComponent {

    /**
     * Resolved lazily through Koin on first access, because the service instance is created by the
     * platform rather than by the DI graph.
     */
    private val appScope by inject<AppCoroutineScope>()
    private val userRepository by inject<UserRepository>()
    private val eventRouter by inject<EventRouter>()
    private val pushEventBus by inject<PushEventBus>()

    private fun pushEvents() = pushEventBus.eventCollector

    private fun handleBrazeMessage(remoteMessage: RemoteMessage): Boolean {
        return BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
    }

    /**
     * Returns true only when a notification was built, posted and its event dispatched; an empty
     * data map returns false at once.
     */
    private fun handleNotification(remoteMessage: RemoteMessage): Boolean {
        val rawData = remoteMessage.data
        if (rawData.isEmpty()) {
            return false
        }
        val event = FeedEvent.fromKey(rawData.readStringOrNull(KEY_EVENT_NAME))

        // Three-state flag: true, false, or null when the key is absent or unreadable.
        val silent = rawData.readBooleanOrNull(KEY_SILENT)
        val (notification, notificationId) = when {
            // Keyed events need an explicit silent=false, so a keyed event whose payload has no
            // silent key shows no notification.
            event is FeedEvent.KeyedEvent && silent == false -> {
                // Derives the notification id from the feed row id's string hash; a missing row id
                // leaves it null, and it falls back to 1 below.
                val notificationId = rawData.readStringOrNull(KEY_FEED_ROW_ID)?.hashCode()
                val notification = P2pNotificationBuilder.buildNotification(this, remoteMessage, event)
                Pair(notification, notificationId)
            }
            // Value events are shown unless silent is explicitly true, so a missing silent key
            // still produces a notification.
            event is FeedEvent.ValueEvent && silent != true -> {
                if (event is FeedEvent.SteamTransferCancelled) {
                    eventRouter.sendEvent(
                        AnalyticsProvider.FIREBASE,
                        AnalyticsEvents.INSTANCE.trackDeliveryConfirm()
                    )
                }
                val notification = TradeScamNotificationBuilder.buildNotification(this, remoteMessage, event)
                Pair(notification, event.identity())
            }
            else -> Pair(null, null)
        }
        if (notification != null) {
            notification.notifyIfEnabled(this, notificationId ?: 1)
            // Only runs when a notification was built, so silent or unrecognised payloads emit
            // nothing on the bus.
            dispatchEvent(remoteMessage, event)
            return true
        }
        return false
    }

    private fun dispatchEvent(remoteMessage: RemoteMessage, event: FeedEvent) {
        // Emitting happens on an IO coroutine in the app scope, so a suspending emit does not
        // block the messaging callback.
        appScope.launch(Dispatchers.IO) {
            when (event) {
                FeedEvent.FeedRowCreated -> {
                    TelemetryController.getLogger().log("Send on create p2p transaction event")
                    pushEvents().emit(PushEventEmpty)
                }
                // An update without a feedRowId emits nothing, since SessionId needs that id.
                FeedEvent.FeedRowUpdated -> remoteMessage.data.readStringOrNull(KEY_FEED_ROW_ID)?.let {
                    TelemetryController.getLogger().log("Send on update p2p transaction event")
                    pushEvents().emit(SessionId(it))
                }
                FeedEvent.SteamTransferCancelled -> {
                    TelemetryController.getLogger().log("Send SteamTradeCanceledEvent")
                    pushEvents().emit(SteamTradeCanceledEvent)
                }
                FeedEvent.Unknown -> TelemetryController.getLogger().log("UNKNOWN event type")
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        TelemetryController.getLogger().log("From: ${remoteMessage.from}")
        TelemetryController.getLogger().log("Priority: ${if (remoteMessage.priority != RemoteMessage.PRIORITY_HIGH) "NORMAL" else "HIGH"}")
        TelemetryController.getLogger().log("Data: ${remoteMessage.data}")

        // Messages not consumed by Braze are shown by the app itself
        if (!handleBrazeMessage(remoteMessage)) {
            handleNotification(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        TelemetryController.getLogger().log("New FCM Token: $token")
        // Logged-out users get no registration; their token is only logged here.
        if (userRepository.isLoggedIn()) {
            RegisterPushNotificationsTokenWork.enqueueWithContext(applicationContext, token)
        }
    }

    private companion object {
        const val KEY_SILENT = "silent"
        const val KEY_EVENT_NAME = "eventName"
        const val KEY_FEED_ROW_ID = "feedRowId"
    }
}
