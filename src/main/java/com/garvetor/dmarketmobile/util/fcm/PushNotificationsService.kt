/*
 * Receives Firebase Cloud Messaging messages and turns app-specific data payloads into shown
 * notifications. Each message goes to Braze first, and the app's own handling runs only if Braze
 * does not claim it. A feed or trade event type read from the data builds a notification through a
 * factory and shows it. A matching event is then emitted on the injected event bus from a
 * background coroutine. New tokens are queued for registration only when settings allow it, and
 * notification channels are created when the service starts. All dependencies are resolved lazily
 * through Koin injection.
 */
package com.garvetor.dmarketmobile.util.fcm

import android.app.Notification
import android.os.Build
import com.braze.push.BrazeFirebaseMessagingService
import com.garvetor.dmarketmobile.data.work.RegisterPushNotificationsTokenWork
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import analyticssource.AnalyticsSource
import analyticsevents.AnalyticsEvents
import settings.SettingsStore
import component.KoinComponent
import component.inject
import publisher.NotificationPublisher
import appscope.PushScopeProvider
import pushevents.PushEventBus
import pushevents.TradeCanceledEvent
import pushevents.TransactionCreatedEvent
import pushevents.TransactionUpdatedEvent
import notifications.EventNotificationFactory
import notifications.TradeNotificationFactory
import logging.Logger
import pushtype.PushEventType
import pushdata.PushDataReader

class PushNotificationsService : FirebaseMessagingService(), PushDataReader, KoinComponent {
    private val scope: PushScopeProvider by inject()
    private val settings: SettingsStore by inject()
    private val analytics: AnalyticsTracker by inject()
    private val eventBus: PushEventBus by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Logger.debug("From: ${remoteMessage.from}")
        Logger.debug("Priority: ${remoteMessage.priority.let { if (it == RemoteMessage.PRIORITY_HIGH) "HIGH" else "NORMAL" }}")
        Logger.debug("Data: ${remoteMessage.data}")

        // The Boolean returned by handlePushNotification is ignored here, so an unhandled message
        // is simply dropped after logging.
        if (!BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            handlePushNotification(remoteMessage)
        }
    }

    private fun handlePushNotification(remoteMessage: RemoteMessage): Boolean {
        // A message with no data payload (for example, notification-only) yields false before any
        // parsing.
        if (remoteMessage.data.isEmpty()) {
            return false
        }
        val data = remoteMessage.data
        val eventType = PushEventType.from(data.getStringValue("eventName"))
        // The two branches test this flag differently: a feed event needs it to equal false, while
        // a trade event only needs it not to equal true.
        val isSilent = data.getBooleanValue("silent")
        var notification: Notification? = null
        var notificationId: Int? = null

        when {
            eventType is PushEventType.Feed && isSilent == false -> {
                notification = EventNotificationFactory.create(this, remoteMessage, eventType)
                // The hash of feedRowId makes a later push for the same row reuse that
                // notification id. A missing feedRowId leaves the id null.
                notificationId = data.getStringValue("feedRowId")?.hashCode()
            }
            eventType is PushEventType.Trade && isSilent != true -> {
                if (eventType is PushEventType.SteamTradeCanceled) {
                    analytics.track(AnalyticsSource.FIREBASE, AnalyticsEvents.INSTANCE.trackDeliveryConfirm())
                }

                notification = TradeNotificationFactory.create(this, remoteMessage, eventType)
                notificationId = eventType.notificationId
            }
        }

        if (notification != null) {
            // Every notification without an id shares id 1, so each one replaces the previous one.
            NotificationPublisher.show(notification, this, notificationId ?: 1)
            // Bus events follow only a shown notification, so silent messages never reach
            // subscribers.
            sendPushEvent(remoteMessage, eventType)
        }

        return notification != null
    }

    private fun sendPushEvent(remoteMessage: RemoteMessage, type: PushEventType) {
        // emit suspends, so it runs in the injected scope on IO rather than inside the synchronous
        // callback.
        scope.launch(Dispatchers.IO) {
            when (type) {
                PushEventType.PelroTixCreated -> {
                    Logger.debug("Send on create p2p transaction event")
                    eventFlow.emit(TransactionCreatedEvent)
                }
                PushEventType.PelroTixUpdated -> {
                    // Without a feedRowId, no update event is emitted.
                    remoteMessage.data.getStringValue("feedRowId")?.let {
                        Logger.debug("Send on update p2p transaction event")
                        eventFlow.emit(TransactionUpdatedEvent(it))
                    }
                }
                PushEventType.SteamTradeCanceled -> {
                    Logger.debug("Send SteamTradeCanceledEvent")
                    eventFlow.emit(TradeCanceledEvent)
                }
                PushEventType.Unrecognized -> {
                    Logger.debug("UNKNOWN event type")
                }
                else -> Unit
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.debug("New FCM Token received")

        // When settings say no, the new token is not stored or queued.
        if (settings.shouldRegisterPushToken()) {
            RegisterPushNotificationsTokenWork.enqueue(applicationContext, token)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Channels exist only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager.createChannels(applicationContext)
        }
    }

    /**
     * This is a getter, so eventBus is resolved and read on each access, inside the coroutine.
     */
    private val eventFlow
        get() = eventBus.events
}
